/*
 * AspectJ around-closure for a click: its state array holds the listener, the clicked View and the
 * join point, and run passes them in that order to DramaDiscoverControlView$1.handleClick,
 * returning null.
 */
package com.garrilix.player.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DramaDiscoverControlViewClickClosure extends AroundClosure {
    public DramaDiscoverControlViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DramaDiscoverControlView$1.handleClick((DramaDiscoverControlView$1)state[0]
                ,(View)state[1]
                ,(JoinPoint)state[2]);
        return null;
    }
}
