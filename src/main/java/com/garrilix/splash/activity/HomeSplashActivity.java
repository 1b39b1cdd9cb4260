/*
 * Runs the launch screen. It animates a loading bar with delayed handler messages, loads config,
 * decides whether to load a splash ad, and finally opens the agreement, login or main page. When
 * the guide flag is set, it skips ads and goes straight to the agreement page. Otherwise the
 * config loader is started, onGroupRequest starts the ad SDK group init, which ends in
 * onSplashReady, and onAdResult handles each load result. Ad dismissal and a bar reaching 100 both
 * call jumpToNext, while adShown, exiting and loadCount stop a second ad load, navigation during
 * app exit, and endless reloads.
 */
package com.garrilix.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.AdPrefetcher;
import com.garrilix.ad.msdk.presenter.AdPreloader;
import com.garrilix.ad.msdk.presenter.MsdkSplashPresenter;
import com.garrilix.ad.msdk.AdSdkManager;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.app.EventKeys;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.HomeSplashViewModel;
import com.brivalio.v.show.ui.activity.LoginActivity;

import unnamed.DelayedTask;
import unnamed.SplashAdPresenter;
import unnamed.SplashDismissListener;
import unnamed.SplashHandler;
import unnamed.SplashLifecycleListener;
import unnamed.SplashPrefs;
import unnamed.RtaCallback;
import unnamed.ReloadManager;
import unnamed.Analytics;
import unnamed.ToastUtil;
import unnamed.ShortPlayConfigHolder;
import unnamed.RtaPresenter;
import unnamed.TaskScheduler;

/**
 * 开屏页
 */
@Route(path = "/library_mvvm/HomeSplashActivity")
public class HomeSplashActivity extends BaseNoDbActivity<HomeSplashViewModel> implements SplashHandler.MessageListener, SplashDismissListener, RtaCallback, SplashLifecycleListener {
    /**
     * Read from the launching intent; showAdIfAllowed lets a launch from background show the ad
     * even when the app is not in a cold start.
     */
    private boolean fromBackground;
    private FrameLayout adContainer;

    private ShortPlayConfigHolder splashLoader;
    private SplashAdPresenter adPresenter;

    private TextView descText;
    private TextView skipText;
    private StripeProgressBar progressBar;
    private RelativeLayout progressLayout;
    private String logTag = "JLHomeSplashPresenter";
    private static final int MSG_WHAT_UPDATE_PROGRESS = 1002;//进度条
    private SplashHandler handler = new SplashHandler(this);
    /**
     * Delay in milliseconds before the next progress tick; updateProgress rewrites it from the
     * current progress.
     */
    private int intervalTime = 100;
    private int progress;
    private ImageView bgImage;
    /**
     * Set once an ad load starts; onAdResult and onSplashReady can both reach showAdIfAllowed, and
     * this flag keeps the ad to one load.
     */
    private boolean adShown;
    private RtaPresenter rtaPresenter;
    /**
     * Set on the "exit" path so jumpToNext does nothing during the two-second wait before the app
     * exits.
     */
    private boolean exiting;
    private int loadCount;

    private boolean showGuide;

    @Override
    public int layoutId() {
        return R.layout.home_splash_activity;
    }

