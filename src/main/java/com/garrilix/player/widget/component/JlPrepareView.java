/*
 * Overlay shown before a video starts. onPlayStateChanged makes it visible with a loading bar
 * while preparing and hides it once playback runs, completes or fails; on an aborted start it
 * shows a network warning. The status button listener, JlPrepareView$1, clears that warning and
 * starts playback through the controller stored by attach, so attach must have run before the
 * button is tapped.
 */
package com.garrilix.player.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.player.VideoView;

public class JlPrepareView extends FrameLayout implements xyz.doikki.videoplayer.controller.IControlComponent {

    private final ImageView thumbView;
    private final ProgressBar loadingBar;
    private final ImageView startPlayButton;
    /**
     * Package-private, like netWarningLayout, so the click listener in JlPrepareView$1 can reach
     * it.
     */
    xyz.doikki.videoplayer.controller.ControlWrapper mediaController;
    final FrameLayout netWarningLayout;

    public JlPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JlPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayButton = findViewById(R.id.start_play);
        loadingBar = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new JlPrepareView$1(this));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle brings the overlay to the front but hides the loading bar, warning, start
            // button and thumbnail.
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                loadingBar.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayButton.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                break;
            // Preparing shows the loading bar and hides the start button and warning; the
            // thumbnail keeps its previous visibility.
            case VideoView.STATE_PREPARING:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayButton.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                setVisibility(GONE);
                break;
            // Completion and error hide the overlay just as active playback does.
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            // An aborted start shows the network warning on top; tapping the status button hides
            // it again and starts playback with mobile network allowed. The loading bar and start
            // button keep their earlier visibility.
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull xyz.doikki.videoplayer.controller.ControlWrapper mediaController) {
        this.mediaController = mediaController;
    }
}
