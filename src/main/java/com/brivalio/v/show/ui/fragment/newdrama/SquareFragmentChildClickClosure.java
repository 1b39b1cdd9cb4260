/*
 * AspectJ around-closure that, when the advice proceeds, calls DPDramaSquareFragment$2$1.selectTab
 * with its captured arguments.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SquareFragmentChildClickClosure extends AroundClosure {
    public SquareFragmentChildClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 holds the listener, slot 1 the view and slot 2 the join point.
        DPDramaSquareFragment$2$1.selectTab((DPDramaSquareFragment$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
