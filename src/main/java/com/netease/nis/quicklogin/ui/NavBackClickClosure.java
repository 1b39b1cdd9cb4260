/*
 * A closure for back-navigation clicks. run reads its state as the listener, the clicked view and
 * the join point, in packing order, calls onNavBackClick, and returns null.
 */
package com.netease.nis.quicklogin.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavBackClickClosure extends AroundClosure {
    public NavBackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CmccLoginActivity$1.onNavBackClick((CmccLoginActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
