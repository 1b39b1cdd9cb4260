// Stand-in for YiDun's UnifyUiConfig: how the one-click authorization page looks and whom it tells; built with UnifyUiConfig.Builder.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ActivityResultCallbacks;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.MaskNumberListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;

public class UnifyUiConfig {
    private int statusBarColor;
    private boolean statusBarDarkColor;
    private int navHeight;
    private int navTitleSize;
    private String navTitle;
    private String navBackIcon;
    private int navBackIconGravity;
    private int navTitleColor;
    private boolean navTitleBold;
    private int navBackIconMargin;
    private boolean hideLogo;
    private int maskNumberColor;
    private int maskNumberSize;
    private Typeface maskNumberTypeface;
    private int maskNumberTopYOffset;
    private int sloganSize;
    private int sloganColor;
    private int sloganTopYOffset;
    private String loginBtnText;
    private int loginBtnTextColor;
    private String loginBtnBackgroundRes;
    private int loginBtnWidth;
    private int loginBtnHeight;
    private int loginBtnTextSize;
    private int loginBtnTopYOffset;
    private LoginListener loginListener;
    private String privacyTextStart;
    private float privacyTextStartSize;
    private String protocolText;
    private String protocolLink;
    private String protocol2Text;
    private String protocol2Link;
    private String privacyTextEnd;
    private int privacyTextColor;
    private int privacyProtocolColor;
    private int privacySize;
    private int privacyBottomYOffset;
    private int privacyMarginLeft;
    private int privacyMarginRight;
    private int privacyTextMarginLeft;
    private boolean privacyTextGravityCenter;
    private int privacyTextLayoutGravity;
    private int privacyCheckBoxWidth;
    private int privacyCheckBoxHeight;
    private int checkBoxGravity;
    private boolean privacyState;
    private boolean hidePrivacySmh;
    private String checkedImageName;
    private String unCheckedImageName;
    private String backgroundImage;
    private boolean landscape;
    private ActivityLifecycleCallbacks activityLifecycleCallbacks;
    private ClickEventListener clickEventListener;
    private boolean dialogMode, bottomDialog;
    private int dialogWidth, dialogHeight, dialogX, dialogY;
    private String activityEnterAnimation, activityExitAnimation;
    private final ArrayList<LoginUiHelper.CustomViewHolder> customViewHolders = new ArrayList<>();

    public int getStatusBarColor() { return statusBarColor; }
    public boolean isStatusBarDarkColor() { return statusBarDarkColor; }
    public int getNavHeight() { return navHeight; }
    public int getNavTitleSize() { return navTitleSize; }
    public String getNavTitle() { return navTitle; }
    public String getNavBackIcon() { return navBackIcon; }
    public int getNavBackIconGravity() { return navBackIconGravity; }
    public int getNavTitleColor() { return navTitleColor; }
    public boolean isNavTitleBold() { return navTitleBold; }
    public int getNavBackIconMargin() { return navBackIconMargin; }
    public boolean isHideLogo() { return hideLogo; }
    public int getMaskNumberColor() { return maskNumberColor; }
    public int getMaskNumberSize() { return maskNumberSize; }
    public Typeface getMaskNumberTypeface() { return maskNumberTypeface; }
    public int getMaskNumberTopYOffset() { return maskNumberTopYOffset; }
    public int getSloganSize() { return sloganSize; }
    public int getSloganColor() { return sloganColor; }
    public int getSloganTopYOffset() { return sloganTopYOffset; }
    public String getLoginBtnText() { return loginBtnText; }
    public int getLoginBtnTextColor() { return loginBtnTextColor; }
    public String getLoginBtnBackgroundRes() { return loginBtnBackgroundRes; }
    public int getLoginBtnWidth() { return loginBtnWidth; }
    public int getLoginBtnHeight() { return loginBtnHeight; }
    public int getLoginBtnTextSize() { return loginBtnTextSize; }
    public int getLoginBtnTopYOffset() { return loginBtnTopYOffset; }
    public LoginListener getLoginListener() { return loginListener; }
    public String getPrivacyTextStart() { return privacyTextStart; }
    public float getPrivacyTextStartSize() { return privacyTextStartSize; }
    public String getProtocolText() { return protocolText; }
    public String getProtocolLink() { return protocolLink; }
    public String getProtocol2Text() { return protocol2Text; }
    public String getProtocol2Link() { return protocol2Link; }
    public String getPrivacyTextEnd() { return privacyTextEnd; }
    public int getPrivacyTextColor() { return privacyTextColor; }
    public int getPrivacyProtocolColor() { return privacyProtocolColor; }
    public int getPrivacySize() { return privacySize; }
    public int getPrivacyBottomYOffset() { return privacyBottomYOffset; }
    public int getPrivacyMarginLeft() { return privacyMarginLeft; }
    public int getPrivacyMarginRight() { return privacyMarginRight; }
    public int getPrivacyTextMarginLeft() { return privacyTextMarginLeft; }
    public boolean isPrivacyTextGravityCenter() { return privacyTextGravityCenter; }
    public int getPrivacyTextLayoutGravity() { return privacyTextLayoutGravity; }
    public int getPrivacyCheckBoxWidth() { return privacyCheckBoxWidth; }
    public int getPrivacyCheckBoxHeight() { return privacyCheckBoxHeight; }
    public int getCheckBoxGravity() { return checkBoxGravity; }
    public boolean isPrivacyState() { return privacyState; }
    public boolean isHidePrivacySmh() { return hidePrivacySmh; }
    public String getCheckedImageName() { return checkedImageName; }
    public String getUnCheckedImageName() { return unCheckedImageName; }
    public String getBackgroundImage() { return backgroundImage; }
    public boolean isLandscape() { return landscape; }
    public ActivityLifecycleCallbacks getActivityLifecycleCallbacks() { return activityLifecycleCallbacks; }
    public ClickEventListener getClickEventListener() { return clickEventListener; }
    public boolean isDialogMode() { return dialogMode; }
    public boolean isBottomDialog() { return bottomDialog; }
    public int getDialogWidth() { return dialogWidth; }
    public int getDialogHeight() { return dialogHeight; }
    public int getDialogX() { return dialogX; }
    public int getDialogY() { return dialogY; }
    public String getActivityEnterAnimation() { return activityEnterAnimation; }
    public String getActivityExitAnimation() { return activityExitAnimation; }
    public ArrayList<LoginUiHelper.CustomViewHolder> getCustomViewHolders() { return customViewHolders; }

