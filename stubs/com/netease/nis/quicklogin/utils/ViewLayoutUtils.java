// Stand-in for YiDun's ViewLayoutUtils: places the authorization page's views and sizes its window.
package com.netease.nis.quicklogin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class ViewLayoutUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /** Sizes are in dp; the page sits centred, or at the bottom, over a dimmed screen. */
    public static void setDialogLayout(Activity activity, int width, int height, int x, int y, boolean bottom) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dpToPx(activity, width);
        lp.height = dpToPx(activity, height);
        lp.x = dpToPx(activity, x);
        lp.y = dpToPx(activity, y);
        lp.gravity = bottom ? Gravity.BOTTOM : Gravity.CENTER;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static void setOrientation(Activity activity, boolean landscape) {
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (color != 0) activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static ArrayList<View> getAllChildViews(View view) {
        ArrayList<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.add(group.getChildAt(i));
                views.addAll(getAllChildViews(group.getChildAt(i)));
            }
        }
        return views;
    }

    private static RelativeLayout.LayoutParams relative(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) lp : null;
    }

    /** Offsets are in dp from the top, bottom or left of the view's container. */
    public static void setTopYOffset(View view, int offset) {
        RelativeLayout.LayoutParams lp = relative(view);
        if (lp == null) return;
        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.topMargin = dpToPx(view.getContext(), offset);
        view.setLayoutParams(lp);
    }

    public static void setBottomYOffset(View view, int offset) {
        RelativeLayout.LayoutParams lp = relative(view);
        if (lp == null) return;
        lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dpToPx(view.getContext(), offset);
        view.setLayoutParams(lp);
    }

    public static void setXOffset(View view, int offset) {
        RelativeLayout.LayoutParams lp = relative(view);
        if (lp == null) return;
        lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.leftMargin = dpToPx(view.getContext(), offset);
        view.setLayoutParams(lp);
    }

    public static void centerHorizontal(View view) {
        RelativeLayout.LayoutParams lp = relative(view);
        if (lp == null) return;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(lp);
    }

    public static void centerLayout(View view) {
        centerHorizontal(view);
    }

    public static void setLeftMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.leftMargin = dpToPx(view.getContext(), margin);
        view.setLayoutParams(lp);
    }

    public static void setRightMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.rightMargin = dpToPx(view.getContext(), margin);
        view.setLayoutParams(lp);
    }
}
