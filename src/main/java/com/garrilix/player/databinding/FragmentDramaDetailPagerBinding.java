/*
 * Binds the fragment_drama_detail_pager layout to typed fields. Its StateLayout root serves as
 * both rootView and stateLayout, and vpPlayer is looked up among the root's children. Both inflate
 * overloads inflate without attaching, add the root to the parent themselves when asked, and end
 * in bind.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;

import com.garrilix.player.R;

public final class FragmentDramaDetailPagerBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 vpPlayer;

  private FragmentDramaDetailPagerBinding(@NonNull StateLayout rootView, @NonNull StateLayout stateLayout, @NonNull ViewPager2 vpPlayer) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.vpPlayer = vpPlayer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root, so bind
    // receives the StateLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_drama_detail_pager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding bind(@NonNull View rootView) {
    int id = R.id.vpPlayer;
    ViewPager2 vpPlayer = ViewBindings.findChildViewById(rootView, id);
    if (vpPlayer != null) {
      // The root is cast without a check; a root that is not a StateLayout fails here with
      // ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;
      return new FragmentDramaDetailPagerBinding(stateLayout, stateLayout, vpPlayer);
    }
    // A layout without vpPlayer fails at once, with a message that names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
