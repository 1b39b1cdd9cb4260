/*
 * Bottom-sheet text input that sits just above the soft keyboard. onCreateView inflates the layout
 * and bindViews wires the send button to ChatInputDialog$1, which reads inputEdit and calls
 * listener. onResume shows the keyboard 100 ms later. A global layout listener moves the sheet's
 * parent each time the visible frame changes after the first measurement. dismiss always hides the
 * keyboard after closing.
 */
package com.brivalio.v.show.plays.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivalio.v.show.R;

import unnamed.KeyboardUtil;
import unnamed.ScreenUtil;

/**
 * 底部输入对话框
 */

public class ChatInputDialog extends BottomSheetDialogFragment {

    private LinearLayout bottomLayout;
    private TextView sendView;
    /**
     * Package-private so ChatInputDialog$1 can read the typed text.
     */
    EditText inputEdit;

    /**
     * Zero means no layout pass has been measured yet. It is set on the first pass only and never
     * updated after that.
     */
    private int lastBottom = 0;
    /**
     * Called by ChatInputDialog$1 with the non-empty text; setListener must be called before the
     * user taps send.
     */
    public OnSendListener listener;

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the keyboard is hidden even though the dialog is already
        // going away.
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet style; it must come before the dialog is created in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomSheetDialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_chat_input, container, false);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        //弹出软键盘
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delayed by 100 ms, which gives the dialog window time to be attached before the
                // keyboard is requested for inputEdit.
                KeyboardUtil.showKeyboard(getActivity(), inputEdit);
            }
        }, 100);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }


    private void bindViews(View contentView) {
        //紧紧贴在键盘上方
        bottomLayout = contentView.findViewById(R.id.ll_bottom);
        sendView = contentView.findViewById(R.id.tv_send);
        inputEdit = contentView.findViewById(R.id.et_send);

        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        adjustForKeyboard(bottomLayout);
        sendView.setOnClickListener(new ChatInputDialog$1(this));
    }

    public void setListener(OnSendListener listener) {
        this.listener = listener;
    }


    public interface OnSendListener {
        void onSend(String content);
    }

    public void adjustForKeyboard(final View layout) {
        if (layout == null) return;

        // 获取当前页面布局的可用空间
        // Added once per bindViews call and never removed.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Called on every layout change of the window, including when the keyboard opens
                // or closes.
                Rect frame = new Rect();
                // 当前页面的可见大小
                layout.getWindowVisibleDisplayFrame(frame);
                // 当前可见高度
                int bottom = frame.bottom;
                // The first pass only records the bottom edge; the next passes reposition the
                // sheet.
                if(lastBottom == 0) {
                    lastBottom = bottom;
                } else {
                    View dragViewRoot = getView();
                    if (null == dragViewRoot) return;
                    View parent = (View) dragViewRoot.getParent();
                    if (null == parent) return;
                    parent.setX(0);
                    // For example, with bottom 1200 and layout height 150, 150*2 gives 300 as an
                    // int, divided by 3.0f gives 100.0f, times 2.0f gives 200. Y is then 1200 −
                    // 200 − dp2px(9) pixels.
                    parent.setY(bottom - layout.getHeight() * 2 / 3.0f * 2.0f - ScreenUtil.dp2px(getContext(), 9.0f));
                }
            }
        });
    }
}
