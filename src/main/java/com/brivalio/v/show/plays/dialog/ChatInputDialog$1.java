/*
 * Click handler for the chat input's send button. onClick wraps itself, the view and a join point
 * in a SendClickClosure and passes them to the AspectExecutor aspect, whose path leads to
 * onSendClick. There the text is read from the dialog's package-private inputEdit. Non-empty text
 * goes to the dialog's listener and then the dialog is dismissed, which also hides the keyboard.
 * Empty text only shows a prompt toast.
 */
package com.brivalio.v.show.plays.dialog;

import android.text.TextUtils;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;
import unnamed.ToastUtil;

class ChatInputDialog$1 implements View.OnClickListener {
    final ChatInputDialog dialog;
    ChatInputDialog$1(ChatInputDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Static so the closure can call it with the listener taken from its argument array; it reads
     * the text again when passing it to onSend.
     */
    static final void onSendClick(ChatInputDialog$1 clickListener,View view,JoinPoint joinPoint){
        if (!TextUtils.isEmpty(clickListener.dialog.inputEdit.getText().toString())) {
            clickListener.dialog.listener.onSend(clickListener.dialog.inputEdit.getText().toString());
            clickListener.dialog.dismiss();
        } else {
            ToastUtil.show("说点什么吧～～");
        }
    }

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    private static void initStaticPart(){
        Factory factory = new Factory("ChatInputDialog.java",ChatInputDialog$1.class);
        staticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.dialog.ChatInputDialog$2", "android.view.View", "v", "", "void"), 77);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

        // 经切面调用 onSendClick(this, view, joinPoint)
        AspectExecutor.aspectOf().aroundClick(new SendClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
