/*
 * Wraps a click listener so each click passes through AspectExecutor twice before the wrapped one
 * runs. onClick builds a JoinPoint from the signature made once in the static block, and packs
 * this, the view and the join point into an array for around. dispatchClick packs the same three
 * for aroundClick, and switchToPage calls target with the original view.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

/**
 * Plot page category tab click: onClick hands the click to the executor, IntroPagerClickClosure runs dispatchClick, which hands it on
 * again; IntroPagerChildClickClosure then runs switchToPage, the fragment's own handler.
 */
class DPDramaIntroductionPagerFragment$1$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * Set only in the constructor; switchToPage is its only caller.
     */
    final View.OnClickListener target;

    static {
        Factory factory = new Factory("DPDramaIntroductionPagerFragment.kt", DPDramaIntroductionPagerFragment$1$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.brivalio.v.show.ui.fragment.newdrama.DPDramaIntroductionPagerFragment$1$1", "android.view.View", "v", "", "void"), 1);
    }

    DPDramaIntroductionPagerFragment$1$1(View.OnClickListener target) {
        this.target = target;
    }

    static final void dispatchClick(DPDramaIntroductionPagerFragment$1$1 listener, View v, JoinPoint joinPoint) {
        Object[] state = {listener, v, joinPoint};
        AspectExecutor.aspectOf().aroundClick(new IntroPagerChildClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void switchToPage(DPDramaIntroductionPagerFragment$1$1 listener, View v, JoinPoint joinPoint) {
        listener.target.onClick(v);
    }

    @Override
    public void onClick(View v) {
        // The wrapper is both the this and the target of the join point, and the view is its
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        AspectExecutor.getInstance().around(new IntroPagerClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
