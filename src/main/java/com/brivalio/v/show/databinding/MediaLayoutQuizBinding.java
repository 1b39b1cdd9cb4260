/*
 * Creates and wraps bindings for the media_layout_quiz layout. The inflate overloads build a new
 * view tree from the layout, either under an optional parent or detached, and the bind overloads
 * wrap a tree already inflated from it. Each path hands this layout id to the data binding
 * runtime, which builds the concrete subclass for it and returns that object as this type.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;

public abstract class MediaLayoutQuizBinding extends ViewDataBinding {
  protected MediaLayoutQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cap, ImageView ivOption0, ImageView ivOption1, LottieAnimationView lavJlfb,
      LottieAnimationView lavShouzhi, LottieAnimationView lavShouzhi2,
      ConstraintLayout layoutJlfb, LinearLayoutCompat quizOption0, LinearLayoutCompat quizOption1,
      ImageView quizResultIv0, ImageView quizResultIv1, ShapeTextView title,
      ShapeTextView tvDownTime, ShapeTextView tvOption0, ShapeTextView tvOption1) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root still
    // supplies layout params for the top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_layout_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned root has no container layout params until the caller adds
    // it.
    return ViewDataBinding.<MediaLayoutQuizBinding>inflateInternal(inflater, R.layout.media_layout_quiz, null, false, component);
  }

  public static MediaLayoutQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaLayoutQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a tree inflated from media_layout_quiz fits, since this layout id selects the binding
    // class the runtime builds.
    return (MediaLayoutQuizBinding)bind(component, view, R.layout.media_layout_quiz);
  }
}
