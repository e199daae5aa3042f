/*
 * Maps the inflated layout roots of this module to their binding classes for Android data binding.
 * getDataBinder turns a layout resource id into a local index through layoutIdsBySwitch, then
 * checks the root view's tag before it builds the matching binding. getLayoutId runs the reverse
 * lookup, from a tag string to the resource id. collectDependencies lists the mappers of other
 * modules so their layouts can be covered too, and convertBrIdToString names the single known
 * variable id.
 */
package com.naver.series.feature.collection.genre;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.feature.collection.genre.databinding.ActivityGenreCollectionBindingImpl;
import com.naver.series.feature.collection.genre.databinding.FragmentGenreContentsPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to a local switch index, 1 or 2. SparseIntArray.get returns 0 for an
   * unknown id, which is why callers test for a positive value.
   */
  private static final SparseIntArray layoutIdsBySwitch;

  static {
    layoutIdsBySwitch = new SparseIntArray(2);
    layoutIdsBySwitch.put(R.layout.activity_genre_collection, 1);
    layoutIdsBySwitch.put(R.layout.fragment_genre_contents_page, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdsBySwitch.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the _0 suffix. For example, a root tagged
          // layout/activity_genre_collection_1 falls through to the exception below.
          if ("layout/activity_genre_collection_0".equals(tag)) {
            return new ActivityGenreCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_genre_collection is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_genre_contents_page_0".equals(tag)) {
            return new FragmentGenreContentsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_contents_page is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids absent from layoutIdsBySwitch reach here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup. For a known layout, only the first
    // view's tag is checked, and every path past that check returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsBySwitch.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag. For example,
    // layout/fragment_genre_contents_page_0 returns R.layout.fragment_genre_contents_page.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, which maps to _all.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.naver.series.common.ui.DataBinderMapperImpl());
    result.add(new com.naver.series.data.mapper.DataBinderMapperImpl());
    result.add(new com.naver.series.data.model.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag to its resource id, the inverse of the tag checks in getDataBinder. This map,
     * layoutIdsBySwitch and the switch cases must all change together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_genre_collection_0", R.layout.activity_genre_collection);
      sKeys.put("layout/fragment_genre_contents_page_0", R.layout.fragment_genre_contents_page);
    }
  }
}
