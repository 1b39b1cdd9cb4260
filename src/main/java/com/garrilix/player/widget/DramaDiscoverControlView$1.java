/*
 * Turns a tap on a discover page into a player command. onClick builds an AspectJ join point from
 * a static part that is prepared once, when the class loads. It then hands the listener, the view
 * and the join point, as a closure's state, to AspectExecutor's around advice. handleClick acts on
 * fields that the control view keeps from its IControlComponent callbacks: controlWrapper from
 * attach and playState from onPlayStateChanged.
 */
package com.garrilix.player.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 点按控制层：播完则重播，否则切换播放/暂停；实际逻辑在 handleClick，由切面调度执行
 */
class DramaDiscoverControlView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final DramaDiscoverControlView controlView;

    static {
        Factory factory = new Factory("DramaDiscoverControlView.java", DramaDiscoverControlView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.DramaDiscoverControlView$1",
                        "android.view.View", "v", "", "void"), 0);
    }

    DramaDiscoverControlView$1(DramaDiscoverControlView controlView) {
        this.controlView = controlView;
    }

    static final void handleClick(DramaDiscoverControlView$1 listener, View v, JoinPoint joinPoint) {
        DramaDiscoverControlView view = listener.controlView;
        // Until the player attaches this view there is nothing to control, so taps are ignored.
        if (view.controlWrapper == null) return;
        if (view.playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            view.controlWrapper.replay(true);
        } else {
            view.controlWrapper.togglePlay();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        AspectExecutor.getInstance().around(new DramaDiscoverControlViewClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
