/*
 * Base dialog that subclasses extend by supplying a layout and an initView. onCreateView styles
 * the window and inflates the layout, then calls initView and only after that loads the bottom ad,
 * installs back-key handling and starts the optional close-button countdown. So a subclass must
 * assign closeView in initView for the countdown to run. Closing goes through closeAndReport or
 * onDismiss; both cancel the timer, and closeAndReport also posts a DialogCloseEvent. The fragment
 * is its own reward-video listener, so rewarded ads started by loadRewardVideo report back to
 * onReward and onRewardVideoError.
 */
package com.brivalio.v.show.plays.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter;
import com.garrilix.common.app.EventKeys;
import com.garrilix.common.bean.RewardVideoParam;
import com.brivalio.v.show.R;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import unnamed.DialogStateListener;
import unnamed.LogUtil;
import unnamed.RewardAdWorker;
import unnamed.RewardVideoCallback;
import unnamed.RewardVideoListener;
import unnamed.ShortPlayConfigHolder;

/**
 * 基础弹框
 */
public abstract class BaseDialogFragment extends DialogFragment implements RewardVideoListener {

    /**
     * 当前标签
     */
    protected String logTag = "BaseDialogFragment";

    /**
     * Taken from getActivity in onCreateView, so it stays null until the view is built.
     */
    protected Activity activity;
    /**
     * Read by the back-key listener; when false, back presses are swallowed and the dialog stays
     * open.
     */
    protected boolean dismissOnBack;//是否在返回时消失
    /**
     * Passed with doubleRewardId to the express ad presenter. It must be set before the view is
     * created to reach the ad request.
     */
    protected String sourceId;
    protected String doubleRewardId;

    /**
     * 自己布局
     */
    protected View rootView;

    /**
     * True once onCreateView finishes; reset to false by onDismiss and closeAndReport.
     */
    protected boolean showing;
    private BestInterFullRewardAdPresenter adPresenter;
    private DialogStateListener stateListener;
    /**
     * Sent in every DialogCloseEvent along with showTag, which show records from its tag argument.
     */
    private Object payload;
    private String showTag;

    // ========= 倒计时控件属性 =========
    private CountDownTimer closeTimer;
    protected ImageView closeView;
    protected LottieAnimationView lottieView;
    private int countdownSeconds;
    /**
     * Blocks a second countdown from starting while one is running; cancelCountdown clears it.
     */
    private boolean countingDown;

    /**
     * Leaves the view untouched when the layout has no container. It hides the container with
     * INVISIBLE, which keeps its space, when ads are globally hidden or the dialog-bottom-ad
     * switch is off. Otherwise it loads an express ad with this dialog's ids.
     */
    private void setupAdContainer(View rootView) {
        FrameLayout container = rootView.findViewById(R.id.tt_express_container);
        if (container == null) {
            return;
        }
        if (EventKeys.INSTANCE.isAdHidden()) {
            container.setVisibility(View.INVISIBLE);
            return;
        }
        if (!ShortPlayConfigHolder.config.isDialog_bottom_ad_switch()) {
            container.setVisibility(View.INVISIBLE);
            return;
        }
        ExpressAdPresenter ad = ExpressAdPresenter.getInstance(activity);
        ad.setParams(true, sourceId, doubleRewardId);
        ad.loadAd(activity, container);
    }


    /**
     * Can be called again without harm: it always clears the flag and only cancels a timer that
     * exists. It is used by startCountdown, onFinish, onDismiss and closeAndReport.
     */
    private void cancelCountdown() {
        LogUtil.d(logTag, "cancelTimerOut");
        countingDown = false;
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
    }

