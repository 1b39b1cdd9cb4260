/*
 * Click listener that TikTokView installs on itself. onClick does not act directly: it builds an
 * AspectJ join point from a static part created once at class load, packs itself, the View and
 * that join point into a TikTokViewClickClosure, and passes the closure to AspectExecutor's around
 * method. Running the closure calls handleClick, which reads the owning view's listener,
 * controller and play state to replay, toggle play or hand the click to the listener.
 */
package com.garrilix.player.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;
import xyz.doikki.videoplayer.player.VideoView;

class TikTokView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Owning view; handleClick reads its playCtrlListener, mediaController and playState.
     */
    final TikTokView tikTokView;

    static {
        initStaticParts();
    }

    TikTokView$1(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    // 实际的点击逻辑，由切面调度执行
    static final void handleClick(TikTokView$1 listener, View v, JoinPoint joinPoint) {
        // With a listener it first gets the chance to claim the click; otherwise the player action
        // is the same in both branches. State 5 replays, any other state toggles play. Without
        // a mediaController a click does nothing.
        TikTokView tikTokView = listener.tikTokView;
        if (tikTokView.playCtrlListener != null) {
            if (!tikTokView.playCtrlListener.isInterceptingClick()) {
                if (tikTokView.mediaController != null) {
                    if (tikTokView.playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        tikTokView.mediaController.replay(true);
                    } else {
                        tikTokView.mediaController.togglePlay();
                    }
                }
            } else {
                tikTokView.playCtrlListener.onClickIntercepted();
            }
        } else {
            if (tikTokView.mediaController != null) {
                if (tikTokView.playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    tikTokView.mediaController.replay(true);
                } else {
                    tikTokView.mediaController.togglePlay();
                }
            }
        }
    }

    /**
     * Describes the public void onClick(View) signature once, so each click only needs to create
     * the dynamic join point.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TikTokView.java", TikTokView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.TikTokView$1", "android.view.View",
                        "v", "", "void"), 59);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        AspectExecutor executor = AspectExecutor.getInstance();
        // Order must match the casts in TikTokViewClickClosure.run: listener, View, join point.
        Object[] state = {this, v, joinPoint};
        executor.around(new TikTokViewClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