    // Options the app never sets keep the page's defaults.
    public boolean getBackPressedAvailable() { return true; }
    public ActivityResultCallbacks getActivityResultCallbacks() { return null; }
    public String getBackgroundGif() { return null; }
    public Drawable getBackgroundGifDrawable() { return null; }
    public Drawable getBackgroundImageDrawable() { return null; }
    public View getBackgroundShadow() { return null; }
    public String getBackgroundVideo() { return null; }
    public String getBackgroundVideoImage() { return null; }
    public Drawable getBackgroundVideoImageDrawable() { return null; }
    public Drawable getCheckedImageDrawable() { return null; }
    public Drawable getUnCheckedImageNameDrawable() { return null; }
    public ViewGroup getLoadingView() { return null; }
    public boolean getLoadingVisible() { return true; }
    public Drawable getLoginBtnBackgroundDrawable() { return null; }
    public int getLoginBtnBottomYOffset() { return 0; }
    public int getLoginBtnTextDpSize() { return 0; }
    public int getLoginBtnXOffset() { return 0; }
    public int getLogoBottomYOffset() { return 0; }
    public int getLogoHeight() { return 0; }
    public Drawable getLogoIconDrawable() { return null; }
    public String getLogoIconName() { return null; }
    public int getLogoTopYOffset() { return 0; }
    public int getLogoWidth() { return 0; }
    public int getLogoXOffset() { return 0; }
    public String getMaskNumberBackgroundRes() { return null; }
    public int getMaskNumberBottomYOffset() { return 0; }
    public int getMaskNumberDpSize() { return 0; }
    public MaskNumberListener getMaskNumberListener() { return null; }
    public int getMaskNumberXOffset() { return 0; }
    public Drawable getNavBackIconDrawable() { return null; }
    public int getNavBackIconHeight() { return 25; }
    public int getNavBackIconWidth() { return 25; }
    public int getNavBackgroundColor() { return 0; }
    public int getNavTitleDpSize() { return 0; }
    public Drawable getNavTitleDrawable() { return null; }
    public int getNavTitleDrawablePadding() { return 0; }
    public boolean getPrivacyDialogAuto() { return false; }
    public String getPrivacyDialogText() { return null; }
    public float getPrivacyDialogTextSize() { return 0; }
    public int getPrivacyDpSize() { return 0; }
    public float getPrivacyLineSpacingAdd() { return 0; }
    public float getPrivacyLineSpacingMul() { return 0; }
    public int getPrivacyTopYOffset() { return 0; }
    public int getSloganBottomYOffset() { return 0; }
    public int getSloganDpSize() { return 0; }
    public int getSloganXOffset() { return 0; }
    public boolean isHideBackIcon() { return false; }
    public boolean isHideNav() { return false; }
    public boolean isHidePrivacyCheckBox() { return false; }

