// Stand-in for YiDun's ClickEventListener: taps on the authorization page (1 privacy text, 2 checkbox, 3 back, 4 login).
package com.netease.nis.quicklogin.listener;

public interface ClickEventListener {
    void onClick(int viewType, int code);
}
