/*
 * Runs a tab click through AspectExecutor twice before the wrapped listener sees it. onClick makes
 * a JoinPoint from the signature built once in the static block, and passes around a closure over
 * this wrapper, the view and the join point. onClickAspect repeats that for aroundClick, and
 * selectTab hands the view to target.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

/**
 * Search default page category tab click: onClick hands the click to the executor, SearchEmptyClickClosure runs onClickAspect, which hands it on
 * again; SearchEmptyChildClickClosure then runs selectTab, the fragment's own handler.
 */
class DPDramaSearchEmptyFragment$1$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * Fixed by the constructor and called only by selectTab.
     */
    final View.OnClickListener target;

    static {
        Factory factory = new Factory("DPDramaSearchEmptyFragment.kt", DPDramaSearchEmptyFragment$1$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchEmptyFragment$1$1", "android.view.View", "v", "", "void"), 1);
    }

    DPDramaSearchEmptyFragment$1$1(View.OnClickListener target) {
        this.target = target;
    }

    static final void onClickAspect(DPDramaSearchEmptyFragment$1$1 listener, View v, JoinPoint joinPoint) {
        Object[] state = {listener, v, joinPoint};
        // The join point it was given goes into the new array rather than a fresh one, so both
        // executor calls carry the same join point.
        AspectExecutor.aspectOf().aroundClick(new SearchEmptyChildClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void selectTab(DPDramaSearchEmptyFragment$1$1 listener, View v, JoinPoint joinPoint) {
        listener.target.onClick(v);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        AspectExecutor.getInstance().around(new SearchEmptyClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
