// Stand-in for YiDun's Captcha: a small challenge dialog: a challenge the user completes passes, unless a test says it fails.
package com.netease.nis.captcha;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Captcha {
    public enum CloseType {USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE}

    private static final Captcha INSTANCE = new Captcha();
    private static boolean passes = true;
    private static final Set<String> issued = new HashSet<>();
    private CaptchaConfiguration config;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    /** Tells the stand-in whether the user passes the challenges from now on; until told, they pass. */
    public static synchronized void setPasses(boolean pass) {
        passes = pass;
    }

    /** The check the backend makes: whether this validate string came from a passed challenge of that captcha. */
    public static synchronized boolean checkValidate(String captchaId, String validate) {
        return issued.contains(captchaId + ":" + validate);
    }

    public Captcha init(CaptchaConfiguration configuration) {
        config = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration c = config;
        if (c == null || c.listener == null) return;
        if (TextUtils.isEmpty(c.captchaId) || !(c.context instanceof Activity)) {
            c.listener.onError(501, "captchaId or activity missing");
            return;
        }
        // The no-sense mode lets a user it trusts through without a challenge.
        if (c.mode == CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE && isPassing()) {
            c.listener.onReady();
            pass(c);
            return;
        }
        Dialog dialog = new Dialog(c.context);
        LinearLayout root = new LinearLayout(c.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (20 * c.context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(c.context);
        tip.setText("请完成安全验证");
        tip.setTextColor(Color.parseColor("#333333"));
        Button verify = new Button(c.context);
        verify.setText("点击完成验证");
        Button close = new Button(c.context);
        close.setText("关闭");
        root.addView(tip);
        root.addView(verify);
        root.addView(close);
        dialog.setContentView(root);
        verify.setOnClickListener(v -> {
            if (isPassing()) {
                dialog.setOnCancelListener(null);
                dialog.dismiss();
                pass(c);
            } else {
                tip.setText("验证失败，请重试");
                c.listener.onValidate("false", "", "验证失败");
            }
        });
        close.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> c.listener.onClose(CloseType.USER_CLOSE));
        dialog.show();
        c.listener.onReady();
    }

    private static synchronized boolean isPassing() {
        return passes;
    }

    private static void pass(CaptchaConfiguration c) {
        // The validate string here is a random UUID, known only to this process; YiDun's real SDK
        // gets it from YiDun's servers, and a backend checks it with YiDun's verify service.
        String validate = UUID.randomUUID().toString();
        synchronized (Captcha.class) {
            issued.add(c.captchaId + ":" + validate);
        }
        c.listener.onValidate("true", validate, "验证成功");
        c.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
    }
}
