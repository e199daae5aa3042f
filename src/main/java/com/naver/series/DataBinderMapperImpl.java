package com.naver.series;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.databinding.ActivityBestLeagueRankingBindingImpl;
import com.naver.series.databinding.AppwidgetActivityConfigureBindingImpl;
import com.naver.series.databinding.AppwidgetActivityConfigureBindingSw600dpImpl;
import com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBindingImpl;
import com.naver.series.databinding.ContentsItemEventDetailListTypeBindingImpl;
import com.naver.series.databinding.ContentsItemLockerDownloadBindingImpl;
import com.naver.series.databinding.ContentsItemSeriesOnlyWebtoonBindingImpl;
import com.naver.series.databinding.DownloadListActivityBindingImpl;
import com.naver.series.databinding.EndRetentionDownloadDialogBindingImpl;
import com.naver.series.databinding.EventDetailActivityBindingImpl;
import com.naver.series.databinding.FragmentBenefitListBindingImpl;
import com.naver.series.databinding.InappBrowserActivityBindingImpl;
import com.naver.series.databinding.ItemRegisterDeviceBindingImpl;
import com.naver.series.databinding.LayoutItemBottomBadgeBindingImpl;
import com.naver.series.databinding.LockerStorageDownloadVolumeBindingImpl;
import com.naver.series.databinding.LockerStorageManageActivityBindingImpl;
import com.naver.series.databinding.LockerStorageVolumeListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and tags to their generated binding classes. Layouts from
 * other modules are handled by the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These values must stay positive and distinct, because each one is a switch case below and 0
   * means "not found".
   */
  private static final int LAYOUT_ACTIVITYBESTLEAGUERANKING = 1;

  private static final int LAYOUT_APPWIDGETACTIVITYCONFIGURE = 2;

  private static final int LAYOUT_BINDINGVOLUMECOUNTTERMINATEVIEWCONTENTS = 3;

  private static final int LAYOUT_CONTENTSITEMEVENTDETAILLISTTYPE = 4;

  private static final int LAYOUT_CONTENTSITEMLOCKERDOWNLOAD = 5;

  private static final int LAYOUT_CONTENTSITEMSERIESONLYWEBTOON = 6;

  private static final int LAYOUT_DOWNLOADLISTACTIVITY = 7;

  private static final int LAYOUT_ENDRETENTIONDOWNLOADDIALOG = 8;

  private static final int LAYOUT_EVENTDETAILACTIVITY = 9;

  private static final int LAYOUT_FRAGMENTBENEFITLIST = 10;

  private static final int LAYOUT_INAPPBROWSERACTIVITY = 11;

  private static final int LAYOUT_ITEMREGISTERDEVICE = 12;

  private static final int LAYOUT_LAYOUTITEMBOTTOMBADGE = 13;

  private static final int LAYOUT_LOCKERSTORAGEDOWNLOADVOLUME = 14;

  private static final int LAYOUT_LOCKERSTORAGEMANAGEACTIVITY = 15;

  private static final int LAYOUT_LOCKERSTORAGEVOLUMELISTACTIVITY = 16;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 16. SparseIntArray.get returns 0
   * for a missing key, which is why no constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_best_league_ranking, LAYOUT_ACTIVITYBESTLEAGUERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appwidget_activity_configure, LAYOUT_APPWIDGETACTIVITYCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_volume_count_terminate_view_contents, LAYOUT_BINDINGVOLUMECOUNTTERMINATEVIEWCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_event_detail_list_type, LAYOUT_CONTENTSITEMEVENTDETAILLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_locker_download, LAYOUT_CONTENTSITEMLOCKERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_item_series_only_webtoon, LAYOUT_CONTENTSITEMSERIESONLYWEBTOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_list_activity, LAYOUT_DOWNLOADLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_retention_download_dialog, LAYOUT_ENDRETENTIONDOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_activity, LAYOUT_EVENTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefit_list, LAYOUT_FRAGMENTBENEFITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_browser_activity, LAYOUT_INAPPBROWSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_device, LAYOUT_ITEMREGISTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_bottom_badge, LAYOUT_LAYOUTITEMBOTTOMBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_storage_download_volume, LAYOUT_LOCKERSTORAGEDOWNLOADVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_storage_manage_activity, LAYOUT_LOCKERSTORAGEMANAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locker_storage_volume_list_activity, LAYOUT_LOCKERSTORAGEVOLUMELISTACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, so the method returns null and creates no binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the tag selects the layout variant. A missing tag is an error, not a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBESTLEAGUERANKING: {
          if ("layout/activity_best_league_ranking_0".equals(tag)) {
            return new ActivityBestLeagueRankingBindingImpl(component, view);
          }
          // A tag that matches no variant of this layout throws and reports the received tag.
          throw new IllegalArgumentException("The tag for activity_best_league_ranking is invalid. Received: " + tag);
        }
        // Two variants share one layout id. The tag prefix ("layout/" or "layout-sw600dp/") picks
        // which binding class is created.
        case  LAYOUT_APPWIDGETACTIVITYCONFIGURE: {
          if ("layout/appwidget_activity_configure_0".equals(tag)) {
            return new AppwidgetActivityConfigureBindingImpl(component, view);
          }
          if ("layout-sw600dp/appwidget_activity_configure_0".equals(tag)) {
            return new AppwidgetActivityConfigureBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appwidget_activity_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGVOLUMECOUNTTERMINATEVIEWCONTENTS: {
          if ("layout/binding_volume_count_terminate_view_contents_0".equals(tag)) {
            return new BindingVolumeCountTerminateViewContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_volume_count_terminate_view_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMEVENTDETAILLISTTYPE: {
          if ("layout/contents_item_event_detail_list_type_0".equals(tag)) {
            return new ContentsItemEventDetailListTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_event_detail_list_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMLOCKERDOWNLOAD: {
          if ("layout/contents_item_locker_download_0".equals(tag)) {
            return new ContentsItemLockerDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_locker_download is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSITEMSERIESONLYWEBTOON: {
          if ("layout/contents_item_series_only_webtoon_0".equals(tag)) {
            return new ContentsItemSeriesOnlyWebtoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_item_series_only_webtoon is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADLISTACTIVITY: {
          if ("layout/download_list_activity_0".equals(tag)) {
            return new DownloadListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDRETENTIONDOWNLOADDIALOG: {
          if ("layout/end_retention_download_dialog_0".equals(tag)) {
            return new EndRetentionDownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_retention_download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILACTIVITY: {
          if ("layout/event_detail_activity_0".equals(tag)) {
            return new EventDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENEFITLIST: {
          if ("layout/fragment_benefit_list_0".equals(tag)) {
            return new FragmentBenefitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPBROWSERACTIVITY: {
          if ("layout/inapp_browser_activity_0".equals(tag)) {
            return new InappBrowserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inapp_browser_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERDEVICE: {
          if ("layout/item_register_device_0".equals(tag)) {
            return new ItemRegisterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBOTTOMBADGE: {
          if ("layout/layout_item_bottom_badge_0".equals(tag)) {
            return new LayoutItemBottomBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_bottom_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSTORAGEDOWNLOADVOLUME: {
          if ("layout/locker_storage_download_volume_0".equals(tag)) {
            return new LockerStorageDownloadVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_storage_download_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSTORAGEMANAGEACTIVITY: {
          if ("layout/locker_storage_manage_activity_0".equals(tag)) {
            return new LockerStorageManageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_storage_manage_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKERSTORAGEVOLUMELISTACTIVITY: {
          if ("layout/locker_storage_volume_list_activity_0".equals(tag)) {
            return new LockerStorageVolumeListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locker_storage_volume_list_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. No binding is built, so this
    // overload returns null or throws.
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
    // Returns 0 for a null or unknown tag. Both appwidget_activity_configure tags give the same
    // layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 25.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.naver.series.common.ui.DataBinderMapperImpl());
    result.add(new com.naver.series.data.mapper.DataBinderMapperImpl());
    result.add(new com.naver.series.data.model.DataBinderMapperImpl());
    result.add(new com.naver.series.feature.collection.genre.DataBinderMapperImpl());
    result.add(new com.naver.series.feature.locker.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 26 entries, keyed 0 to 25. Ids and names must stay in step with the ids used by the
     * bindings.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "alpha");
      sKeys.put(2, "checkCount");
      sKeys.put(3, "containFree");
      sKeys.put(4, "contents");
      sKeys.put(5, "currentItem");
      sKeys.put(6, "downloadContent");
      sKeys.put(7, "downloadVolume");
      sKeys.put(8, "editMode");
      sKeys.put(9, "extrabadges");
      sKeys.put(10, "extrabadgesResponse");
      sKeys.put(11, "freeVolumeCount");
      sKeys.put(12, "isEmpty");
      sKeys.put(13, "isTopItem");
      sKeys.put(14, "item");
      sKeys.put(15, "itemClickHandler");
      sKeys.put(16, "ndsEventModel");
      sKeys.put(17, "registerDevice");
      sKeys.put(18, "saleVolumeCountDescription");
      sKeys.put(19, "selected");
      sKeys.put(20, "selectedCount");
      sKeys.put(21, "termination");
      sKeys.put(22, "theme");
      sKeys.put(23, "totalCount");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "volumeUnitName");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds 17 entries: one per layout, plus the extra sw600dp tag for
     * appwidget_activity_configure.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_best_league_ranking_0", R.layout.activity_best_league_ranking);
      sKeys.put("layout/appwidget_activity_configure_0", R.layout.appwidget_activity_configure);
      sKeys.put("layout-sw600dp/appwidget_activity_configure_0", R.layout.appwidget_activity_configure);
      sKeys.put("layout/binding_volume_count_terminate_view_contents_0", R.layout.binding_volume_count_terminate_view_contents);
      sKeys.put("layout/contents_item_event_detail_list_type_0", R.layout.contents_item_event_detail_list_type);
      sKeys.put("layout/contents_item_locker_download_0", R.layout.contents_item_locker_download);
      sKeys.put("layout/contents_item_series_only_webtoon_0", R.layout.contents_item_series_only_webtoon);
      sKeys.put("layout/download_list_activity_0", R.layout.download_list_activity);
      sKeys.put("layout/end_retention_download_dialog_0", R.layout.end_retention_download_dialog);
      sKeys.put("layout/event_detail_activity_0", R.layout.event_detail_activity);
      sKeys.put("layout/fragment_benefit_list_0", R.layout.fragment_benefit_list);
      sKeys.put("layout/inapp_browser_activity_0", R.layout.inapp_browser_activity);
      sKeys.put("layout/item_register_device_0", R.layout.item_register_device);
      sKeys.put("layout/layout_item_bottom_badge_0", R.layout.layout_item_bottom_badge);
      sKeys.put("layout/locker_storage_download_volume_0", R.layout.locker_storage_download_volume);
      sKeys.put("layout/locker_storage_manage_activity_0", R.layout.locker_storage_manage_activity);
      sKeys.put("layout/locker_storage_volume_list_activity_0", R.layout.locker_storage_volume_list_activity);
    }
  }
}
