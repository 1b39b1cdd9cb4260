/*
 * AspectJ around-closure whose run casts its three state slots to the view, the clicked View and
 * the join point and calls DramaDiscoverControlView.handleClick with them; its result is always
 * null.
 */
package com.garrilix.player.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DramaDiscoverControlViewClosure extends AroundClosure {
    public DramaDiscoverControlViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DramaDiscoverControlView.handleClick((DramaDiscoverControlView)state[0]
                ,(View)state[1]
                ,(JoinPoint)state[2]);
        return null;
    }
}
