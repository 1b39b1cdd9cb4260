/*
 * Gives typed access to the views of the tool_fragment_quiz layout. These are three FrameLayout
 * containers, a plain View, two shape text views, a shape image view and three custom views. The
 * fields are set once in the constructor from arguments supplied by the concrete subclass. inflate
 * builds a new tree from the layout, optionally attached to a parent, and bind wraps an existing
 * one. Every overload passes this layout id to the data binding runtime, which picks the subclass
 * and returns it as this type.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.view.DoubleRedPaperView;
import com.brivalio.v.show.ui.view.DttxView;
import com.brivalio.v.show.ui.view.SingleRedPaperView;

public abstract class ToolFragmentQuizBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout doubleRedPaperLayout;

  @NonNull
  public final FrameLayout dttxLayout;

  @NonNull
  public final DttxView dttxView;

  @NonNull
  public final FrameLayout hbLayout;

  /**
   * Declared only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeTextView quiz;

  @NonNull
  public final ShapeImageView quizIv;

  @NonNull
  public final ShapeTextView quizReward;

  @NonNull
  public final DoubleRedPaperView redPaperView0;

  @NonNull
  public final SingleRedPaperView redPaperView1;

  /**
   * The subclass supplies the views in this parameter order, which is field-name order. Each
   * argument must match its field's type, or the subclass's cast fails before this constructor
   * runs.
   */
  protected ToolFragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout doubleRedPaperLayout, FrameLayout dttxLayout, DttxView dttxView,
      FrameLayout hbLayout, View line, ShapeTextView quiz, ShapeImageView quizIv,
      ShapeTextView quizReward, DoubleRedPaperView redPaperView0, SingleRedPaperView redPaperView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doubleRedPaperLayout = doubleRedPaperLayout;
    this.dttxLayout = dttxLayout;
    this.dttxView = dttxView;
    this.hbLayout = hbLayout;
    this.line = line;
    this.quiz = quiz;
    this.quizIv = quizIv;
    this.quizReward = quizReward;
    this.redPaperView0 = redPaperView0;
    this.redPaperView1 = redPaperView1;
  }

  @NonNull
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout params for the top view, and attachToRoot decides
    // whether the new tree is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ToolFragmentQuizBinding>inflateInternal(inflater, R.layout.tool_fragment_quiz, null, false, component);
  }

  public static ToolFragmentQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build, so view should be the root of
    // a tree inflated from tool_fragment_quiz.
    return (ToolFragmentQuizBinding)bind(component, view, R.layout.tool_fragment_quiz);
  }
}
