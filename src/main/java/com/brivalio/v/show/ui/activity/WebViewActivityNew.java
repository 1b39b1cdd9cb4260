/*
 * Shows a web page inside the app in a JLWebView, with an optional header bar, back and close
 * buttons, and JavaScript bridges for page navigation, login, payment and events. The static start
 * methods pack the URL, title and display flags into Intent extras. initView reads them back in
 * receiveMessage before initWebView builds the views, so the fields are set before they are used.
 * The activity is also the WebLoadingListener: it drives the progress bar and, for URLs marked
 * is_android_bg, puts an auto-scrolling list behind a transparent web view. Back either steps
 * through the web history or finishes, and every finish posts an ActivityFinishEvent.
 */
package com.brivalio.v.show.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.event.ActivityFinishEvent;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.brivalio.v.show.jsinterface.QuickLoginJsInterface;
import com.brivalio.v.show.scroll_recycler.AutoPollAdapter;
import com.brivalio.v.show.scroll_recycler.AutoPollRecyclerView;
import com.brivalio.v.show.web.interfaces.AndroidEventJsInterface;
import com.brivalio.v.show.web.interfaces.b.RetainCancelPayJsInterface;
import com.brivalio.v.show.web.interfaces.b.RetainVipCenterCloseJsInterface;

import org.greenrobot.eventbus.EventBus;

import unnamed.WebLoadingListener;
import unnamed.LogUtil;
import unnamed.Analytics;
import unnamed.PayUtil;

/**
 * @Description app 内的 webview
 */
public class WebViewActivityNew extends BaseNoDbActivity<WebViewNewViewModel> implements WebLoadingListener {
    private RelativeLayout webViewLayout;
    ProgressBar progressBar;
    private RelativeLayout headerLayout;
    private JLWebView webView;
    /**
     * These defaults last only until receiveMessage runs; title and taskType become null when
     * their extras are absent.
     */
    private String title = "查看详情", url = "", taskType = "";
    /**
     * The start methods here never put a position extra, so sourcePosition reads 0 unless the
     * Intent was built elsewhere.
     */
    private int sceneId = 0, sourcePosition;
    private Context context;
    private boolean showHeader;
    private boolean statusDark;
    private boolean showCloseButton;
    /**
     * Taken from the retain extra and handed to PagerJsInterface when the bridges are set up.
     */
    private boolean retain;
    private AutoPollRecyclerView autoPollRecyclerView;
    private RetainCancelPayJsInterface payJsInterface;
    private PayUtil payUtil;

