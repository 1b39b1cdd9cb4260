// Stand-in for YiDun's FastClickButton: the login button, which takes no taps while a login is under way.
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FastClickButton extends Button {
    public FastClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        setEnabled(!loading);
    }
}
