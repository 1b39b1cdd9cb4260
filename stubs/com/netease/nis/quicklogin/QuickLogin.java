// Stand-in for YiDun's QuickLogin: prefetches a masked number for a SIM it is told about and, on the carrier page, issues a token pair for it.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private static String simNumber;
    /** Token pairs issued and not yet checked, with the number each stands for. */
    private static final Map<String, String> issued = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String businessId;
    private UnifyUiConfig uiConfig;
    private String prefetchToken;
    private String prefetchNumber;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /** Tells the stand-in which number the phone's SIM has (null: no SIM). */
    public static synchronized void setSimNumber(String number) {
        simNumber = number;
    }

    /** The check the backend makes: the number a token pair stands for, or null; a pair can be checked once. */
    public static synchronized String checkToken(String token, String accessCode) {
        return issued.remove(token + ":" + accessCode);
    }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    /**
     * In this stub the number comes from setSimNumber and the result is posted to the main thread.
     * The real YiDun SDK asks the carrier over the mobile network and gets back a number that is
     * already masked.
     */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String token = UUID.randomUUID().toString();
        String number;
        synchronized (QuickLogin.class) {
            number = simNumber;
        }
        main.post(() -> {
            if (TextUtils.isEmpty(businessId)) {
                listener.onGetMobileNumberError(token, "businessId is empty");
            } else if (number == null || number.length() < 7) {
                listener.onGetMobileNumberError(token, "no SIM card");
            } else {
                prefetchToken = token;
                prefetchNumber = number;
                listener.onGetMobileNumberSuccess(token, mask(number));
            }
        });
    }

    /** Opens the carrier's authorization page for the prefetched number. */
    public void onePass(QuickLoginTokenListener listener) {
        String token = prefetchToken;
        String number = prefetchNumber;
        if (token == null) {
            main.post(() -> listener.onGetTokenError("", "prefetch the number first"));
            return;
        }
        LoginUiHelper.getInstance().prepare(uiConfig, listener, token);
        GenLoginAuthActivity.prepare(R.layout.yd_login_stubs, mask(number), () -> {
            String accessCode = UUID.randomUUID().toString();
            synchronized (QuickLogin.class) {
                issued.put(token + ":" + accessCode, number);
            }
            main.post(() -> listener.onGetTokenSuccess(token, accessCode));
        });
        context.startActivity(new Intent(context, CmccLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String mask(String number) {
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    public void quitActivity() {
        LoginUiHelper.LoginViewCallback page = LoginUiHelper.getInstance().getViewCallback();
        if (page != null) page.closeActivity();
    }

    public void setPrivacyState(boolean checked) {
        LoginUiHelper.LoginViewCallback page = LoginUiHelper.getInstance().getViewCallback();
        if (page != null) page.setPrivacyChecked(checked);
    }
}