    public static class Builder {
        private final UnifyUiConfig c = new UnifyUiConfig();

        public Builder setStatusBarColor(int statusBarColor) { c.statusBarColor = statusBarColor; return this; }
        public Builder setStatusBarDarkColor(boolean statusBarDarkColor) { c.statusBarDarkColor = statusBarDarkColor; return this; }
        public Builder setNavigationHeight(int navHeight) { c.navHeight = navHeight; return this; }
        public Builder setNavTitleSize(int navTitleSize) { c.navTitleSize = navTitleSize; return this; }
        public Builder setNavigationTitle(String navTitle) { c.navTitle = navTitle; return this; }
        public Builder setNavigationIcon(String navBackIcon) { c.navBackIcon = navBackIcon; return this; }
        public Builder setNavigationIconGravity(int navBackIconGravity) { c.navBackIconGravity = navBackIconGravity; return this; }
        public Builder setNavigationTitleColor(int navTitleColor) { c.navTitleColor = navTitleColor; return this; }
        public Builder setNavTitleBold(boolean navTitleBold) { c.navTitleBold = navTitleBold; return this; }
        public Builder setNavigationIconMargin(int navBackIconMargin) { c.navBackIconMargin = navBackIconMargin; return this; }
        public Builder setHideLogo(boolean hideLogo) { c.hideLogo = hideLogo; return this; }
        public Builder setMaskNumberColor(int maskNumberColor) { c.maskNumberColor = maskNumberColor; return this; }
        public Builder setMaskNumberSize(int maskNumberSize) { c.maskNumberSize = maskNumberSize; return this; }
        public Builder setMaskNumberTypeface(Typeface maskNumberTypeface) { c.maskNumberTypeface = maskNumberTypeface; return this; }
        public Builder setMaskNumberTopYOffset(int maskNumberTopYOffset) { c.maskNumberTopYOffset = maskNumberTopYOffset; return this; }
        public Builder setSloganSize(int sloganSize) { c.sloganSize = sloganSize; return this; }
        public Builder setSloganColor(int sloganColor) { c.sloganColor = sloganColor; return this; }
        public Builder setSloganTopYOffset(int sloganTopYOffset) { c.sloganTopYOffset = sloganTopYOffset; return this; }
        public Builder setLoginBtnText(String loginBtnText) { c.loginBtnText = loginBtnText; return this; }
        public Builder setLoginBtnTextColor(int loginBtnTextColor) { c.loginBtnTextColor = loginBtnTextColor; return this; }
        public Builder setLoginBtnBackgroundRes(String loginBtnBackgroundRes) { c.loginBtnBackgroundRes = loginBtnBackgroundRes; return this; }
        public Builder setLoginBtnWidth(int loginBtnWidth) { c.loginBtnWidth = loginBtnWidth; return this; }
        public Builder setLoginBtnHeight(int loginBtnHeight) { c.loginBtnHeight = loginBtnHeight; return this; }
        public Builder setLoginBtnTextSize(int loginBtnTextSize) { c.loginBtnTextSize = loginBtnTextSize; return this; }
        public Builder setLoginBtnTopYOffset(int loginBtnTopYOffset) { c.loginBtnTopYOffset = loginBtnTopYOffset; return this; }
        public Builder setLoginListener(LoginListener loginListener) { c.loginListener = loginListener; return this; }
        public Builder setPrivacyTextStart(String privacyTextStart) { c.privacyTextStart = privacyTextStart; return this; }
        public Builder setPrivacyTextStartSize(float privacyTextStartSize) { c.privacyTextStartSize = privacyTextStartSize; return this; }
        public Builder setProtocolText(String protocolText) { c.protocolText = protocolText; return this; }
        public Builder setProtocolLink(String protocolLink) { c.protocolLink = protocolLink; return this; }
        public Builder setProtocol2Text(String protocol2Text) { c.protocol2Text = protocol2Text; return this; }
        public Builder setProtocol2Link(String protocol2Link) { c.protocol2Link = protocol2Link; return this; }
        public Builder setPrivacyTextEnd(String privacyTextEnd) { c.privacyTextEnd = privacyTextEnd; return this; }
        public Builder setPrivacyTextColor(int privacyTextColor) { c.privacyTextColor = privacyTextColor; return this; }
        public Builder setPrivacyProtocolColor(int privacyProtocolColor) { c.privacyProtocolColor = privacyProtocolColor; return this; }
        public Builder setPrivacySize(int privacySize) { c.privacySize = privacySize; return this; }
        public Builder setPrivacyBottomYOffset(int privacyBottomYOffset) { c.privacyBottomYOffset = privacyBottomYOffset; return this; }
        public Builder setPrivacyMarginLeft(int privacyMarginLeft) { c.privacyMarginLeft = privacyMarginLeft; return this; }
        public Builder setPrivacyMarginRight(int privacyMarginRight) { c.privacyMarginRight = privacyMarginRight; return this; }
        public Builder setPrivacyTextMarginLeft(int privacyTextMarginLeft) { c.privacyTextMarginLeft = privacyTextMarginLeft; return this; }
        public Builder setPrivacyTextGravityCenter(boolean privacyTextGravityCenter) { c.privacyTextGravityCenter = privacyTextGravityCenter; return this; }
        public Builder setPrivacyTextLayoutGravity(int privacyTextLayoutGravity) { c.privacyTextLayoutGravity = privacyTextLayoutGravity; return this; }
        public Builder setPrivacyCheckBoxWidth(int privacyCheckBoxWidth) { c.privacyCheckBoxWidth = privacyCheckBoxWidth; return this; }
        public Builder setPrivacyCheckBoxHeight(int privacyCheckBoxHeight) { c.privacyCheckBoxHeight = privacyCheckBoxHeight; return this; }
        public Builder setCheckBoxGravity(int checkBoxGravity) { c.checkBoxGravity = checkBoxGravity; return this; }
        public Builder setPrivacyState(boolean privacyState) { c.privacyState = privacyState; return this; }
        public Builder setHidePrivacySmh(boolean hidePrivacySmh) { c.hidePrivacySmh = hidePrivacySmh; return this; }
        public Builder setCheckedImageName(String checkedImageName) { c.checkedImageName = checkedImageName; return this; }
        public Builder setUnCheckedImageName(String unCheckedImageName) { c.unCheckedImageName = unCheckedImageName; return this; }
        public Builder setBackgroundImage(String backgroundImage) { c.backgroundImage = backgroundImage; return this; }
        public Builder setLandscape(boolean landscape) { c.landscape = landscape; return this; }
        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks activityLifecycleCallbacks) { c.activityLifecycleCallbacks = activityLifecycleCallbacks; return this; }
        public Builder setClickEventListener(ClickEventListener clickEventListener) { c.clickEventListener = clickEventListener; return this; }

