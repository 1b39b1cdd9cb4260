/*
 * A closure whose run reads its state as the listener, the clicked view and the join point, in
 * that order, and passes them to JlPrepareView$1.handleClick; it returns null.
 */
package com.garrilix.player.widget.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JlPrepareViewClickClosure extends AroundClosure {
    public JlPrepareViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        JlPrepareView$1.handleClick((JlPrepareView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
