/*
 * Empty marker class whose AggregatedDeps annotation registers
 * HomeOsNotificationDialogFragment_GeneratedInjector as an entry point of Hilt's
 * FragmentComponent; the class body is intentionally empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.feature.home.recommend.popup.HomeOsNotificationDialogFragment_GeneratedInjector"
)
public class _com_naver_series_feature_home_recommend_popup_HomeOsNotificationDialogFragment_GeneratedInjector {
}