    // 关闭按钮倒计时（3→1）
    private void startCountdown() {
        final TextView tvCountDown = rootView.findViewById(R.id.closeCountDownTv);
        // No closeView means nothing can be revealed later, so no timer starts and the close
        // button keeps its layout visibility.
        if (closeView == null || countingDown) return;
        // Clears any leftover timer; it also resets countingDown, which is why the flag is set
        // again on the next line.
        cancelCountdown();
        countingDown = true;
        // Hidden until onFinish, so the user cannot close the dialog during the countdown.
        closeView.setVisibility(View.INVISIBLE);
        countdownSeconds = 3;
        if (tvCountDown != null) {
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText("" + countdownSeconds);
        }
        // With 3500 ms and 1000 ms ticks, onTick runs at about 3500, 2500 and 1500 ms left and
        // shows 3, 2, 1; a tick at about 500 ms left keeps the 1. onFinish then reveals the close
        // button. The counter only decreases while tvCountDown exists.
        closeTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown != null && countdownSeconds > 0) {
                    tvCountDown.setText("" + countdownSeconds);
                    countdownSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (closeView != null) {
                    closeView.setVisibility(View.VISIBLE);
                }
                if (tvCountDown != null) {
                    tvCountDown.setVisibility(View.GONE);
                }
                // Also releases the finished timer, so a later startCountdown can run again.
                cancelCountdown();
            }
        }.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Marks a dialog as open before the fragment is created; onDismiss sets the same flag back
        // to true.
        EventKeys.INSTANCE.setDialogClosed(false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the dialog already exists at this point, since it is dereferenced below without
        // a null check.
        Dialog dialog = getDialog();

        activity = getActivity();
        Window window = dialog.getWindow();
        // Window styling is skipped if the fragment is detached or the dialog has no window, but
        // the view is still inflated.
        if (activity != null && window != null) {
            // 点击外部不消失
            dialog.setCanceledOnTouchOutside(false);
            // Turning off cancel also stops the default back-press dismissal, so back handling is
            // left to the key listener below.
            dialog.setCancelable(false);
            // 背景透明
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // 设置对话框位置
            windowParams.gravity = Gravity.CENTER;
            // Full width and centered; the transparent window and decor backgrounds let the layout
            // draw its own shape over a 0.82 dim.
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.82f);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.setAttributes(windowParams);
        }

        // Subclasses read sourceId and doubleRewardId and set closeView inside initView, which is
        // why initView runs before the ad and countdown setup.
        int layoutResID = getLayoutId();
        rootView = inflater.inflate(layoutResID, container, false);
        initView(rootView);
        showing = true;

        // 加载底部广告
        setupAdContainer(rootView);
        // Returns true for the back key so the default handling never runs, whether or not the
        // dialog is dismissed; all other keys return false and are handled normally.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                //阻止Dialog 消失
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dismissOnBack) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Optional hook for subclasses; it runs after the ad and key listener are set up.
        initViews();

        adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);

        // 弹框关闭倒计时逻辑
        if (EventKeys.INSTANCE.isCloseCountdownEnabled()) {
            // startCountdown depends on closeView, which initView has set by now.
            startCountdown();
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Marks the dialog as not showing and stops any countdown before it flags the dialog as
        // closed.
        showing = false;
        cancelCountdown();
        EventKeys.INSTANCE.setDialogClosed(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean isShowing() {
        return showing;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected void initViews() {

    }

    /**
     * Only isFull reports state 0 to the listener. The close event, animation stop, timer cancel
     * and dismiss run in that order. If any step throws, the later steps are skipped and the
     * exception is only printed.
     */
    protected void closeAndReport(boolean isFull) {
        try {
            if (stateListener != null) {
                if (isFull) {
                    stateListener.onStateChanged(0);
                }
            }
            //发送刷新对应的Fragment事件
            EventBus.getDefault().post(new com.garrilix.common.event.DialogCloseEvent(showTag, payload));
            if (lottieView != null) {
                lottieView.cancelAnimation();
                lottieView = null;
            }
            cancelCountdown();
            showing = false;
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        LogUtil.i(tag, "===上报模块===");
        // Stored so the DialogCloseEvent posted on close can name the tag this dialog was shown
        // under.
        showTag = tag;
        try {
            // Removes any earlier instance of this fragment from the manager before showing it
            // again. If the commit or super.show throws, the reflective fallback adds the fragment
            // anyway.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showWithReflection(manager, tag);
        }
    }

    /**
     * Sets the private DialogFragment flags mDismissed to false and mShownByMe to true, then adds
     * the fragment with commitAllowingStateLoss. If a field cannot be found or written, the error
     * is printed and the add still happens.
     */
    public void showWithReflection(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setStateListener(DialogStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Gets the presenter again if onCreateView has not run yet. Null or empty taskId and did are
     * sent as empty strings, and this dialog becomes the worker's reward listener.
     */
    protected void loadRewardVideo(RewardVideoParam rewardVideoParam) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        String taskId = rewardVideoParam.getTaskId();
        String did = rewardVideoParam.getDid();

        RewardAdWorker adWorker = new RewardAdWorker(activity, rewardVideoParam.getType());
        adWorker.setParams(rewardVideoParam.getPosition(), TextUtils.isEmpty(taskId) ? "" : taskId, TextUtils.isEmpty(did) ? "" : did);
        adWorker.setRewardListener(this);

        // Resets the shared reward state to 0 before each ad is requested.
        EventKeys.INSTANCE.setRewardState(0);
        adPresenter.showAd(activity, adWorker.getAdParam(), new RewardVideoCallback(adWorker));
    }

    @Override
    public void onReward(float rewardAmount, String extra) {
    }

    @Override
    public void onRewardVideoError(String errMsg) {
        // Only this exact message closes the dialog, through closeAndReport(true); every other
        // error leaves it open.
        if ("RewardVideoErrorFull".equals(errMsg)) {
            closeAndReport(true);
        }
    }

}
