// Stand-in for XPopup's LoadingPopupView: a spinner with a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        // The title is only stored and is read in onCreate, so a title set after the popup has
        // been shown never appears. XPopup's setTitle also updates the text of a popup that is
        // already showing.
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context c = getContext();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (18 * dp);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC222222"));
        bg.setCornerRadius(10 * dp);
        root.setBackground(bg);
        root.addView(new ProgressBar(c));
        if (!TextUtils.isEmpty(title)) {
            TextView t = ConfirmPopupView.text(c, 14, Color.WHITE);
            t.setText(title);
            t.setPadding(0, (int) (10 * dp), 0, 0);
            root.addView(t);
        }
        ((android.view.ViewGroup) getPopupContentView()).addView(root);
    }
}
