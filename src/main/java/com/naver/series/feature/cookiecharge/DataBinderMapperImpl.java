/*
 * Maps this module's three data binding layouts to their binding classes. A layout id from
 * R.layout first becomes a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * must then equal one exact string for that layout, or the call throws. getLayoutId goes the other
 * way, from tag to layout id. collectDependencies names the mappers of the modules this one
 * depends on. A layout this module does not list gives null or 0 instead of an error.
 */
package com.naver.series.feature.cookiecharge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageBindingImpl;
import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageGroupBindingImpl;
import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageGroupItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant is a case label in getDataBinder, so a new layout needs a constant, an entry in
   * both lookups and a matching case.
   */
  private static final int LAYOUT_COOKIECHARGEEVENTPACKAGE = 1;

  private static final int LAYOUT_COOKIECHARGEEVENTPACKAGEGROUP = 2;

  private static final int LAYOUT_COOKIECHARGEEVENTPACKAGEGROUPITEM = 3;

  /**
   * Keys are R.layout ids and values are the local constants above. SparseIntArray.get returns 0
   * for a missing key, which is why no constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_event_package, LAYOUT_COOKIECHARGEEVENTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_event_package_group, LAYOUT_COOKIECHARGEEVENTPACKAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cookie_charge_event_package_group_item, LAYOUT_COOKIECHARGEEVENTPACKAGEGROUPITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the lookup gives 0, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to any binding, so this fails at once instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COOKIECHARGEEVENTPACKAGE: {
          // Example: a view inflated from cookie_charge_event_package whose tag is
          // "layout/cookie_charge_event_package_0" gets a CookieChargeEventPackageBindingImpl, and
          // any other tag throws just below.
          if ("layout/cookie_charge_event_package_0".equals(tag)) {
            return new CookieChargeEventPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_event_package is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEEVENTPACKAGEGROUP: {
          if ("layout/cookie_charge_event_package_group_0".equals(tag)) {
            return new CookieChargeEventPackageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_event_package_group is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIECHARGEEVENTPACKAGEGROUPITEM: {
          if ("layout/cookie_charge_event_package_group_item_0".equals(tag)) {
            return new CookieChargeEventPackageGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookie_charge_event_package_group_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of the
    // three cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With a null or empty array there is no root view whose tag could be checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. Only layouts whose root is a <merge>
    // (several root views) are built here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path ends here with null, known layouts included; only a known layout whose first view
    // has no tag throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag. All variants of a layout give the same layout id.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/cookie_charge_event_package_group_0" gives
    // R.layout.cookie_charge_event_package_group.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below, and each call builds new instances of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.naver.series.common.ui.DataBinderMapperImpl());
    result.add(new com.naver.series.core.ui.DataBinderMapperImpl());
    result.add(new com.naver.series.data.mapper.DataBinderMapperImpl());
    result.add(new com.naver.series.data.model.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only id 0 is listed, so convertBrIdToString(0) gives "_all" and every other id gives null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The tag map sits in its own nested class, so it is built the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The keys are the same tag strings that getDataBinder checks, so this map and
      // INTERNAL_LAYOUT_ID_LOOKUP must list the same three layouts.
      sKeys.put("layout/cookie_charge_event_package_0", R.layout.cookie_charge_event_package);
      sKeys.put("layout/cookie_charge_event_package_group_0", R.layout.cookie_charge_event_package_group);
      sKeys.put("layout/cookie_charge_event_package_group_item_0", R.layout.cookie_charge_event_package_group_item);
    }
  }
}
