/*
 * Puts two AspectExecutor calls between a search result tap and the listener that handles it.
 * onItemClick builds a JoinPoint from the static part prepared when the class loads. It then hands
 * around a closure over an array of this wrapper, adapter, view, boxed position and join point.
 * handleItemClick does the same for aroundClick, and dispatchItemClick passes adapter, view and
 * position unchanged to target.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

/**
 * Search result item click: onItemClick hands the click to the executor, SearchContentClickClosure runs handleItemClick, which hands
 * it on again; SearchContentChildClickClosure then runs dispatchItemClick, the fragment's own handler.
 */
class DPDramaSearchContentFragment$1 implements OnItemClickListener {
    /**
     * Created once when the class loads and reused for every click; it names onItemClick and its
     * three parameters.
     */
    private static final JoinPoint.StaticPart onItemClickStaticPart;
    /**
     * The wrapped listener, set once in the constructor and called only from dispatchItemClick.
     */
    final OnItemClickListener target;

    static {
        Factory factory = new Factory("DPDramaSearchContentFragment.kt", DPDramaSearchContentFragment$1.class);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick",
                "com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchContentFragment$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position", "", "void"), 1);
    }

    DPDramaSearchContentFragment$1(OnItemClickListener target) {
        this.target = target;
    }

    static final void handleItemClick(DPDramaSearchContentFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // Keeps the element order onItemClick uses, so the state passed along the chain has the
        // same layout at both steps.
        Object[] state = {listener, adapter, view, Conversions.intObject(position), joinPoint};
        AspectExecutor.aspectOf().aroundClick(new SearchContentChildClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchItemClick(DPDramaSearchContentFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        listener.target.onItemClick(adapter, view, position);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        Object[] state = {this, adapter, view, Conversions.intObject(position), joinPoint};
        AspectExecutor.getInstance().around(new SearchContentClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
