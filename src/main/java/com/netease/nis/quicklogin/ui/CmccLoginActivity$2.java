/*
 * Click listener for the page's own login button, which applyLayoutConfig installs after hiding
 * the original login layout. Like the other listeners, onClick wraps itself, the view and a join
 * point in a LoginButtonClickClosure for the AspectExecutor around advice. onLoginButtonClick
 * holds the logic. If the privacy checkbox is checked, it shows loading and clicks the hidden
 * layout. If not, it asks the integrator's LoginListener whether it will handle the refusal, and
 * otherwise shows a privacy dialog, or a toast when there is no privacy text view.
 */
package com.netease.nis.quicklogin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nis.quicklogin.R;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.TextStyleUtils;
import com.netease.nis.quicklogin.utils.ViewLayoutUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

class CmccLoginActivity$2 implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart = null;

   final CmccLoginActivity activity;
   /**
    * The hidden original login layout. performClick on it passes the click on to whatever listener
    * that layout already carries.
    */
   final ViewGroup loginLayout;

   static {
      initPointcut();
   }

   CmccLoginActivity$2(CmccLoginActivity activity, ViewGroup loginLayout) {
      this.activity = activity;
      this.loginLayout = loginLayout;
   }

   static final void onLoginButtonClick(final CmccLoginActivity$2 listener, View view, JoinPoint joinPoint) {
      // The login goes ahead only while the privacy box is checked.
      if (listener.activity.privacyCheckBox.isChecked()) {
         // The loading view is shown only when the config allows it and one was set up by
         // initLoadingView.
         if (listener.activity.uiConfig.getLoadingVisible() && listener.activity.loadingView != null) {
            listener.activity.loadingView.setVisibility(View.VISIBLE);
         }

         listener.activity.notifyClickEvent(4, 1);
         listener.activity.loginButton.setLoading(true);
         // The button is put into its loading state before the click is passed on to the hidden
         // layout.
         listener.loginLayout.performClick();
      } else {
         // Without consent, any loading state left from an earlier attempt is reset and event 0 is
         // reported instead of 1.
         if (listener.activity.loadingView != null) {
            listener.activity.loadingView.setVisibility(View.GONE);
         }
         listener.activity.loginButton.setLoading(false);
         listener.activity.notifyClickEvent(4, 0);
         LoginListener loginListener = listener.activity.uiConfig.getLoginListener();
         LinearLayout protocolLayout = (LinearLayout) listener.activity.findViewById(R.id.yd_ll_protocol);
         TextView privacyView = null;
         if (protocolLayout != null) {
            privacyView = (TextView) protocolLayout.findViewById(R.id.yd_tv_privacy);
         }

         if (privacyView != null) {
            try {
               // If onDisagreePrivacy returns true, the integrator has handled the refusal and the
               // built-in dialog is skipped. A null listener always gets the dialog.
               if (loginListener == null || !loginListener.onDisagreePrivacy(privacyView, listener.activity.loginButton)) {
                  AlertDialog privacyDialog = new AlertDialog.Builder(listener.activity)
                        .setMessage(TextUtils.isEmpty(listener.activity.uiConfig.getPrivacyDialogText()) ? TextStyleUtils.buildPrivacyMessage(0, listener.activity.uiConfig, "请您仔细阅读", "，点击“确认”，表示您已经阅读并同意以上协议") : listener.activity.uiConfig.getPrivacyDialogText())
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                           // Confirm checks the box, which also fires the checkbox listener from
                           // applyPrivacyStyle. When getPrivacyDialogAuto is set, clicking
                           // loginButton re-enters this listener with the box now checked, so the
                           // login path runs.
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                              listener.activity.privacyCheckBox.setChecked(true);
                              if (dialog != null) {
                                 dialog.dismiss();
                              }
                              if (listener.activity.uiConfig.getPrivacyDialogAuto()) {
                                 listener.activity.loginButton.performClick();
                              }
                           }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                              if (dialog != null) {
                                 dialog.dismiss();
                              }
                           }
                        }).create();
                  // The dialog is shown only while the activity is not finishing. The window is
                  // still resized below either way.
                  if (!listener.activity.isFinishing()) {
                     privacyDialog.show();
                  }

                  // The dialog width is 95% of the screen width, truncated to an int: a 1080 px
                  // screen gives 1026 px.
                  Window window = privacyDialog.getWindow();
                  WindowManager.LayoutParams lp = window.getAttributes();
                  lp.width = (int) (ViewLayoutUtils.getScreenWidth(listener.activity) * 0.95);
                  lp.gravity = Gravity.CENTER;
                  // After this, the message view gets LinkMovementMethod so links inside the
                  // privacy text can be tapped. Its size is getPrivacyDialogTextSize in sp, or
                  // 13sp when that is 0.
                  window.setAttributes(lp);
                  ((TextView) privacyDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
                  ((TextView) privacyDialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_SP, listener.activity.uiConfig.getPrivacyDialogTextSize() != 0.0F ? listener.activity.uiConfig.getPrivacyDialogTextSize() : 13.0F);
               }
            } catch (Exception e) {
               // Any exception in the dialog block is printed and otherwise ignored.
               e.printStackTrace();
            }
         } else {
            // With no privacy text view in the layout, a long toast stands in for the dialog.
            Toast.makeText(listener.activity.getApplicationContext(), R.string.yd_privacy_agree, Toast.LENGTH_LONG).show();
         }
      }

   }

   private static void initPointcut() {
      Factory factory = new Factory("CmccLoginActivity.java", CmccLoginActivity$2.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.nis.quicklogin.ui.CmccLoginActivity$2", "android.view.View", "view", "", "void"), 0);
   }

   @Override
   public void onClick(View view) {
      // Same hand-off as the other listeners: this listener, the view and the join point go to the
      // around advice inside a closure.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      AspectExecutor executor = AspectExecutor.aspectOf();
      Object[] args = new Object[]{this, view, joinPoint};
      executor.around(new LoginButtonClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
