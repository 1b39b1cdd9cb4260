/*
 * Control layer for a video player view: it inflates a thumbnail, a play button and a seek bar,
 * and implements the player's IControlComponent callbacks. attach stores the controller.
 * onPlayStateChanged records playState and shows or hides the thumbnail and play button, while
 * setProgress moves the seek bar unless the user is dragging it. onTouchEvent turns taps into
 * clicks, and the click listener TikTokView$1 reads playState, mediaController and
 * playCtrlListener to replay, toggle play or defer to the listener. A seek-bar drag stops progress
 * updates when it starts and seeks when it is released.
 */
package com.garrilix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.player.R;

import unnamed.PlayerLogger;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 仿抖音的播放控制栏
 */
public class TikTokView extends FrameLayout implements xyz.doikki.videoplayer.controller.IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Optional hook set through setOnPlayCtrlListener; when isInterceptingClick answers true, a
     * tap calls onClickIntercepted instead of changing playback.
     */
    public interface PlayCtrlListener{
        Boolean isInterceptingClick();
        void onClickIntercepted();
    }
    xyz.doikki.videoplayer.controller.ControlWrapper mediaController;

    private final ImageView thumbView;
    private final SeekBar seekBar;
    private final ImageView playButton;
    /**
     * Last state passed to onPlayStateChanged; read by the click handler to choose replay over
     * toggle.
     */
    int playState;
    /**
     * Position of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a drag.
     */
    private int downX;
    private int downY;
    /**
     * System touch slop in pixels for this context; movement below it on both axes still counts as
     * a tap.
     */
    private final int touchSlop;
    private boolean isTrackingTouch;

    PlayCtrlListener playCtrlListener;

    public void setOnPlayCtrlListener(PlayCtrlListener playCtrlListener){
        this.playCtrlListener = playCtrlListener;
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        setOnClickListener(new TikTokView$1(this));
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.d("TikTokView", "onPlayStateChanged() called with: playState = [" + playState + "]");
        this.playState = playState;
        switch (playState) {
            case VideoView.STATE_IDLE:
                PlayerLogger.log("STATE_IDLE "+hashCode());
                thumbView.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                playButton.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PREPARED:
                PlayerLogger.log("STATE_PREPARED "+hashCode());
                break;
            case VideoView.STATE_PLAYING:
                PlayerLogger.log("STATE_PLAYING "+hashCode());
                thumbView.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                // Starting playback restarts the controller's progress updates, which arrive
                // through setProgress.
                mediaController.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                PlayerLogger.log("STATE_PAUSED "+hashCode());
                thumbView.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                PlayerLogger.log("STATE_ERROR "+hashCode());
                break;
            // Completion rewinds the bar and shows the play button; the next tap replays because
            // the click handler sees this state.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                playButton.setVisibility(View.VISIBLE);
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
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While set, setProgress returns early so periodic updates don't move the thumb under the user's
        // finger.
        isTrackingTouch = true;
        if (mediaController != null) {
            mediaController.stopProgress();
            mediaController.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = false;
        if (mediaController == null) return;
        // Maps the bar position back to time: with a duration of 60000, progress 250 and a max of
        // 1000, the seek target is 15000.
        long newPosition = (mediaController.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        Log.d("TikTokView", "onStopTrackingTouch() called with: newPosition = [" + newPosition + "]");
        this.mediaController.seekTo((int) newPosition);
        if (mediaController != null) {
            mediaController.startProgress();
            mediaController.startFadeOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Consuming ACTION_DOWN is needed to receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // It counts as a tap only if the finger moved less than touchSlop on both axes:
                // with a slop of 24, a 10 by 5 pixel move clicks, but a 30 pixel horizontal move
                // does not.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return false;
    }


    @Override
    public View getView() {
        return this;
    }


    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // isTrackingTouch is cleared in onStopTrackingTouch, after which updates resume.
        if (isTrackingTouch) return;
        Log.d("TikTokView", "setProgress() called with: duration = [" + duration + "], position = [" + position + "]");
        if (this.seekBar != null) {
            if (duration > 0) {
                this.seekBar.setEnabled(true);
                // Scales position to the bar range: position 30000 of duration 60000 with a max of
                // 1000 gives 500. A zero or negative duration leaves progress unchanged and
                // disables the bar.
                int pos = (int) (position * 1.0 / duration * this.seekBar.getMax());
                this.seekBar.setProgress(pos);
            } else {
                this.seekBar.setEnabled(false);
            }
            int percent = mediaController.getBufferedPercentage();
            // Buffering at or above 95 percent fills the secondary bar; below that the percent is
            // scaled by 10, so 40 becomes 400.
            if (percent >= 95) {
                this.seekBar.setSecondaryProgress(this.seekBar.getMax());
            } else {
                this.seekBar.setSecondaryProgress(percent * 10);
            }
        }
    }


    @Override
    public void attach(@NonNull xyz.doikki.videoplayer.controller.ControlWrapper mediaController) {
        // Must run before playback reaches STATE_PLAYING, which calls startProgress on this
        // reference.
        this.mediaController = mediaController;
    }
}