    @Override
    public void onAdResult(String adResultCode) {
        AdSdkManager.notifyLaunch(EventKeys.app, null, false);
        if (isDestroy()) {
            return;
        }
        // Counts every result, including exit and reLoad ones, toward the retry limit below.
        loadCount++;
        // Any result other than the two exit codes may start the ad, unless one is already
        // loading.
        if (!"exit".equals(adResultCode)
                && !TextUtils.equals("YDFailExit", adResultCode)
                && !adShown) {
            showAdIfAllowed();
            initAdSdks();
        }
        // Both exit codes wait 2000 ms and check isDestroy again before exiting the app; only
        // "exit" also blocks navigation and shows the toast.
        if ("exit".equals(adResultCode)) {
            exiting = true;
            ToastUtil.showToast("您已成功注销账号，感谢您的使用！");
            TaskScheduler.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isDestroy()) {
                        return;
                    }
                    AppManager.getInstance().exit();
                }
            }, 2000);
        } else if (TextUtils.equals("YDFailExit", adResultCode)) {
            TaskScheduler.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isDestroy()) {
                        return;
                    }
                    AppManager.getInstance().exit();
                }
            }, 2000);
        } else if ("reLoad".equals(adResultCode)) {
            // reLoad calls ReloadManager and then starts a new loader whatever loadCount is.
            ReloadManager.getInstance().reload();
            initSplashLoader();
        } else {
            // loadCount starts at 0, so the loader is retried after the first and second results
            // and not after the third.
            if (loadCount < 3) {
                initSplashLoader();
            }
        }
    }

    /**
     * The result of the SDK group init; the UI work is posted with runOnUiThread so it runs on the
     * main thread.
     */
    private void onInitFinished(int code, String msg) {
        Log.d("GMAd-Init", "next() called with: code = [" + code + "]," +
                " msg = [" + msg + "]");
        if (isDestroy()) {
            return;
        }
        runOnUiThread(this::onSplashReady);
    }

    /**
     * 初始化启动器
     */
    private void initSplashLoader() {
        // A new holder is built on each call, with this activity passed in, so every retry loads
        // afresh.
        splashLoader = new ShortPlayConfigHolder(this);
        splashLoader.load();
    }

    /**
     * 展示广告
     */
    private void showAdIfAllowed() {
        // KEY_TO_MAIN_ACTIVITY picks the mode: 1, the default, is checked against isStoreKpSwitch
        // and 0 against isXxlKpSwitch. Each failed check below skips the ad and navigates at once.
        int radValue = SplashPrefs.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        boolean storeAd = ShortPlayConfigHolder.config.isStoreKpSwitch();
        boolean xxlAd = ShortPlayConfigHolder.config.isXxlKpSwitch();
        if (radValue == 1 && !storeAd) {
            jumpToNext();
            return;
        }
        if (radValue == 0 && !xxlAd) {
            jumpToNext();
            return;
        }
        if (!ShortPlayConfigHolder.config.getIs_today_need_splash()) {
            jumpToNext();
            return;
        }
        if (EventKeys.app.isFirstLaunch()) {
            jumpToNext();
            return;
        }
        if (!fromBackground && !EventKeys.app.isColdStart()) {
            jumpToNext();
            return;
        }
        // In mode 0 a logged-out user gets neither an ad nor navigation; the activity just closes.
        if (radValue == 0 && EventKeys.app.isLogout()) {
            finish();
            return;
        }
        // With a null presenter nothing loads here. setSplashShowing(true) is paired with
        // setSplashShowing(false) in onDestroy.
        if (this.adPresenter != null) {
            this.adShown = true;
            this.adPresenter.load();
            EventKeys.app.setSplashShowing(true);
            Analytics.getInstance().onEvent(EventKeys.app.getApplicationContext(), "count_splash_load");
        }
    }

    /**
     * Reapplies the style from the mode pref, then tries the ad if no load has started yet.
     */
    private void onSplashReady() {
        applyLoadingStyle();
        if (!adShown) {
            showAdIfAllowed();
            initAdSdks();
        }
    }

    /**
     * Preloading is skipped until the user has accepted the protocol.
     */
    private void initAdSdks() {
        // 预加载广告
        if (!EventKeys.app.isProtocolAccepted()) {
            return;
        }
        AdPreloader.preload(this);
        AdPrefetcher.prefetch(this);
    }

    /**
     * 进入下一个界面
     */
    private void jumpWithRta() {
        // The RTA request is made only when rta_is_tx is off and onResume has already created the
        // presenter. onRtaTarget and onRtaFail both end in goToMain, so the answer does not change
        // where the user goes.
        if (!ShortPlayConfigHolder.config.isRta_is_tx() && rtaPresenter != null) {
            rtaPresenter.requestRta();

            return;
        }
        goToMain();
    }

    @Override
    public void onRtaTarget(@Nullable RtaIsTargetBean data) {
        if (isDestroy()) {
            return;
        }
        goToMain();
    }

    @Override
    public void onRtaFail(@NonNull String code) {
        if (isDestroy()) {
            return;
        }
        goToMain();
    }

    /**
     * Adds 5 to an even value and 4 to an odd one while progress is at most 80, then 1 per tick.
     * From 0 the values run 5, 9, 13 … 77, 81, then 82 … 100. At 100 the bar closes and jumpToNext
     * fires, so the bar also works as a timeout.
     */
    private void updateProgress(int current) {
        if (isDestroy()) {
            return;
        }
        if (descText == null || progressBar == null || progressLayout == null) {
            return;
        }
        if (progress <= 80) {
            if (current % 2 == 0) {
                current += 5;
            } else {
                current += 4;
            }

        } else {
            current += 1;
        }
        progress = current;
        if (current >= 100) {
            finishProgress();
            jumpToNext();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            boolean isStore = SplashPrefs.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1;
            descText.setText(isStore ? "正在加载资源数据…" : getString(R.string.feed_start_page_loading_text));
            progressBar.setProgress(current);
            // Ticks slow near the end: 50 ms below 10, 100 ms up to 86, 1 s at 87–88, 3 s from 89
            // to 96 and 10 s at 97–98. At 99 no branch matches and the 10 s stays, so going from
            // 82 to 100 takes about 56 seconds.
            if (progress < 10) {
                intervalTime = 10 * 5;
            } else if (progress < 30) {
                intervalTime = 10 * 10;
            } else if (progress < 60) {
                intervalTime = 10 * 10;
            } else if (progress < 85) {
                intervalTime = 10 * 10;
            } else if (progress < 87) {
                intervalTime = 10 * 10;
            } else if (progress < 89) {
                intervalTime = 100 * 10;
            } else if (progress < 94) {
                intervalTime = 300 * 10;
            } else if (progress < 97) {
                intervalTime = 300 * 10;
            } else if (progress < 99) {
                intervalTime = 1000 * 10;
            }
            // The handler is null after onDestroy, which ends the chain.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_PROGRESS, intervalTime);
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Each tick passes the stored progress back in, and updateProgress queues the next one, so
        // one message keeps a single chain running.
        Log.e(logTag, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime);
        switch (msg.what) {
            case MSG_WHAT_UPDATE_PROGRESS:
                updateProgress(progress);
                break;
        }
    }

    /**
     * 调整是否展示登录页面
     * 调整规则：web控制、新用户
     */
    private boolean shouldShowLoginPage() {
        // True only for a new user (isNew 1) with login_page_switch 1 and KEY_IS_JUMP_LOGIN_PAGE
        // unset. Without user data it stays false and the main page opens.
        boolean appIsAnew = false;
        if (ShortPlayConfigHolder.config.getUserData() != null) {
            appIsAnew = !SplashPrefs.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false)
                    && ShortPlayConfigHolder.config.getUserData().getIsNew() == 1
                    && ShortPlayConfigHolder.config.getLogin_page_switch() == 1;
        }
        return appIsAnew;
    }

    private void finishProgress() {
        if (isDestroy()) {
            return;
        }
        if (descText == null || progressBar == null || progressLayout == null) {
            return;
        }
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);
        if (handler != null) {
            // Clearing every message ends the tick chain.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void applyLoadingStyle() {
        boolean isStore = SplashPrefs.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1;
        if (this.bgImage == null) {
            return;
        }
        // Mode 1 only sets the background; the other mode also restyles the label and the bar.
        if (isStore) {
            this.bgImage.setImageResource(R.mipmap.loading_bg);
        } else {
            this.descText.setTextSize(13);
            this.descText.setText(getString(R.string.feed_start_page_loading_text));
            this.descText.setTextColor(getColor(R.color.splash_tv));
            this.descText.getPaint().setFakeBoldText(true);
            this.progressBar.setProgressImage(AppCompatResources.getDrawable(this, R.mipmap.bg_start_loading_progress_foreground));
            this.progressBar.setProgressBackground(getColor(R.color.color_F97028));
            this.bgImage.setImageResource(R.mipmap.loading_bg);
        }
    }

    /**
     * 跳转登录页或首页
     */
    private void goToMain() {
        if (shouldShowLoginPage()) {
            startActivity(new Intent(HomeSplashActivity.this, LoginActivity.class));
        } else {
            startActivity(new Intent(HomeSplashActivity.this, MainActivity.class));
        }
        // The fade is applied after startActivity, and the splash then finishes so Back does not
        // return to it.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }

    // 跳转页面
    private void jumpToNext() {
        // exiting blocks navigation after the exit code. A splash that is not the task root just
        // closes without animation and starts nothing.
        if (isDestroy() || exiting) {
            return;
        }
        if (!isTaskRoot()) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        if (showGuide) {
            // The bundle is empty, so AgreementActivity gets no extras.
            Intent intent = new Intent(this, AgreementActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            // zfb_rta_switch sends the user through the RTA request first; both paths end in
            // goToMain.
            boolean isZfbRtA = ShortPlayConfigHolder.config.isZfb_rta_switch();
            if (!isZfbRtA) {
                goToMain();
            } else {
                jumpWithRta();
            }
        }
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .navigationBarColor("#ffffff")
                .navigationBarColorTransform("#ffffff")
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fromBackground = getIntent().getBooleanExtra("is_from_background", false);
        Log.d(logTag, " initView");
        initImmersionBar();
        adContainer = findViewById(R.id.ad_splash_content);
        descText = findViewById(R.id.desTv);
        skipText = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        progressBar.setMax(100);
        // Starts the tick chain at once; onResume adds a message only if none is queued, so two
        // chains never run together.
        handler.sendEmptyMessage(MSG_WHAT_UPDATE_PROGRESS);
        // Guide defaults to true, so with no stored value the agreement page opens and no
        // presenter or loader is created.
        showGuide = SplashPrefs.getBoolean("KEY_SHOW_GUIDE", true);
        loadCount = 0;
        bgImage = findViewById(R.id.image_bg);
        applyLoadingStyle();
        if (showGuide) {
            jumpToNext();
        } else {
            Analytics.getInstance().onEvent(EventKeys.app.getApplicationContext(), "count_splash");
            // The presenter gets the ad container and skip label; showAdIfAllowed loads nothing
            // while it is null.
            adPresenter = new MsdkSplashPresenter(this, adContainer, this, skipText);
            initSplashLoader();
        }
    }

    @Override
    public void onAdDismiss() {
        // Ad closed: navigate the same way as the bar timeout.
        jumpToNext();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and fullscreen flag come before super.onCreate because a window
        // feature must be requested before content is added.
        super.onCreate(savedInstanceState);
        Log.d(logTag, " 重新创建splash");
        // When the intent only brings an existing task to the front, this new splash instance
        // closes itself.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.d(logTag, " 重新创建splash1111");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the handler stops updateProgress from scheduling more ticks. The splash-showing
        // flag set at ad load is cleared here.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventKeys.app.setSplashShowing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so these keys cannot close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing queued ticks freezes the bar, so paused time does not count toward the timeout;
        // onResume starts the chain again.
        if (handler.hasMessages(MSG_WHAT_UPDATE_PROGRESS)) {
            handler.removeMessages(MSG_WHAT_UPDATE_PROGRESS);
        }
        if (adPresenter != null) {
            adPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!handler.hasMessages(MSG_WHAT_UPDATE_PROGRESS)) {
            handler.sendEmptyMessage(MSG_WHAT_UPDATE_PROGRESS);
        }
        // Created on first resume; until then jumpWithRta goes straight to goToMain.
        if (rtaPresenter == null) {
            rtaPresenter = new RtaPresenter(this);
        }
        if (adPresenter != null) {
            adPresenter.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adPresenter != null) {
            adPresenter.stop();
        }
    }

    /**
     * 进度处理完成
     */
    @Override
    public void onProgressComplete() {
        // Stops the tick chain without navigating, so the bar no longer reaches 100 and jumpToNext
        // must come from another path such as onAdDismiss.
        finishProgress();
    }

    @Override
    public void onGroupRequest(int groupId, String code) {
        String groupKey = ShortPlayConfigHolder.config.getLiuliang_group_key();
        String groupValue = ShortPlayConfigHolder.config.getLiuliang_group_value();
        // The group key and value are read from ShortPlayConfigHolder.config, and groupId and code
        // are not used; the init result arrives in onInitFinished.
        AdSdkManager.initGroup(EventKeys.app, groupKey, groupValue, this::onInitFinished, false);
    }
}
