// Stand-in for YiDun's GifView: a background picture for the authorization page (shown still; nothing here decodes GIF frames).
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setGifDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setGifResId(int resId) {
        setImageResource(resId);
    }
}
