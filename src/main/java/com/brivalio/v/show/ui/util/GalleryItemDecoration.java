/*
 * Spaces horizontal list items by writing margins into each child's layout params instead of
 * filling outRect. Inner items get 10dp on each side. The first and last items get a side offset
 * derived from screen width and item width, so an end item can sit centred.
 */
package com.brivalio.v.show.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtils;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpacing = 10; // 默认值为10dp

    /**
     * Side offset in dp, computed lazily on the first call; zero means not yet computed.
     */
    private int sideOffset;

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5, which truncates to 28px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        // The offset is recomputed on every call while the result stays zero, e.g. when the item
        // is as wide as the screen.
        if (sideOffset == 0) {
            Context context = view.getContext();

            // Before layout the view's width is 0, so the 80dp floor applies. The free width is
            // halved below, e.g. 160dp free gives an 80dp margin at each end.
            int freeWidthDp = DisplayUtils.px2dp(context, getScreenWidth(context) - Math.max(DisplayUtils.dp2px(context, 80), view.getWidth()));

            sideOffset = freeWidthDp / 2;
        }


        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // 设置左边间距
        int left = (position == 0) ? dpToPx(sideOffset) : dpToPx(itemSpacing);

        // 设置右边间距
        int right = (position == itemCount - 1) ? dpToPx(sideOffset) : dpToPx(itemSpacing);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Top and bottom are 10 raw pixels, not converted from dp.
        params.setMargins(left, 10, right, 10);
        view.setLayoutParams(params);

        // The base call resets outRect to zero, so spacing comes only from the margins above.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
