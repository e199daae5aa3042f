/*
 * Lists ViewerEndRecommendBannerDialogFragment_GeneratedInjector as a FragmentComponent entry
 * point, recorded only through the AggregatedDeps annotation on this class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.common.ui.viewer.banner.ViewerEndRecommendBannerDialogFragment_GeneratedInjector"
)
public class _com_naver_series_common_ui_viewer_banner_ViewerEndRecommendBannerDialogFragment_GeneratedInjector {
}
