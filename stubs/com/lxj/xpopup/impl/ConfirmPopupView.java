// Stand-in for XPopup's ConfirmPopupView: a title, a message and cancel/confirm buttons, in its own look or a bound layout.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private CharSequence title, content, cancelText, confirmText;
    public boolean isHideCancel;
    TextView tv_title, tv_content, tv_cancel, tv_confirm;

    /** bindLayoutId 0 uses the built-in look; a bound layout names its views tv_title, tv_content, tv_cancel and tv_confirm. */
    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) {
            buildDefault();
        } else {
            tv_title = find("tv_title");
            tv_content = find("tv_content");
            tv_cancel = find("tv_cancel");
            tv_confirm = find("tv_confirm");
        }
        if (tv_title != null) {
            if (TextUtils.isEmpty(title)) tv_title.setVisibility(GONE);
            else tv_title.setText(title);
        }
        if (tv_content != null) {
            if (TextUtils.isEmpty(content)) tv_content.setVisibility(GONE);
            else tv_content.setText(content);
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);
            if (isHideCancel) tv_cancel.setVisibility(GONE);
            tv_cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tv_confirm.setText(confirmText);
            // Here the confirm button always dismisses the popup. In XPopup, confirm dismisses
            // only when the popup's autoDismiss option is on, which is the default, while cancel
            // always dismisses.
            tv_confirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    private TextView find(String name) {
        View v = findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
        return v instanceof TextView ? (TextView) v : null;
    }

    private void buildDefault() {
        Context c = getContext();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * dp);
        root.setPadding(pad, pad, pad, (int) (8 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        root.setBackground(bg);
        tv_title = text(c, 18, Color.parseColor("#222222"));
        tv_title.setGravity(Gravity.CENTER);
        tv_content = text(c, 15, Color.parseColor("#555555"));
        tv_content.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        tv_cancel = text(c, 16, Color.parseColor("#666666"));
        tv_cancel.setText("取消");
        tv_confirm = text(c, 16, Color.parseColor("#1E88E5"));
        tv_confirm.setText("确定");
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        for (TextView b : new TextView[]{tv_cancel, tv_confirm}) {
            b.setPadding(pad, (int) (10 * dp), 0, (int) (10 * dp));
            buttons.addView(b);
        }
        root.addView(tv_title);
        root.addView(tv_content);
        root.addView(buttons);
        ((android.view.ViewGroup) getPopupContentView()).addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static TextView text(Context c, int sp, int color) {
        TextView t = new TextView(c);
        t.setTextSize(sp);
        t.setTextColor(color);
        return t;
    }
}
