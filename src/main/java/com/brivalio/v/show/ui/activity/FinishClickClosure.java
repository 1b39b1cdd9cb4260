/*
 * Around-advice closure for the close button click: run ignores its arguments, unpacks the
 * listener, view and join point it was built with, and calls FinishClickListener.handleClick.
 */
package com.brivalio.v.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public class FinishClickClosure extends AroundClosure {
    public FinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FinishClickListener.handleClick((FinishClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
