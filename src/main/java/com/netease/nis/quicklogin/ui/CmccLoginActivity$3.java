/*
 * Click listener for the privacy text. Its onClick wraps itself, the view and a join point in a
 * PrivacyTextClickClosure for the AspectExecutor around advice, and the static onPrivacyTextClick
 * only reports click type 1 with event 0 through the activity.
 */
package com.netease.nis.quicklogin.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

class CmccLoginActivity$3 implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart = null;

   final CmccLoginActivity activity;

   static {
      initPointcut();
   }

   CmccLoginActivity$3(CmccLoginActivity activity) {
      this.activity = activity;
   }

   /**
    * Only a report is made here; the text's own links are not handled by this method.
    */
   static final void onPrivacyTextClick(CmccLoginActivity$3 listener, View view, JoinPoint joinPoint) {
      listener.activity.notifyClickEvent(1, 0);
   }

   private static void initPointcut() {
      Factory factory = new Factory("CmccLoginActivity.java", CmccLoginActivity$3.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.nis.quicklogin.ui.CmccLoginActivity$3", "android.view.View", "view", "", "void"), 0);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      AspectExecutor executor = AspectExecutor.aspectOf();
      Object[] args = new Object[]{this, view, joinPoint};
      executor.around(new PrivacyTextClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
