/*
 * Click listener for JlPrepareView's status button. Each click is wrapped in an AspectJ join point
 * and a JlPrepareViewClickClosure handed to AspectExecutor. Running that closure calls
 * handleClick, which hides the network warning, allows mobile-network playback and starts the
 * player.
 */
package com.garrilix.player.widget.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

import xyz.doikki.videoplayer.player.VideoViewManager;

class JlPrepareView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Owning view; handleClick uses its package-private netWarningLayout and mediaController.
     */
    final JlPrepareView jlPrepareView;

    static {
        initStaticParts();
    }

    JlPrepareView$1(JlPrepareView jlPrepareView) {
        this.jlPrepareView = jlPrepareView;
    }

    // 实际的点击逻辑，由切面调度执行
    static final void handleClick(JlPrepareView$1 listener, View v, JoinPoint joinPoint) {
        JlPrepareView jlPrepareView = listener.jlPrepareView;
        jlPrepareView.netWarningLayout.setVisibility(View.GONE);
        // Allows playing on the mobile network from now on, then starts playback.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        jlPrepareView.mediaController.start();
    }

    /**
     * Builds the static part of the onClick(View) join point once per class load.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("JlPrepareView.java", JlPrepareView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.component.JlPrepareView$1",
                        "android.view.View", "v", "", "void"), 54);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        AspectExecutor executor = AspectExecutor.getInstance();
        // Listener, View and join point, the same layout TikTokView$1 uses for its closure.
        Object[] state = {this, v, joinPoint};
        executor.around(new JlPrepareViewClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
