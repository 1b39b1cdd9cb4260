// Stand-in for YiDun's LoginUiHelper: what the open authorization page is working with, and a handle on that page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class LoginUiHelper {
    private static final LoginUiHelper INSTANCE = new LoginUiHelper();
    private UnifyUiConfig uiConfig;
    private QuickLoginTokenListener tokenListener;
    private String sessionId;
    private LoginViewCallback viewCallback;

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    public interface LoginViewCallback {
        void closeActivity();

        void setPrivacyChecked(boolean checked);

        void removeCustomView(int position, View view);
    }

    /** A view the app adds to the page: position 0 body, 1 navigation bar, 2 root. */
    public static class CustomViewHolder {
        public View view;
        public int position;
        public CustomViewListener listener;
    }

    public static LoginUiHelper getInstance() {
        return INSTANCE;
    }

    /** Called before the page opens. */
    public void prepare(UnifyUiConfig uiConfig, QuickLoginTokenListener tokenListener, String sessionId) {
        this.uiConfig = uiConfig;
        this.tokenListener = tokenListener;
        this.sessionId = sessionId;
    }

    public UnifyUiConfig getUiConfig() {
        return uiConfig;
    }

    public QuickLoginTokenListener getTokenListener() {
        return tokenListener;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setViewCallback(LoginViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public LoginViewCallback getViewCallback() {
        return viewCallback;
    }
}
