/*
 * Click listener for the activity's back button that sends each click through AspectJ around
 * advice instead of acting on it directly. A static join-point descriptor is built once when the
 * class loads. Each onClick wraps this listener, the view and a fresh join point in a
 * BackClickClosure and hands it to AspectExecutor.aroundClick. The real work, goBackOrFinish on
 * the activity, lives in handleClick and is reached only when the advice runs the closure.
 */
package com.brivalio.v.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final WebViewActivityNew activity;

    static {
        initJoinPoint();
    }

    BackClickListener(WebViewActivityNew activity) {
        this.activity = activity;
    }

    static final void handleClick(BackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.goBackOrFinish();
    }

    private static void initJoinPoint () {
        Factory factory = new Factory("WebViewActivityNew.java", BackClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.activity.WebViewActivityNew$1", "android.view.View", "v", "", "void"), 194);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        AspectExecutor executor = AspectExecutor.aspectOf();
        @SuppressWarnings("all")
        BackClickClosure backClickClosure = new BackClickClosure(new Object[]{this, view, joinPoint});
        executor.aroundClick(backClickClosure.linkClosureAndJoinPoint(69648));
    }
}
