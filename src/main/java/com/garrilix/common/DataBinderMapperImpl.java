/*
 * Maps this module's four data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup. The View[]
 * overload and convertBrIdToString always return null.
 */
package com.garrilix.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;
  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 2;
  private static final int LAYOUT_LAYOUTSTATUSBAR = 3;
  private static final int LAYOUT_LAYOUTTITLEBAR = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_status_bar, LAYOUT_LAYOUTSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_status_bar gives 3 and reaches that case; any other resource id
    // gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error, not a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYWEB: {
          // The tag must match exactly; any other value throws IllegalArgumentException naming the
          // tag received.
          if ("layout/activity_web_0".equals(tag)) {
            return new com.garrilix.common.databinding.ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDEFAULTPAGE: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new com.garrilix.common.databinding.LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSTATUSBAR: {
          if ("layout/layout_status_bar_0".equals(tag)) {
            return new com.garrilix.common.databinding.LayoutStatusBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_bar is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new com.garrilix.common.databinding.LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as a tag not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Nested holder class, so its map is built on the first getLayoutId call rather than when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks; values are the R.layout ids, the reverse
     * direction of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_web_0", com.garrilix.common.R.layout.activity_web);
      sKeys.put("layout/layout_default_page_0", com.garrilix.common.R.layout.layout_default_page);
      sKeys.put("layout/layout_status_bar_0", com.garrilix.common.R.layout.layout_status_bar);
      sKeys.put("layout/layout_title_bar_0", com.garrilix.common.R.layout.layout_title_bar);
    }
  }
}
