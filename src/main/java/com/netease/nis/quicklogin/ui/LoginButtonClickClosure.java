/*
 * A closure for login-button clicks. run reads its state as the listener, the clicked view and the
 * join point, in packing order, calls onLoginButtonClick, and returns null.
 */
package com.netease.nis.quicklogin.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginButtonClickClosure extends AroundClosure {
    public LoginButtonClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CmccLoginActivity$2.onLoginButtonClick((CmccLoginActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
