/*
 * Click listener for the navigation back icon. onClick does not run the back action itself: it
 * builds an AspectJ join point and hands this listener, the view and that join point to the
 * AspectExecutor around advice inside a NavBackClickClosure. The static onNavBackClick takes those
 * same three values and holds the back action.
 */
package com.netease.nis.quicklogin.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectExecutor;

class CmccLoginActivity$1 implements View.OnClickListener {
   /**
    * Built once per class by the static initializer, so every onClick reuses the same static part.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;

   final CmccLoginActivity activity;

   static {
      initPointcut();
   }

   CmccLoginActivity$1(CmccLoginActivity activity) {
      this.activity = activity;
   }

   static final void onNavBackClick(CmccLoginActivity$1 listener, View view, JoinPoint joinPoint) {
      // Reports click type 3 with event 0, tells the token listener the user cancelled, then
      // closes the page.
      listener.activity.notifyClickEvent(3, 0);
      // tokenListener is a static field that finish() sets to null, so it may already be cleared
      // here.
      if (CmccLoginActivity.tokenListener != null) {
         CmccLoginActivity.tokenListener.onCancelGetToken();
      }

      listener.activity.finish();
   }

   private static void initPointcut() {
      Factory factory = new Factory("CmccLoginActivity.java", CmccLoginActivity$1.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.nis.quicklogin.ui.CmccLoginActivity$1", "android.view.View", "view", "", "void"), 0);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      AspectExecutor executor = AspectExecutor.aspectOf();
      Object[] args = new Object[]{this, view, joinPoint};
      executor.around(new NavBackClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
