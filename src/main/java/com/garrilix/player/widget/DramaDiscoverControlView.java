/*
 * Control layer for one discover-feed page. setData fills in the title bar and cover from a
 * DramaFindBean and keeps the adapter's action listener. The player then drives the view through
 * IControlComponent: attach supplies the ControlWrapper, and onPlayStateChanged supplies the state
 * that decides what the cover and play button show. Title-bar clicks go through onClick, which
 * hands a join point and closure to AspectExecutor instead of calling handleClick directly. Taps
 * elsewhere go to DramaDiscoverControlView$1, and long presses go to onLongClick.
 */
package com.garrilix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.drama.DramaFindBean;
import com.garrilix.player.R;
import com.garrilix.player.core.adapter.DramaDiscoverPagerAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 发现页每一集的控制层：封面、播放按钮、剧名条。点按切换播放（见 DramaDiscoverControlView$1），
 * 点剧名条打开整部剧，长按交给列表的长按回调。
 */
public class DramaDiscoverControlView extends FrameLayout implements IControlComponent, View.OnClickListener, View.OnLongClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("DramaDiscoverControlView.java", DramaDiscoverControlView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.DramaDiscoverControlView",
                        "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Package-private so the separate click listener class can read it; null until attach is
     * called.
     */
    ControlWrapper controlWrapper;
    /**
     * Holds the last state from onPlayStateChanged; on a tap, it decides between replay and
     * toggle.
     */
    int playState;
    private final ImageView thumbView;
    private final ImageView playButton;
    private final TextView titleView;
    private DramaFindBean bean;
    private DramaDiscoverPagerAdapter.OnItemActionListener listener;

    public DramaDiscoverControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_drama_discover_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        titleView = findViewById(R.id.tv_drama_title);
        // The title bar gets its own listener. As a clickable child it takes the tap, so a tap on
        // the title opens the drama and does not toggle playback.
        titleView.setOnClickListener(this);
        setOnClickListener(new DramaDiscoverControlView$1(this));
        setOnLongClickListener(this);
    }

    public void setData(DramaFindBean bean, DramaDiscoverPagerAdapter.OnItemActionListener listener) {
        this.bean = bean;
        this.listener = listener;
        // The zero-based index is shown as one-based, so index 0 reads as episode 1; a null title
        // is left out.
        titleView.setText("第" + (bean.getIndex() + 1) + "集 · " + (bean.getTitle() == null ? "" : bean.getTitle()) + "  看全集 >");
        Glide.with(this).load(bean.getCoverImgUrl()).into(thumbView);
    }

    // 打开整部剧，由切面调度执行
    static void handleClick(DramaDiscoverControlView view, View v, JoinPoint joinPoint) {
        // Taps that come before setData, or with no listener set, do nothing.
        if (view.listener != null && view.bean != null) {
            view.listener.onItemClick(view.bean);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        AspectExecutor.getInstance().around(new DramaDiscoverControlViewClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public boolean onLongClick(View v) {
        // With no data or no listener, the press is reported as unhandled.
        if (listener == null || bean == null) return false;
        listener.onItemLongClick(bean);
        return true;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        // Any other state leaves both views as they are; idle shows the cover again without
        // changing the play button.
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumbView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                break;
            // Paused and completed both show the play button; a tap then toggles or replays,
            // depending on playState.
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                playButton.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
