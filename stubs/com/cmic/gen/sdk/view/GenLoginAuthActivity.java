// Stand-in for the China Mobile SDK's authorization page: the given layout over the carrier's masked number, privacy box and login row.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class GenLoginAuthActivity extends Activity {
    private static int authLayoutId;
    private static CharSequence maskedNumber;
    private static Runnable onAuthorized;

    /** Set before the page opens: the layout placed on it, the number it shows and what a login with the privacy box ticked does. */
    public static void prepare(int layoutId, CharSequence number, Runnable authorized) {
        authLayoutId = layoutId;
        maskedNumber = number;
        onAuthorized = authorized;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout content = new RelativeLayout(this);
        content.setBackgroundColor(Color.WHITE);
        if (authLayoutId != 0) content.addView(LayoutInflater.from(this).inflate(authLayoutId, content, false));

        LinearLayout carrier = new LinearLayout(this);
        carrier.setOrientation(LinearLayout.VERTICAL);
        carrier.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout numberRow = new LinearLayout(this);
        TextView number = new TextView(this);
        number.setText(maskedNumber);
        number.setTextSize(24);
        numberRow.addView(number);
        LinearLayout privacyRow = new LinearLayout(this);
        CheckBox agree = new CheckBox(this);
        agree.setText("同意《中国移动认证服务条款》");
        privacyRow.addView(agree);
        carrier.addView(numberRow);
        carrier.addView(privacyRow);
        RelativeLayout.LayoutParams carrierParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        carrierParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(carrier, carrierParams);

        RelativeLayout login = new RelativeLayout(this);
        TextView loginText = new TextView(this);
        loginText.setText("本机号码一键登录");
        loginText.setTextColor(Color.WHITE);
        loginText.setBackgroundColor(Color.parseColor("#3882FF"));
        loginText.setGravity(Gravity.CENTER);
        login.addView(loginText, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap here only runs the callback given to prepare once the box is ticked. The China
        // Mobile SDK's page reads the masked number from the carrier itself and fetches a login
        // token, while this stub shows whatever number prepare received and requests no token.
        login.setOnClickListener(v -> {
            if (!agree.isChecked()) {
                Toast.makeText(this, "请先同意服务条款", Toast.LENGTH_SHORT).show();
            } else if (onAuthorized != null) {
                onAuthorized.run();
            }
        });
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        content.addView(login, loginParams);
        setContentView(content);
    }
}
