// Stand-in for YiDun's ActivityResultCallbacks: results that reach the authorization page.
package com.netease.nis.quicklogin.listener;

import android.content.Intent;

public interface ActivityResultCallbacks {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
