/*
 * Places two AspectExecutor calls in front of a featured page tab click. onClick makes a JoinPoint
 * from the signature built once in the static block, and gives around a closure over this wrapper,
 * the view and the join point. dispatchClick packs the same three again for aroundClick, and
 * dispatchChildClick ends the chain by calling target.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

/**
 * Featured page category tab click: onClick hands the click to the executor, VideoFragmentViewClickClosure runs dispatchClick, which hands it on
 * again; VideoFragmentChildClickClosure then runs dispatchChildClick, the fragment's own handler.
 */
class DPDramaVideoFragment3$2$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * Assigned in the constructor and called only by dispatchChildClick.
     */
    final View.OnClickListener target;

    static {
        Factory factory = new Factory("DPDramaVideoFragment3.kt", DPDramaVideoFragment3$2$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3$2$1", "android.view.View", "v", "", "void"), 1);
    }

    DPDramaVideoFragment3$2$1(View.OnClickListener target) {
        this.target = target;
    }

    static final void dispatchClick(DPDramaVideoFragment3$2$1 listener, View v, JoinPoint joinPoint) {
        // The array keeps the order wrapper, view, join point that onClick uses, and reuses the
        // join point it was handed.
        Object[] state = {listener, v, joinPoint};
        AspectExecutor.aspectOf().aroundClick(new VideoFragmentChildClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchChildClick(DPDramaVideoFragment3$2$1 listener, View v, JoinPoint joinPoint) {
        listener.target.onClick(v);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        AspectExecutor.getInstance().around(new VideoFragmentViewClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
