/*
 * Empty marker class whose AggregatedDeps annotation registers
 * HourlyFreePushViewModel_HiltModules.KeyModule for installation into Hilt's
 * ActivityRetainedComponent; the class body is intentionally empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.freebox.hourlyfree.HourlyFreePushViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_freebox_hourlyfree_HourlyFreePushViewModel_HiltModules_KeyModule {
}
