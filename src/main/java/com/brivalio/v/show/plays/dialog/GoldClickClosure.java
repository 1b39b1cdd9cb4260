/*
 * Lets AspectJ around advice resume an intercepted click by forwarding it to
 * ShowGoldDialogFragment.handleClick.
 */
package com.brivalio.v.show.plays.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoldClickClosure extends AroundClosure {
    public GoldClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Expects the fragment, the clicked View and the JoinPoint in slots 0 to 2.
        Object[] state = this.state;
        ShowGoldDialogFragment.handleClick((ShowGoldDialogFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
