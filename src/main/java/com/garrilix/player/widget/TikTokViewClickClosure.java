package com.garrilix.player.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs TikTokView$1.handleClick with the state packed in TikTokView$1.onClick.
 */
public class TikTokViewClickClosure extends AroundClosure {
    public TikTokViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts depend on that order: listener, view, join point.
        TikTokView$1.handleClick((TikTokView$1)state[0]
                ,(View)state[1]
                ,(JoinPoint)state[2]);
        return null;
    }
}
