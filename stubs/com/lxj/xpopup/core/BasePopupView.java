// Stand-in for XPopup's BasePopupView: shows its content in a full-screen dialog over the activity and dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** Holds the implementation layout; its size is kept within the popup's width and height limits. */
    private final FrameLayout box;
    private Dialog dialog;
    private boolean created, showing, destroyed;

    public BasePopupView(@NonNull Context context) {
        super(context);
        box = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getPopupWidth(), getMaxWidth()), limit(heightSpec, 0, getMaxHeight()));
            }
        };
        box.setClickable(true);
        addView(box, boxParams());
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** Where the content sits on the screen. */
    protected LayoutParams boxParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    public View getPopupContentView() {
        return box;
    }

    public View getPopupImplView() {
        return box.getChildCount() > 0 ? box.getChildAt(0) : null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private XPopupCallback callback() {
        return popupInfo.xPopupCallback;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public BasePopupView show() {
        Activity activity = activity();
        if (showing || destroyed || (activity != null && activity.isFinishing())) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) destroy();
                });
            }
            if (getImplLayoutId() != 0) {
                box.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, false));
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (callback() != null) callback().onCreated(this);
        }
        if (dialog == null) {
            Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog = d;
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A back press or an outside close of the dialog itself ends the popup the same way.
            d.setOnDismissListener(dismissed -> {
                if (showing && dialog == d && !d.isShowing()) dismiss();
            });
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        setBackgroundColor(popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : XPopup.getShadowBgColor());
        showing = true;
        dialog.show();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // onShow and the callback's onShow run here at once, before show() returns; XPopup itself
        // runs them only after its show animation has finished.
        doAfterShow();
        return this;
    }

    /** Runs once the popup is on screen. */
    protected void doAfterShow() {
        onShow();
        if (callback() != null) callback().onShow(this);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // onDismiss and the callback's onDismiss also run at once, inside dismiss(); XPopup itself
        // waits until its dismiss animation has ended.
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Ends the popup for good: it is dismissed, told onDestroy, and its lifecycle ends. */
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        dismiss();
        if (created) {
            onDestroy();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        dialog = null;
    }
}
