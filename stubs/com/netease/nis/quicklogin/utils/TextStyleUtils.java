// Stand-in for YiDun's TextStyleUtils: the privacy line of the authorization page, with its protocol links.
package com.netease.nis.quicklogin.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

import java.lang.ref.WeakReference;

public class TextStyleUtils {
    private static final String[] OPERATOR_TERMS = {"《中国移动认证服务条款》", "《联通统一认证服务条款》", "《天翼账号服务与隐私协议》"};

    public static boolean isRefPresent(WeakReference<?> ref) {
        return ref != null && ref.get() != null;
    }

    /** type is the operator: 0 China Mobile, 1 China Unicom, 2 China Telecom. */
    public static void applyTextStyle(int type, UnifyUiConfig config, TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String start = config.getPrivacyTextStart() != null ? config.getPrivacyTextStart() : "登录即同意";
        text.append(start);
        if (config.getPrivacyTextStartSize() > 0) {
            text.setSpan(new AbsoluteSizeSpan((int) config.getPrivacyTextStartSize(), true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        appendTerms(type, config, text);
        if (config.getPrivacyTextEnd() != null) text.append(config.getPrivacyTextEnd());
        if (config.getPrivacyTextColor() != 0) textView.setTextColor(config.getPrivacyTextColor());
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static CharSequence buildPrivacyMessage(int type, UnifyUiConfig config, String prefix, String suffix) {
        SpannableStringBuilder text = new SpannableStringBuilder(prefix);
        appendTerms(type, config, text);
        return text.append(suffix);
    }

    private static void appendTerms(int type, UnifyUiConfig config, SpannableStringBuilder text) {
        append(config, text, OPERATOR_TERMS[type], null);
        if (!TextUtils.isEmpty(config.getProtocolText())) {
            text.append("和");
            append(config, text, config.getProtocolText(), config.getProtocolLink());
        }
        if (!TextUtils.isEmpty(config.getProtocol2Text())) {
            text.append("、");
            append(config, text, config.getProtocol2Text(), config.getProtocol2Link());
        }
    }

    private static void append(UnifyUiConfig config, SpannableStringBuilder text, String name, String link) {
        if (config.isHidePrivacySmh()) name = name.replace("《", "").replace("》", "");
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TextUtils.isEmpty(link)) return;
                try {
                    widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (config.getPrivacyProtocolColor() != 0) ds.setColor(config.getPrivacyProtocolColor());
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
