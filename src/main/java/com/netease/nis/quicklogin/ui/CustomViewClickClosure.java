/*
 * A closure for custom-view clicks on the quick-login page. run reads its state as the listener,
 * the clicked view and the join point, in packing order, calls onCustomViewClick with them, and
 * returns null.
 */
package com.netease.nis.quicklogin.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomViewClickClosure extends AroundClosure {
    public CustomViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CmccLoginActivity.CustomViewClickListener.onCustomViewClick((CmccLoginActivity.CustomViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
