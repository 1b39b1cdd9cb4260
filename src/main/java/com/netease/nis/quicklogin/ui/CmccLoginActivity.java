/*
 * Authorization page that restyles the layout inherited from GenLoginAuthActivity using the
 * UnifyUiConfig held by LoginUiHelper. onCreate pulls the config, token listener and session id
 * from LoginUiHelper. initViews then finds the root, navigation and body containers, applies
 * dialog or orientation mode, the background and the status bar, styles each element, and adds the
 * integrator's custom views. While styling, it scans the content tree to move the masked number
 * into its own field and to hide the original login layout and checkbox. Lifecycle and result
 * callbacks are forwarded to the config's listeners and drive the optional background video.
 * Clicks are reported through notifyClickEvent.
 */
package com.netease.nis.quicklogin.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.R;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.ErrorReporter;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin.utils.ResourceHelper;
import com.netease.nis.quicklogin.utils.TextStyleUtils;
import com.netease.nis.quicklogin.utils.ViewLayoutUtils;
import com.netease.nis.quicklogin.view.FastClickButton;
import com.netease.nis.quicklogin.view.GifView;
import com.netease.nis.quicklogin.view.PlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

/**
 * 一键登录授权页activity
 */
public class CmccLoginActivity extends GenLoginAuthActivity {


    /**
     * Receives the masked number copied from the original page during the view scan in
     * applyLayoutConfig.
     */
    private EditText maskNumberText;
    private TextView brandText;
    private TextView privacyText;
    /**
     * Package-private because the click listener classes in this package read it directly.
     */
    FastClickButton loginButton;
    private RelativeLayout navigationLayout;
    private RelativeLayout bodyLayout;
    private RelativeLayout rootLayout;
    /**
     * Either the config's own loading view added to the root, or the layout's yd_rl_loading. It
     * may be null if neither exists.
     */
    ViewGroup loadingView;
    CheckBox privacyCheckBox;
    /**
     * Set only when a background video and a placeholder image are both configured. onDestroy
     * nulls it, so later lifecycle checks skip it.
     */
    private PlayerView backgroundVideoView;
    UnifyUiConfig uiConfig;
    private ResourceHelper resourceHelper;
    /**
     * A checkbox other than yd_cb_privacy found during the view scan. If several are found, it
     * holds the last one.
     */
    private WeakReference<CheckBox> autoCheckBox;
    /**
     * Static so the listener classes can reach it. Each onCreate sets it from LoginUiHelper, and
     * finish() clears it.
     */
    static QuickLoginTokenListener tokenListener;
    /**
     * Passed back in onGetMobileNumberError when the page layout cannot be found.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config, listener and session are read before the try, so they are set even if
        // styling later fails.
        uiConfig = LoginUiHelper.getInstance().getUiConfig();
        tokenListener = LoginUiHelper.getInstance().getTokenListener();
        sessionId = LoginUiHelper.getInstance().getSessionId();
        try {
            // The integrator's lifecycle callback runs before any view is styled.
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onCreate(this);
            }
            // Must be set before initViews, because the style methods turn resource names into ids
            // through it.
            resourceHelper = ResourceHelper.getInstance(getApplicationContext());
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when a config exists and disables it; with no config the
            // default handling runs.
            if (uiConfig != null && !uiConfig.getBackPressedAvailable()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (uiConfig != null && uiConfig.getActivityResultCallbacks() != null) {
                // Results are forwarded as-is, and callback exceptions are printed and ignored.
                uiConfig.getActivityResultCallbacks().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onDestroy(this);
            }
            // Detaches children so views owned by the config, such as custom views and the loading
            // view, leave this destroyed page's hierarchy.
            if (rootLayout != null) {
                rootLayout.removeAllViews();
            }
            if (navigationLayout != null) {
                navigationLayout.removeAllViews();
            }
            if (bodyLayout != null) {
                bodyLayout.removeAllViews();
            }
            if (backgroundVideoView != null) {
                // The player is suspended, its listeners are dropped and the field is cleared, so
                // the onStart, onResume and onPause checks do nothing afterwards.
                backgroundVideoView.suspend();
                backgroundVideoView.setOnErrorListener(null);
                backgroundVideoView.setOnPreparedListener(null);
                backgroundVideoView.setOnCompletionListener(null);
                backgroundVideoView = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onStart(this);
            }
            if (backgroundVideoView != null) {
                // onStop calls stopPlayback, so a page coming back to the foreground prepares the
                // video again here before onResume starts it.
                if (!backgroundVideoView.isPlaying()) {
                    backgroundVideoView.prepare();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onStop(this);
            }
            if (backgroundVideoView != null) {
                backgroundVideoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the time the page became visible.
        Logger.d("onePass [timeEnd]" + System.currentTimeMillis());
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onResume(this);
            }
            if (backgroundVideoView != null) {
                if (!backgroundVideoView.isPlaying()) {
                    // Playback starts only when not already running, so a repeated onResume does
                    // not restart it.
                    backgroundVideoView.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onPause(this);
            }
            if (backgroundVideoView != null) {
                if (backgroundVideoView.isPlaying()) {
                    backgroundVideoView.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // A custom transition is applied when either animation name is set. Both names go through
        // getAnimId even if only one is configured.
        if (uiConfig != null && (!TextUtils.isEmpty(uiConfig.getActivityEnterAnimation()) || !TextUtils.isEmpty(uiConfig.getActivityExitAnimation()))) {
            ResourceHelper resourceHelper = ResourceHelper.getInstance(getApplicationContext());
            overridePendingTransition(resourceHelper.getAnimId(uiConfig.getActivityEnterAnimation()), resourceHelper.getAnimId(uiConfig.getActivityExitAnimation()));
        }
        // Clearing the static listener keeps a finished page's listener from being called by later
        // back clicks or error reports.
        if (tokenListener != null) {
            tokenListener = null;
        }
    }


    /**
     * 通过弱引用让LoginUiHelper操作本页面的视图
     */
    private static class ActivityViewCallback implements LoginUiHelper.LoginViewCallback {

