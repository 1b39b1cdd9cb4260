/*
 * Replays a captured click. The closure's state carries the fragment, the clicked view and the
 * join point, in that order, and run hands them to TestFragment.onClickAspect.
 */
package com.brivalio.v.show.test;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AspectClosure extends AroundClosure {
    public AspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestFragment.onClickAspect((TestFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
