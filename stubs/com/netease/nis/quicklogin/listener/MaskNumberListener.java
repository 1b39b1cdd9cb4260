// Stand-in for YiDun's MaskNumberListener: hands the app the view showing the masked number.
package com.netease.nis.quicklogin.listener;

import android.widget.TextView;

public interface MaskNumberListener {
    void onGetMaskNumber(TextView maskNumberView, String maskNumber);
}