    /**
     * 启动 webview
     *
     * @param context
     * @param url             地址
     * @param title           标题
     * @param isShowClose     是否显示关闭按钮
     * @param isShow          是否不隐藏标题
     * @param statusDark      状态栏文字颜色
     * @param sceneId         场景Id
     * @param actionType      操作类型
     * @param retainVipCenter 是否开启vip中心拦截
     */
    public static void startWebView(Context context, String url, String title, boolean isShowClose,
                                    boolean isShow,
                                    boolean statusDark,
                                    int sceneId,
                                    int actionType,
                                    boolean retainVipCenter) {
        // A null context returns quietly, and nothing is started.
        if (context == null) return;
        Intent intent = new Intent(context, WebViewActivityNew.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("isShowClose", isShowClose);
        intent.putExtra("isShow", isShow);
        intent.putExtra("statusDark", statusDark);
        intent.putExtra("retain", retainVipCenter);
        // A negative sceneId leaves the extra out, so receiveMessage falls back to its default;
        // for example, -1 arrives as 0.
        if (sceneId >= 0) {
            intent.putExtra("sceneId", sceneId);
        }
        intent.putExtra("actionType", actionType);
        context.startActivity(intent);
    }

    /**
     * 启动 webview
     *
     * @param context
     * @param url         地址
     * @param title       标题
     * @param isShowClose 是否显示关闭按钮
     * @param isShow      是否不隐藏标题
     * @param statusDark  状态栏文字颜色
     */
    public static void startSimple(Context context, String url, String title, boolean isShowClose, boolean isShow, boolean statusDark) {
        // Passes sceneId 0 and actionType 0; startWithScene then adds retain false.
        startWithScene(context, url, title, isShowClose, isShow, statusDark, 0, 0);
    }

    /**
     * 启动 webview
     *
     * @param context
     * @param url         地址
     * @param title       标题
     * @param isShowClose 是否显示关闭按钮
     * @param isShow      是否不隐藏标题
     * @param statusDark  状态栏文字颜色
     * @param sceneId     场景Id
     * @param actionType  操作类型
     */
    public static void startWithScene(Context context, String url, String title, boolean isShowClose, boolean isShow, boolean statusDark, int sceneId, int actionType) {
        // The VIP-center interception flag is always false on this path.
        startWebView(context, url, title, isShowClose, isShow, statusDark, sceneId, actionType, false);
    }

    /**
     * 启动 webview 支持 activity callback
     *
     * @param context
     * @param url         地址
     * @param title       标题
     * @param isShowClose 是否显示关闭按钮
     * @param isShow      是否不隐藏标题
     * @param statusDark  状态栏文字颜色
     * @param sceneId     场景Id
     * @param actionType  操作类型
     * @param launcher    activity callback
     */
    public static void startForResult(Context context, String url, String title, String taskName, boolean isShowClose, boolean isShow, boolean statusDark, int sceneId, int actionType, Boolean keepVipCenterOverlay, ActivityResultLauncher<Intent> launcher) {
        // keepVipCenterOverlay is a Boolean object, so it may be null; receiveMessage then reads
        // retain as false.
        if (context == null) return;
        Intent intent = new Intent(context, WebViewActivityNew.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        intent.putExtra("Task", taskName);
        intent.putExtra("isShowClose", isShowClose);
        intent.putExtra("isShow", isShow);
        intent.putExtra("statusDark", statusDark);
        intent.putExtra("retain", keepVipCenterOverlay);
        if (sceneId >= 0) {
            intent.putExtra("sceneId", sceneId);
        }
        intent.putExtra("actionType", actionType);
        // With no launcher the page opens with a plain startActivity, and no result comes back to
        // the caller.
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        // receiveMessage must run before initWebView, which reads showHeader, title, url, retain
        // and sceneId.
        receiveMessage();
        initWebView();
        ImageView backIV = findViewById(R.id.btn_back);
        ImageView closeIV = findViewById(R.id.closeIv);
        backIV.setVisibility(View.VISIBLE);
        // showCloseButton is true when the isShowClose extra is absent, so the close button shows
        // by default.
        closeIV.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        // Both listeners pass through the aspect. Back ends in goBackOrFinish and close ends in
        // finish.
        backIV.setOnClickListener(new BackClickListener(this));
        closeIV.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Goes back one entry in the web history when canBack allows it; otherwise the activity
     * closes.
     */
    final void goBackOrFinish() {
        if (!canBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    private boolean canBack() {
        // This is false when the web view is gone or has no history. A null current URL still
        // counts as able to go back.
        if (webView != null && webView.canGoBack()) {
            // 从vip中心返回不触发退回上一页
            return webView.getUrl() == null || !webView.getUrl().contains("pages/vipDetails/vipDetails");
        }
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_wb_layout;
    }

    @Override
    public void createObserver() {
        super.createObserver();
    }


    private void initImmersionBar() {
        // Used when the header is shown: a colored status bar, content kept below the system bars,
        // and light status text.
        ImmersionBar.with(this)
                .statusBarColor(R.color.mainColor)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .navigationBarColor("#ffffff")
                .navigationBarColorTransform("#ffffff")
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    public void initImmersionBarTransform() {
        // Used when the header is hidden: the status bar is transparent, content draws under it,
        // and statusDark picks the text color.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .keyboardEnable(true)
                .navigationBarColor("#ffffff")
                .navigationBarColorTransform("#ffffff")
                .statusBarDarkFont(statusDark, 0.2f)
                .init();
    }

    private void initWebView() {
        webViewLayout = findViewById(R.id.fl_web_view_layout);
        headerLayout = findViewById(R.id.header_lay);
        // showHeader may already have been forced false in receiveMessage for launcher URLs.
        if (showHeader) {
            initImmersionBar();
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            // 沉浸状态栏
            initImmersionBarTransform();
            headerLayout.setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.id_progress);
        TextView titleTV = findViewById(R.id.title);
        webView = new JLWebView(this, this);
        //设置title值
        titleTV.setText(title);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        PagerJsInterface pagerJsInterface = new PagerJsInterface(this, webView, this.retain);
        // Kept in a field because PagerJsInterface.hasPay reads the payment state from it.
        payJsInterface = new RetainCancelPayJsInterface(this, webView, sceneId);
        // Pages reach the bridges by these names, so renaming one breaks every page call that uses
        // it.
        webView.addJavascriptInterface(pagerJsInterface, "android");
        webView.addJavascriptInterface(new QuickLoginJsInterface(this, webView), "androidLogin");
        webView.addJavascriptInterface(payJsInterface, "androidPay");
        webView.addJavascriptInterface(new AndroidEventJsInterface(), "androidEvent");

        webView.setWebLoadingListener(this);
        LogUtil.log("WebViewActivityNew", "loadUrl = " + url);
        // The container is cleared so it holds only this web view; onPageFinished may later add
        // the background list at index 0.
        webViewLayout.removeAllViews();
        webViewLayout.addView(webView);
    }

    private void receiveMessage() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra("Title");
                intent.getStringExtra("drama_name");
                taskType = intent.getStringExtra("Task");
                intent.getIntExtra("ViewTime", 0);
                intent.getBooleanExtra("HasGot", false);
                // Turns HTML-escaped ampersands back into plain ones, so a?x=1&amp;y=2 becomes
                // a?x=1&y=2. If the Url extra is missing, replace throws and the catch below
                // swallows it: url stays empty and every field read after this line keeps its
                // default.
                url = intent.getStringExtra("Url").replace("&amp;", "&");
                // With the extras absent, the header and close button show and the status text is
                // dark.
                showHeader = intent.getBooleanExtra("isShow", true);
                statusDark = intent.getBooleanExtra("statusDark", true);
                showCloseButton = intent.getBooleanExtra("isShowClose", true);
                retain = intent.getBooleanExtra("retain", false);
                sceneId = intent.getIntExtra("sceneId", 0);
                intent.getIntExtra("actionType", 0);
                sourcePosition = intent.getIntExtra("position", 0);
                LogUtil.log("WebViewActivityNew", "接收首页的 Title  = " + title + " mPosition = " + sourcePosition + " mType = " + taskType);
                LogUtil.log("WebViewActivityNew", "接收首页的 Url  = " + url);
                // The analytics event is logged each time the activity reads its intent, before
                // any URL check.
                Analytics.getInstance().onEvent(this, "count_into_webview");
                // Launcher URLs always hide the header, whatever isShow said.
                if (!TextUtils.isEmpty(url) && url.contains("youhui.launcher.")) {
                    showHeader = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (progressBar == null) return;
        // Below 100 the bar follows the progress. At 100 it hides, and onPageStarted shows it
        // again for the next load.
        if (newProgress < 100) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // This checks the URL the activity was started with, not the page that just finished. The
        // null check means the list is added once, even though pages finish many times.
        if (this.url.contains("is_android_bg") && autoPollRecyclerView == null) {
            autoPollRecyclerView = new AutoPollRecyclerView(this);
            autoPollRecyclerView.setBackgroundColor(context.getColor(R.color.color_666666));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            autoPollRecyclerView.setLayoutParams(params);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                    false);
            autoPollRecyclerView.setLayoutManager(linearLayoutManager);
            AutoPollAdapter autoPollAdapter = new AutoPollAdapter(getApplicationContext());
            autoPollRecyclerView.setAdapter(autoPollAdapter);
            autoPollRecyclerView.start();
            // The web view is made transparent and the list goes in at index 0, under the web
            // view, so it shows through behind the page.
            this.webView.setBackgroundColor(Color.TRANSPARENT);
            webViewLayout.addView(autoPollRecyclerView, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            Uri[] results = null;
            // Anything but RESULT_OK with a data string passes null. Otherwise a one-element array
            // with the parsed Uri is passed.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            webView.dataCallback(results);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed, taken out of the layout, then set to null, so the later null
        // checks in onPause, onResume and canBack skip it.
        if (webView != null) {
            webView.destroy();
            webViewLayout.removeView(webView);
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Posted on every close path, including the close button and back with no history, before
        // the activity really finishes.
        EventBus.getDefault().post(new ActivityFinishEvent("WebViewActivityNew"));
        if (payUtil != null) {
            payUtil.release();
        }
        super.finish();
    }

    /**
     * The bridge exposed as android. On top of the VIP-center close handling it inherits, it opens
     * new pages and reports whether payment was started.
     */
    private class PagerJsInterface extends RetainVipCenterCloseJsInterface {

        public PagerJsInterface(@NonNull ComponentActivity host, @NonNull WebView webView, boolean retain) {
            super(host, webView, retain);
        }

        private void openPage(String url, String title, boolean isShowCloseButton, boolean isShow, boolean statusDark) {
            startSimple(WebViewActivityNew.this, url, title, isShowCloseButton, isShow, statusDark);
        }

        /**
         * 是否拉过起支付
         */
        @Override
        public boolean hasPay() {
            // Delegates to the payment bridge, so both bridges give the same answer.
            return payJsInterface.getHasPay();
        }

        /**
         * 在 UI 线程打开新页面
         */
        @JavascriptInterface
        public void openNewPager(String url, String title, boolean isShowCloseButton, boolean isShow, boolean statusDark) {
            // JavascriptInterface methods are called off the UI thread, so the start is posted to
            // it. Each call opens another instance of this activity through startSimple, with
            // sceneId 0 and retain false.
            runOnUiThread(() -> openPage(url, title, isShowCloseButton, isShow, statusDark));
        }
    }
}
