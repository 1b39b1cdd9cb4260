/*
 * Routes view clicks through the AspectExecutor aspect before they reach a ClickHandler. onClick
 * builds a join point from the class-wide staticPart, wraps this listener, the view and the join
 * point in a ClickClosure, and passes that to aroundClick. When the closure runs, invokeClick
 * delivers the click with the stored sourceId. A JSONException from the handler propagates out of
 * invokeClick.
 */
package com.brivalio.v.show.generated.callback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

import unnamed.AspectExecutor;

public final class AspectClickListener implements View.OnClickListener {
    final int sourceId;
    final ClickHandler handler;

    public AspectClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    /**
     * Static so ClickClosure.run can call it with the listener taken from its argument array; the
     * join point is accepted but not used here.
     */
    static final void invokeClick(AspectClickListener listener,View view,JoinPoint joinPoint) throws JSONException {
        listener.handler.onViewClick(listener.sourceId, view);
    }

    /**
     * Built once in the static initializer before any onClick, because every join point made in
     * onClick refers to it.
     */
    private static JoinPoint.StaticPart staticPart;
    static {
        initStaticPart();
    }

    private static void initStaticPart(){
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OnClickListener.java",AspectClickListener.class);
        staticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

        // 经切面调用 invokeClick(this, view, joinPoint)
        AspectExecutor.aspectOf().aroundClick(new ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    public interface ClickHandler {
        void onViewClick(int sourceId, View view) throws JSONException;
    }
}