        private final WeakReference<CheckBox> checkBoxRef;
        private final WeakReference<RelativeLayout> defaultParentRef;
        private final WeakReference<RelativeLayout> navigationRef;
        private final WeakReference<RelativeLayout> bodyRef;
        /**
         * Every reference is weak, so the LoginUiHelper singleton holding this callback does not
         * keep a closed page or its views in memory.
         */
        private final WeakReference<CmccLoginActivity> activityRef;

        public ActivityViewCallback(CmccLoginActivity activity, CheckBox checkBox, RelativeLayout defaultParent, RelativeLayout navigation, RelativeLayout body) {

            activityRef = new WeakReference<>(activity);
            checkBoxRef = new WeakReference<>(checkBox);
            defaultParentRef = new WeakReference<>(defaultParent);
            navigationRef = new WeakReference<>(navigation);
            bodyRef = new WeakReference<>(body);
        }

        @Override
        public void closeActivity() {
            // Each method does nothing once its target has been collected.
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }
        }


        @Override
        public void setPrivacyChecked(boolean checked) {
            if (checkBoxRef.get() != null) {
                checkBoxRef.get().setChecked(checked);
            }
        }

        @Override
        public void removeCustomView(int position, View view) {
            // Positions match addCustomView: 1 is navigation, 0 is body, and any other value falls
            // to the root passed as defaultParent.
            if (position == 1) {
                if (navigationRef.get() != null) {
                    navigationRef.get().removeView(view);
                }
            } else if (position == 0) {
                if (bodyRef.get() != null) {
                    bodyRef.get().removeView(view);
                }
            } else {
                if (defaultParentRef.get() != null) {
                    defaultParentRef.get().removeView(view);
                }
            }

        }
    }


    private void initViews() {
        // The three containers are looked up before the config check, so onDestroy can still clear
        // them when there is no config.
        rootLayout = (RelativeLayout) findViewById(R.id.yd_rl_root);
        navigationLayout = (RelativeLayout) findViewById(R.id.yd_rl_navigation);
        bodyLayout = (RelativeLayout) findViewById(R.id.yd_rl_body);

        // Without a config the page keeps its default look and no view callback is registered.
        if (uiConfig == null) return;
        // A false result means initLoadingView has already reported the error and finished the
        // page.
        if (!initLoadingView()) {
            return;
        }
        maskNumberText = (EditText) findViewById(R.id.yd_et_number);
        brandText = (TextView) findViewById(R.id.yd_tv_brand);
        privacyText = (TextView) findViewById(R.id.yd_tv_privacy);
        loginButton = (FastClickButton) findViewById(R.id.yd_btn_oauth);
        privacyCheckBox = (CheckBox) findViewById(R.id.yd_cb_privacy);

        //注册本地回调，方便uiHelper中callback调用sdk内一些操作
        LoginUiHelper.getInstance().setViewCallback(new ActivityViewCallback(this, privacyCheckBox, rootLayout, navigationLayout, bodyLayout));

        // Dialog mode sizes and places the window from the config; otherwise only the screen
        // orientation is set.
        if (uiConfig.isDialogMode()) {
            ViewLayoutUtils.setDialogLayout(this, uiConfig.getDialogWidth(), uiConfig.getDialogHeight(), uiConfig.getDialogX(), uiConfig.getDialogY(), uiConfig.isBottomDialog());
        } else {
            ViewLayoutUtils.setOrientation(this, uiConfig.isLandscape());
        }
        // Background, status bar, then element styles. applyBackground must run first, because the
        // shadow check below depends on the video view it may create.
        applyBackground();
        applyStatusBar();
        applyLayoutConfig();

        // The video sits at index 0, so the shadow placed at index 1 lies above the video and
        // below the other children.
        if (uiConfig.getBackgroundShadow() != null && this.backgroundVideoView != null) {
            rootLayout.addView(uiConfig.getBackgroundShadow(), 1);
        }
        // Custom views are added last and are appended, so they draw above the built-in children
        // of their container.
        addAllCustomViews();
    }

    private boolean initLoadingView() {
        // A missing root means the expected page layout is not in place. The error is sent to the
        // token listener and reported with code -3, the reporter is released, and the page closes.
        if (rootLayout == null) {
            if (tokenListener != null) {
                tokenListener.onGetMobileNumberError(sessionId, "移动接口添加易盾布局文件失败");
            }
            ErrorReporter.getInstance().reportError(-3, "移动添加易盾布局文件失败");
            ErrorReporter.getInstance().release();
            finish();
            return false;
        }
        // A config loading view is added to the root and kept hidden until the login button shows
        // it.
        if (uiConfig != null && uiConfig.getLoadingView() != null) {
            loadingView = uiConfig.getLoadingView();
            loadingView.bringToFront();
            // addView throws if the view still has a parent, for example one kept from an earlier
            // page, so the failure is caught and printed.
            try {
                rootLayout.addView(loadingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView = (ViewGroup) findViewById(R.id.yd_rl_loading);
        }
        return true;
    }

    private void applyBackground() {

        String bgImage = uiConfig.getBackgroundImage();
        Drawable bgImageDrawable = uiConfig.getBackgroundImageDrawable();
        String gifBg = uiConfig.getBackgroundGif();
        Drawable gifBgDrawable = uiConfig.getBackgroundGifDrawable();
        // A static image is used only when no GIF is configured. The root is made transparent and
        // the image is placed on the root's parent instead.
        if ((!TextUtils.isEmpty(bgImage) || bgImageDrawable != null) && TextUtils.isEmpty(gifBg) && gifBgDrawable == null) {
            View bgLayout = findViewById(R.id.yd_rl_root);
            bgLayout.setBackgroundColor(Color.TRANSPARENT);
            View rootParent = (View) bgLayout.getParent();
            // A Drawable takes priority over a resource name, here and in the GIF and video
            // branches below.
            if (bgImageDrawable != null) {
                rootParent.setBackground(bgImageDrawable);
            } else {
                rootParent.setBackgroundResource(resourceHelper.getDrawableId(bgImage));
            }
        }

        String bgVideoUrl = uiConfig.getBackgroundVideo();
        String backgroundVideoImageName = uiConfig.getBackgroundVideoImage();
        Drawable backgroundVideoImageDrawable = uiConfig.getBackgroundVideoImageDrawable();
        // A GIF wins over a video. Either one fills the root at index 0, behind every other child,
        // and turns off fitsSystemWindows so it can extend under the system bars.
        if (!TextUtils.isEmpty(gifBg) || gifBgDrawable != null) {
            rootLayout.setFitsSystemWindows(false);
            GifView gifView = new GifView(this);
            if (gifBgDrawable != null) {
                gifView.setGifDrawable(gifBgDrawable);
            } else {
                gifView.setGifResId(resourceHelper.getDrawableId(gifBg));
            }
            gifView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootLayout.addView(gifView, 0);
        } else if (!TextUtils.isEmpty(bgVideoUrl)) {
            // A video URL without a placeholder image or drawable adds no video view, so
            // backgroundVideoView stays null.
            if (!TextUtils.isEmpty(backgroundVideoImageName) || backgroundVideoImageDrawable != null) {
                rootLayout.setFitsSystemWindows(false);
                backgroundVideoView = new PlayerView(this);
                backgroundVideoView.setVideoURI(Uri.parse(bgVideoUrl));
                if (uiConfig.getBackgroundVideoImageDrawable() != null) {
                    backgroundVideoView.setLoadingImageResId(backgroundVideoImageDrawable);
                } else {
                    backgroundVideoView.setLoadingImageResId(resourceHelper.getDrawableId(backgroundVideoImageName));
                }
                backgroundVideoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                backgroundVideoView.prepare();
                rootLayout.addView(backgroundVideoView, 0);
            }
        }
    }

    private void applyStatusBar() {
        // The color and dark mode come straight from the config, with no zero check.
        ViewLayoutUtils.setStatusBarColor(this, uiConfig.getStatusBarColor());
        ViewLayoutUtils.setStatusBarDarkMode(this, uiConfig.isStatusBarDarkColor());
    }

    private void applyPrivacyStyle() {

        LinearLayout protocolContainer = (LinearLayout) findViewById(R.id.yd_ll_protocol);
        // Without the protocol container no privacy styling happens, including the checkbox
        // listener and the privacy text click.
        if (protocolContainer == null) {
            return;
        }
        RelativeLayout privacyLayout = (RelativeLayout) protocolContainer.findViewById(R.id.yd_rl_privacy);
        // Hiding removes the whole checkbox row from the layout. A non-zero gravity only moves it
        // when it is shown.
        if (uiConfig.isHidePrivacyCheckBox()) {
            if (privacyLayout != null) {
                privacyLayout.setVisibility(View.GONE);
            }
        } else {
            if (uiConfig.getCheckBoxGravity() != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) privacyLayout.getLayoutParams();
                layoutParams.gravity = uiConfig.getCheckBoxGravity();
                privacyLayout.setLayoutParams(layoutParams);
            }
        }
        // Zero width or height leaves the layout's size. Other values are dp converted to pixels.
        if (uiConfig.getPrivacyCheckBoxWidth() != 0) {
            privacyCheckBox.getLayoutParams().width = ViewLayoutUtils.dpToPx(this, uiConfig.getPrivacyCheckBoxWidth());
        }
        if (uiConfig.getPrivacyCheckBoxHeight() != 0) {
            privacyCheckBox.getLayoutParams().height = ViewLayoutUtils.dpToPx(this, uiConfig.getPrivacyCheckBoxHeight());
        }
        // The checkbox found during the view scan, whose container was hidden there, is forced to
        // checked. The visible box then takes its state from isPrivacyState.
        if (TextStyleUtils.isRefPresent(autoCheckBox)) {
            autoCheckBox.get().setChecked(true);
        }
        // The initial background follows the initial state. A Drawable is preferred to a resource
        // name, and if neither is set the background is left as is.
        if (uiConfig.isPrivacyState()) {
            privacyCheckBox.setChecked(true);
            if (uiConfig.getCheckedImageDrawable() != null) {
                privacyCheckBox.setBackground(uiConfig.getCheckedImageDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getCheckedImageName())) {
                privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getCheckedImageName()));
            }
        } else {
            privacyCheckBox.setChecked(false);
            if (uiConfig.getUnCheckedImageNameDrawable() != null) {
                privacyCheckBox.setBackground(uiConfig.getUnCheckedImageNameDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getUnCheckedImageName())) {
                privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getUnCheckedImageName()));
            }
        }

        // Set after the initial setChecked, so the starting state is not reported. Later changes
        // report type 2 with 1 or 0, including programmatic ones such as the dialog's confirm
        // button.
        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    notifyClickEvent(2, 1);
                    if (uiConfig.getCheckedImageDrawable() != null) {
                        privacyCheckBox.setBackground(uiConfig.getCheckedImageDrawable());
                    } else if (!TextUtils.isEmpty(uiConfig.getCheckedImageName())) {
                        privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getCheckedImageName()));
                    }
                } else {
                    notifyClickEvent(2, 0);
                    if (uiConfig.getUnCheckedImageNameDrawable() != null) {
                        privacyCheckBox.setBackground(uiConfig.getUnCheckedImageNameDrawable());
                    } else if (!TextUtils.isEmpty(uiConfig.getUnCheckedImageName())) {
                        privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getUnCheckedImageName()));
                    }
                }
            }
        });


        // Everything below only concerns the privacy text, so a missing text view ends styling
        // here.
        if (privacyText == null) {
            return;
        }
        privacyText.setOnClickListener(new CmccLoginActivity$3(this));


        // The extra spacing is given in dp. A multiplier that is not positive falls back to 1.0.
        if (uiConfig.getPrivacyLineSpacingAdd() != 0.0f) {
            privacyText.setLineSpacing(ViewLayoutUtils.dpToPx(this, uiConfig.getPrivacyLineSpacingAdd()), (uiConfig.getPrivacyLineSpacingMul() > 0.0f) ? uiConfig.getPrivacyLineSpacingMul() : 1.0f);
        }
        TextStyleUtils.applyTextStyle(0, uiConfig, privacyText);
        // The sp size wins over the dp size. Zero means unset for both.
        if (uiConfig.getPrivacySize() != 0) {
            privacyText.setTextSize(uiConfig.getPrivacySize());
        } else if (uiConfig.getPrivacyDpSize() != 0) {
            privacyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getPrivacyDpSize());
        }
        if (uiConfig.getPrivacyTextMarginLeft() != 0) {
            ViewLayoutUtils.setLeftMargin(privacyText, uiConfig.getPrivacyTextMarginLeft());
        }
        // The top offset is used only when no bottom offset is set, and the status bar height is
        // added to it. A bottom offset always applies.
        if (uiConfig.getPrivacyTopYOffset() != 0 && uiConfig.getPrivacyBottomYOffset() == 0) {
            ViewLayoutUtils.setTopYOffset(protocolContainer, uiConfig.getPrivacyTopYOffset() + ViewLayoutUtils.getStatusBarHeight(this));
        }
        if (uiConfig.getPrivacyBottomYOffset() != 0) {
            ViewLayoutUtils.setBottomYOffset(protocolContainer, uiConfig.getPrivacyBottomYOffset());
        }
        // A left offset places the container; otherwise it is centered.
        if (uiConfig.getPrivacyMarginLeft() != 0) {
            ViewLayoutUtils.setXOffset(protocolContainer, uiConfig.getPrivacyMarginLeft());
        } else {
            ViewLayoutUtils.centerLayout(protocolContainer);
        }
        if (uiConfig.getPrivacyMarginRight() != 0) {
            ViewLayoutUtils.setRightMargin(privacyText, uiConfig.getPrivacyMarginRight());
        }
        if (uiConfig.isPrivacyTextGravityCenter()) {
            privacyText.setGravity(Gravity.CENTER);
        }
        if (uiConfig.getPrivacyTextLayoutGravity() != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) privacyText.getLayoutParams();
            layoutParams.gravity = uiConfig.getPrivacyTextLayoutGravity();
            privacyText.setLayoutParams(layoutParams);
        }

    }

    private void applyLayoutConfig() {


        // The first child of the window content, which is the page's own root view, used for the
        // scan and for finding the original login layout.
        ViewGroup contentLayout = (ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);


        String gifBgName = uiConfig.getBackgroundGif();
        Drawable gifBgDrawable = uiConfig.getBackgroundGifDrawable();
        String videoBgName = uiConfig.getBackgroundVideo();
        // The same media test as applyBackground, so a GIF or video background can also extend
        // under the system bars at this level.
        if (!TextUtils.isEmpty(gifBgName) || gifBgDrawable != null || !TextUtils.isEmpty(videoBgName)) {
            contentLayout.setFitsSystemWindows(false);
        }


        // These run before the scan and use only views found by id.
        applyNavigationStyle();
        applyLogoStyle();
        applySloganStyle();

        ArrayList<View> viewList = ViewLayoutUtils.getAllChildViews(contentLayout);
        TextView textNumber;
        for (View view : viewList) {
            if (view instanceof TextView) {
                String maskNumber = ((TextView) view).getText().toString();
                // A text view showing a masked number, such as "123****4567", has its text copied
                // into yd_et_number and its parent hidden. The check against yd_et_number keeps
                // the field from matching itself.
                if (!TextUtils.isEmpty(maskNumber) && maskNumber.contains("****")) {
                    if (view.getId() != R.id.yd_et_number && findViewById(R.id.yd_et_number) != null) {
                        textNumber = (EditText) findViewById(R.id.yd_et_number);
                        textNumber.setText(maskNumber);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).setVisibility(View.GONE);
                        }
                    }
                }
            }
            if (view instanceof CheckBox) {
                CheckBox box = (CheckBox) view;
                // Any checkbox other than the privacy box is hidden through its grandparent and
                // remembered for applyPrivacyStyle.
                if (view.getId() != R.id.yd_cb_privacy) {
                    ViewGroup grandparentView = (ViewGroup) box.getParent().getParent();
                    if (grandparentView != null) {
                        grandparentView.setVisibility(View.GONE);
                    }
                    autoCheckBox = new WeakReference<CheckBox>(box);
                }
            }

        }
        // Styled after the scan, so the mask number listener receives the copied text.
        applyMaskNumberStyle();

        ViewGroup loginLayout = null;
        // The original login layout is taken as the content's third child, when there is one and
        // it is a ViewGroup.
        if (contentLayout.getChildCount() >= 3 && (contentLayout.getChildAt(2) instanceof ViewGroup)) {
            loginLayout = (ViewGroup) contentLayout.getChildAt(2);
        }

        // Only a RelativeLayout with exactly one child is swapped for the styled loginButton. If
        // it does not match, nothing here gives loginButton a click listener.
        if ((loginLayout instanceof RelativeLayout) && loginLayout.getChildCount() == 1) {
            loginLayout.setVisibility(View.GONE);
            applyLoginButtonStyle();
            if (loginButton != null) {
                loginButton.setOnClickListener(new CmccLoginActivity$2(this, loginLayout));
            }
        }
        // Must follow the scan, because it reads autoCheckBox found there.
        applyPrivacyStyle();
    }

    private void applyNavigationStyle() {
        if (navigationLayout != null) {
            // Zero colors and sizes mean unset throughout these style methods. INVISIBLE keeps the
            // space the hidden view takes up.
            if (uiConfig.getNavBackgroundColor() != 0) {
                navigationLayout.setBackgroundColor(uiConfig.getNavBackgroundColor());
            }
            if (uiConfig.isHideNav()) {
                navigationLayout.setVisibility(View.INVISIBLE);
            }

            RelativeLayout.LayoutParams navLp = (RelativeLayout.LayoutParams) navigationLayout.getLayoutParams();
            // The height is always taken from the config, with no zero check.
            navLp.height = ViewLayoutUtils.dpToPx(this, uiConfig.getNavHeight());
            navigationLayout.setLayoutParams(navLp);
        }
        ImageView navigationImage = (ImageView) findViewById(R.id.yd_iv_navigation);
        if (navigationImage != null) {

            if (uiConfig.isHideBackIcon()) {
                navigationImage.setVisibility(View.INVISIBLE);
            }
            if (uiConfig.getNavBackIconDrawable() != null) {
                navigationImage.setImageDrawable(uiConfig.getNavBackIconDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getNavBackIcon())) {
                navigationImage.setImageResource(resourceHelper.getDrawableId(uiConfig.getNavBackIcon()));
            }

            //设置navImage的宽度，高度，margin，点击事件
            RelativeLayout.LayoutParams navImageLp = (RelativeLayout.LayoutParams) navigationImage.getLayoutParams();
            // The width and height are always set from the config in dp.
            navImageLp.width = ViewLayoutUtils.dpToPx(this, uiConfig.getNavBackIconWidth());
            navImageLp.height = ViewLayoutUtils.dpToPx(this, uiConfig.getNavBackIconHeight());
            //弹窗模式未指定位置时放在右边，否则仅在指定靠右时放在右边
            int navBackIconGravity = uiConfig.getNavBackIconGravity();
            if (navBackIconGravity == 0 && uiConfig.isDialogMode()) {
                navImageLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                navImageLp.addRule(uiConfig.getNavBackIconGravity() != Gravity.RIGHT ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // The margin applies to the left edge only.
            if (uiConfig.getNavBackIconMargin() != 0) {
                navImageLp.setMargins(ViewLayoutUtils.dpToPx(this, uiConfig.getNavBackIconMargin()), 0, 0, 0);
            }
            navigationImage.setLayoutParams(navImageLp);
            navigationImage.setOnClickListener(new CmccLoginActivity$1(this));
        }

        TextView navigationText = (TextView) findViewById(R.id.yd_tv_navigation);
        if (navigationText != null) {
            if (!TextUtils.isEmpty(uiConfig.getNavTitle())) {
                navigationText.setText(uiConfig.getNavTitle());
            }
            if (uiConfig.getNavTitleColor() != 0) {
                navigationText.setTextColor(uiConfig.getNavTitleColor());
            }
            // The sp size wins over the dp size.
            if (uiConfig.getNavTitleSize() != 0) {
                navigationText.setTextSize(uiConfig.getNavTitleSize());
            } else if (uiConfig.getNavTitleDpSize() != 0) {
                navigationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getNavTitleDpSize());
            }
            if (uiConfig.isNavTitleBold()) {
                navigationText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // setCompoundDrawables draws at the drawable's existing bounds, so the config's
            // drawable needs its bounds set to appear.
            if (uiConfig.getNavTitleDrawable() != null) {
                navigationText.setCompoundDrawables(uiConfig.getNavTitleDrawable(), null, null, null);
                if (uiConfig.getNavTitleDrawablePadding() != 0) {
                    navigationText.setCompoundDrawablePadding(uiConfig.getNavTitleDrawablePadding());
                }
            }
        }
    }

    private void applyLoginButtonStyle() {
        if (loginButton != null) {
            // Keeps the configured text from being shown in upper case.
            loginButton.setAllCaps(false);
            if (uiConfig.getLoginBtnWidth() != 0) {
                loginButton.getLayoutParams().width = ViewLayoutUtils.dpToPx(this, uiConfig.getLoginBtnWidth());
            }
            if (uiConfig.getLoginBtnHeight() != 0) {
                loginButton.getLayoutParams().height = ViewLayoutUtils.dpToPx(this, uiConfig.getLoginBtnHeight());
            }
            if (!TextUtils.isEmpty(uiConfig.getLoginBtnText())) {
                loginButton.setText(uiConfig.getLoginBtnText());
            }

            if (uiConfig.getLoginBtnTextColor() != 0) {
                loginButton.setTextColor(uiConfig.getLoginBtnTextColor());
            }
            if (uiConfig.getLoginBtnTextSize() != 0) {
                loginButton.setTextSize(uiConfig.getLoginBtnTextSize());
            } else if (uiConfig.getLoginBtnTextDpSize() != 0) {
                loginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getLoginBtnTextDpSize());
            }

            if (uiConfig.getLoginBtnTopYOffset() != 0) {
                ViewLayoutUtils.setTopYOffset(loginButton, uiConfig.getLoginBtnTopYOffset());
            }
            if (uiConfig.getLoginBtnBottomYOffset() != 0) {
                ViewLayoutUtils.setBottomYOffset(loginButton, uiConfig.getLoginBtnBottomYOffset());
            }
            // A non-zero X offset places the button; otherwise it is centered horizontally.
            if (uiConfig.getLoginBtnXOffset() != 0) {
                ViewLayoutUtils.setXOffset(loginButton, uiConfig.getLoginBtnXOffset());
            } else {
                ViewLayoutUtils.centerHorizontal(loginButton);
            }
            // A Drawable is preferred to a resource name, and if neither is set the layout's
            // background stays.
            if (uiConfig.getLoginBtnBackgroundDrawable() != null) {
                loginButton.setBackground(uiConfig.getLoginBtnBackgroundDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getLoginBtnBackgroundRes())) {
                loginButton.setBackground(resourceHelper.getDrawable(uiConfig.getLoginBtnBackgroundRes()));
            }

        }

    }

    private void applyMaskNumberStyle() {
        if (maskNumberText != null) {
            if (uiConfig.getMaskNumberSize() != 0) {
                // The sp size wins over the dp size.
                maskNumberText.setTextSize(uiConfig.getMaskNumberSize());
            } else if (uiConfig.getMaskNumberDpSize() != 0) {
                maskNumberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getMaskNumberDpSize());
            }
            if (uiConfig.getMaskNumberColor() != 0) {
                maskNumberText.setTextColor(uiConfig.getMaskNumberColor());
            }
            if (uiConfig.getMaskNumberTypeface() != null) {
                maskNumberText.setTypeface(uiConfig.getMaskNumberTypeface());
            }
            if (uiConfig.getMaskNumberTopYOffset() != 0) {
                ViewLayoutUtils.setTopYOffset(maskNumberText, uiConfig.getMaskNumberTopYOffset());
            }
            if (uiConfig.getMaskNumberBottomYOffset() != 0) {
                ViewLayoutUtils.setBottomYOffset(maskNumberText, uiConfig.getMaskNumberBottomYOffset());
            }
            if (!TextUtils.isEmpty(uiConfig.getMaskNumberBackgroundRes())) {
                maskNumberText.setBackground(resourceHelper.getDrawable(uiConfig.getMaskNumberBackgroundRes()));
            }


            // Without an X offset the number is centered horizontally.
            if (uiConfig.getMaskNumberXOffset() != 0) {
                ViewLayoutUtils.setXOffset(maskNumberText, uiConfig.getMaskNumberXOffset());
            } else {
                ViewLayoutUtils.centerHorizontal(maskNumberText);
            }

            // The listener gets the field and its current text, which is the copied mask number if
            // the scan found one. Listener exceptions are printed and ignored.
            if (uiConfig.getMaskNumberListener() != null) {
                try {
                    uiConfig.getMaskNumberListener().onGetMaskNumber(maskNumberText, maskNumberText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void applySloganStyle() {
        if (brandText != null) {
            // Same rules as the other elements: sp before dp, zero means unset, and no X offset
            // means centered.
            if (uiConfig.getSloganSize() != 0) {
                brandText.setTextSize(uiConfig.getSloganSize());
            } else if (uiConfig.getSloganDpSize() != 0) {
                brandText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getSloganDpSize());
            }
            if (uiConfig.getSloganColor() != 0) {
                brandText.setTextColor(uiConfig.getSloganColor());
            }
            if (uiConfig.getSloganTopYOffset() != 0) {
                ViewLayoutUtils.setTopYOffset(brandText, uiConfig.getSloganTopYOffset());
            }
            if (uiConfig.getSloganBottomYOffset() != 0) {
                ViewLayoutUtils.setBottomYOffset(brandText, uiConfig.getSloganBottomYOffset());
            }
            if (uiConfig.getSloganXOffset() != 0) {
                ViewLayoutUtils.setXOffset(brandText, uiConfig.getSloganXOffset());
            } else {
                ViewLayoutUtils.centerHorizontal(brandText);
            }

        }
    }

    private void applyLogoStyle() {

        ImageView logoImage = (ImageView) findViewById(R.id.yd_iv_logo);
        if (logoImage != null) {
            int logoImageWidth = uiConfig.getLogoWidth();
            int logoImageHeight = uiConfig.getLogoHeight();
            // With only one of width and height set, the other defaults to 70 dp. For example,
            // width 0 and height 50 gives 70 by 50 dp.
            if (logoImageWidth != 0 || logoImageHeight != 0) {
                RelativeLayout.LayoutParams lp;
                if (logoImageWidth != 0 && logoImageHeight != 0) {
                    lp = new RelativeLayout.LayoutParams(ViewLayoutUtils.dpToPx(this, logoImageWidth), ViewLayoutUtils.dpToPx(this, logoImageHeight));
                } else if (logoImageWidth == 0) {
                    lp = new RelativeLayout.LayoutParams(ViewLayoutUtils.dpToPx(this, 70), ViewLayoutUtils.dpToPx(this, logoImageHeight));
                } else {
                    lp = new RelativeLayout.LayoutParams(ViewLayoutUtils.dpToPx(this, logoImageWidth), ViewLayoutUtils.dpToPx(this, 70));
                }
                // The new LayoutParams replaces the view's existing ones, including their rules
                // and margins, and the offset and centering calls follow it.
                logoImage.setLayoutParams(lp);
            }
            //设置y轴偏移
            if (uiConfig.getLogoTopYOffset() != 0) {
                ViewLayoutUtils.setTopYOffset(logoImage, uiConfig.getLogoTopYOffset());
            }
            if (uiConfig.getLogoBottomYOffset() != 0) {
                ViewLayoutUtils.setBottomYOffset(logoImage, uiConfig.getLogoBottomYOffset());
            }
            if (uiConfig.getLogoXOffset() != 0) {
                ViewLayoutUtils.setXOffset(logoImage, uiConfig.getLogoXOffset());
            } else {
                ViewLayoutUtils.centerHorizontal(logoImage);
            }
            //设置logo图片
            if (uiConfig.getLogoIconDrawable() != null) {
                logoImage.setImageDrawable(uiConfig.getLogoIconDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getLogoIconName())) {
                logoImage.setImageResource(resourceHelper.getDrawableId(uiConfig.getLogoIconName()));
            }
            // The logo is styled even when hidden. INVISIBLE keeps its space in the layout.
            if (uiConfig.isHideLogo()) {
                logoImage.setVisibility(View.INVISIBLE);
            }

        }

    }

    private void addAllCustomViews() {
        ArrayList<LoginUiHelper.CustomViewHolder> customViewHolderArrayList = uiConfig.getCustomViewHolders();
        // A null list adds nothing, and holders whose view is null are skipped.
        if (customViewHolderArrayList == null) {
            return;
        }
        for (LoginUiHelper.CustomViewHolder customViewHolder : customViewHolderArrayList) {
            if (customViewHolder.view != null) {
                addCustomView(customViewHolder);
            }
        }
    }

    private void addCustomView(LoginUiHelper.CustomViewHolder customViewHolder) {
        // A view can have only one parent, so one kept from an earlier page is detached first.
        if (customViewHolder.view.getParent() != null && (customViewHolder.view.getParent() instanceof ViewGroup)) {
            ((ViewGroup) customViewHolder.view.getParent()).removeView(customViewHolder.view);
        }
        // Position 1 is navigation, 0 is body and 2 is root. Any other value is not added, but it
        // still gets the click listener below.
        if (customViewHolder.position == 1) {
            navigationLayout.addView(customViewHolder.view);
        } else if (customViewHolder.position == 0) {
            bodyLayout.addView(customViewHolder.view);
        } else if (customViewHolder.position == 2) {
            rootLayout.addView(customViewHolder.view);
        }
        if (customViewHolder.view != null) {
            customViewHolder.view.setOnClickListener(new CustomViewClickListener(this, customViewHolder));
        }
    }

    static class CustomViewClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart = null;
        private final LoginUiHelper.CustomViewHolder viewHolder;
        /**
         * A weak reference, so a listener kept by a custom view does not keep the page in memory.
         */
        private final WeakReference<CmccLoginActivity> activityRef;

        static {
            initPointcut();
        }

        public CustomViewClickListener(CmccLoginActivity activity, LoginUiHelper.CustomViewHolder customViewHolder) {
            activityRef = new WeakReference<>(activity);
            viewHolder = customViewHolder;
        }

        static final void onCustomViewClick(CustomViewClickListener clickListener, View view, JoinPoint joinPoint) {
            // If the activity has been collected, activityRef.get() is null. The resulting
            // exception is caught and printed like any exception the listener throws.
            LoginUiHelper.CustomViewListener listener = clickListener.viewHolder.listener;
            if (listener != null) {
                try {
                    listener.onClick(clickListener.activityRef.get().getApplicationContext(), clickListener.viewHolder.view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private static void initPointcut() {
            Factory factory = new Factory("CmccLoginActivity.java", CustomViewClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.nis.quicklogin.ui.CmccLoginActivity$CustomViewClickListener", "android.view.View", "view", "", "void"), 0);
        }

        @Override
        public void onClick(View view) {
            // Same hand-off as the other listeners: this listener, the view and the join point go
            // to the around advice inside a CustomViewClickClosure.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AspectExecutor executor = AspectExecutor.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            executor.around(new CustomViewClickClosure(args).linkClosureAndJoinPoint(69648));
        }
    }

    /**
     * 将界面点击事件转发给接入方设置的点击事件监听
     */
    final void notifyClickEvent(int type, int event) {
        // Does nothing when there is no config or listener. Exceptions from the listener are
        // printed and ignored, so a failing listener does not break click handling.
        try {
            if (uiConfig != null && uiConfig.getClickEventListener() != null) {
                uiConfig.getClickEventListener().onClick(type, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
