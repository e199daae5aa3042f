/*
 * Maps layout resource ids and view tags to the locker module's data-binding classes.
 * getDataBinder turns a layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag and builds the matching binding. getLayoutId maps a tag back to a layout id,
 * and convertBrIdToString turns variable ids into names. collectDependencies lists the mappers of
 * other modules for layouts this one does not handle.
 */
package com.naver.series.feature.locker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.feature.locker.databinding.LockerReadingNotesDetailFragmentBindingImpl;
import com.naver.series.feature.locker.databinding.LockerReadingNotesEditActivityBindingImpl;
import com.naver.series.feature.locker.databinding.LockerReadingNotesEditFragmentBindingImpl;
import com.naver.series.feature.locker.databinding.LockerScrapBookmarkItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * always means the layout is not one of these.
   */
  private static final int LAYOUT_LOCKERREADINGNOTESDETAILFRAGMENT = 1;

  private static final int LAYOUT_LOCKERREADINGNOTESEDITACTIVITY = 2;

  private static final int LAYOUT_LOCKERREADINGNOTESEDITFRAGMENT = 3;

  private static final int LAYOUT_LOCKERSCRAPBOOKMARKITEM = 4;

  /**
   * The capacity of 4 matches the four layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.naver.series.feature.legend.R.layout.locker_reading_notes_detail_fragment, LAYOUT_LOCKERREADINGNOTESDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.naver.series.feature.legend.R.layout.locker_reading_notes_edit_activity, LAYOUT_LOCKERREADINGNOTESEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.naver.series.feature.legend.R.layout.locker_reading_notes_edit_fragment, LAYOUT_LOCKERREADINGNOTESEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.naver.series.feature.legend.R.layout.locker_scrap_bookmark_item, LAYOUT_LOCKERSCRAPBOOKMARKITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and ends in the null return, for
    // example for a layout from another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag naming its layout; a null tag is rejected with a
      // RuntimeException before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOCKERREADINGNOTESDETAILFRAGMENT: {
          // Only this exact tag string is accepted. Any other tag for this layout throws
          // IllegalArgumentException, and the message includes the received tag.
          if ("layout/locker_reading_notes_detail_fragment_0".equals(tag)) {
            return new LockerReadingNotesDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_reading_notes_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERREADINGNOTESEDITACTIVITY: {
          if ("layout/locker_reading_notes_edit_activity_0".equals(tag)) {
            return new LockerReadingNotesEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_reading_notes_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERREADINGNOTESEDITFRAGMENT: {
          if ("layout/locker_reading_notes_edit_fragment_0".equals(tag)) {
            return new LockerReadingNotesEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_reading_notes_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSCRAPBOOKMARKITEM: {
          if ("layout/locker_scrap_bookmark_item_0".equals(tag)) {
            return new LockerScrapBookmarkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_scrap_bookmark_item is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper cannot bind the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup returns a boxed Integer; an absent tag is turned into 0 rather than being unboxed
    // from null.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.naver.series.common.ui.DataBinderMapperImpl());
    result.add(new com.naver.series.data.mapper.DataBinderMapperImpl());
    result.add(new com.naver.series.data.model.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this table is built only when the class is first used, by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkCount");
      sKeys.put(2, "editMode");
      sKeys.put(3, "item");
      sKeys.put(4, "selected");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against, so the two must change
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/locker_reading_notes_detail_fragment_0", com.naver.series.feature.legend.R.layout.locker_reading_notes_detail_fragment);
      sKeys.put("layout/locker_reading_notes_edit_activity_0", com.naver.series.feature.legend.R.layout.locker_reading_notes_edit_activity);
      sKeys.put("layout/locker_reading_notes_edit_fragment_0", com.naver.series.feature.legend.R.layout.locker_reading_notes_edit_fragment);
      sKeys.put("layout/locker_scrap_bookmark_item_0", com.naver.series.feature.legend.R.layout.locker_scrap_bookmark_item);
    }
  }
}
