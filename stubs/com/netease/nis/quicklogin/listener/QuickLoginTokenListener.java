// Stand-in for YiDun's QuickLoginTokenListener: the answer to a one-click login.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    /** The user left the authorization page. */
    default void onCancelGetToken() {
    }

    /** The authorization page could not be built; the login has failed. */
    default void onGetMobileNumberError(String YDToken, String msg) {
        onGetTokenError(YDToken, msg);
    }
}
