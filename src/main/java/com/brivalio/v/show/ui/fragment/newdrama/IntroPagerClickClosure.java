/*
 * AspectJ around-closure that, when the advice proceeds, calls
 * DPDramaIntroductionPagerFragment$1$1.dispatchClick with its captured arguments.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntroPagerClickClosure extends AroundClosure {
    public IntroPagerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads listener, view and join point from slots 0 to 2 of the constructor's array,
        // ignoring run's argument.
        DPDramaIntroductionPagerFragment$1$1.dispatchClick((DPDramaIntroductionPagerFragment$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
