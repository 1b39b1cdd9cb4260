// Stand-in for YiDun's PlayerView: a background video for the authorization page, with a picture shown until it plays.
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.VideoView;

public class PlayerView extends VideoView {
    private Uri uri;

    public PlayerView(Context context) {
        super(context);
    }

    @Override
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        super.setVideoURI(uri);
    }

    /** Opens the video again, e.g. after stopPlayback. */
    public void prepare() {
        if (uri != null) super.setVideoURI(uri);
    }

    public void setLoadingImageResId(Drawable drawable) {
        setBackground(drawable);
    }

    public void setLoadingImageResId(int resId) {
        if (resId != 0) setBackgroundResource(resId);
    }

    @Override
    public void start() {
        super.start();
        setBackground(null);
    }
}
