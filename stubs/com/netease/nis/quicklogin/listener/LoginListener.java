// Stand-in for YiDun's LoginListener: asked when login is tapped before the privacy box is ticked.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    /** True when the listener handles it; otherwise the page asks the user itself. */
    boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin);
}