        /** Sizes and offsets in dp. */
        public Builder setDialogMode(boolean dialogMode, int width, int height, int x, int y, boolean bottom) {
            c.dialogMode = dialogMode;
            c.dialogWidth = width;
            c.dialogHeight = height;
            c.dialogX = x;
            c.dialogY = y;
            c.bottomDialog = bottom;
            return this;
        }

        public Builder setActivityTranslateAnimation(String enterAnimation, String exitAnimation) {
            c.activityEnterAnimation = enterAnimation;
            c.activityExitAnimation = exitAnimation;
            return this;
        }

        /** position: 0 body, 1 navigation bar, 2 root. */
        public Builder addCustomView(View view, String viewId, int position, LoginUiHelper.CustomViewListener listener) {
            LoginUiHelper.CustomViewHolder holder = new LoginUiHelper.CustomViewHolder();
            holder.view = view;
            holder.position = position;
            holder.listener = listener;
            c.customViewHolders.add(holder);
            return this;
        }

        // Protocol links open in the browser, not in a page of the SDK's own, so these options have nothing to style.
        public Builder setProtocolPageNavTitle(String cmTitle, String cuTitle, String ctTitle) { return this; }
        public Builder setProtocolPageNavColor(int color) { return this; }
        public Builder setProtocolDialogMode(boolean dialogMode) { return this; }
        public Builder setProtocolBackgroundImage(String name) { return this; }

        public UnifyUiConfig build(Context context) {
            // The context is ignored, and every call returns the same object, so builder calls
            // made after build still change a config that was already handed out. YiDun's build
            // creates a new UnifyUiConfig from the builder on each call.
            return c;
        }
    }
}
