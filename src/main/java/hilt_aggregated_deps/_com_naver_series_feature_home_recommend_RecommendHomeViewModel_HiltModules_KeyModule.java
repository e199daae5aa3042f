/*
 * Empty marker class whose AggregatedDeps annotation registers
 * RecommendHomeViewModel_HiltModules.KeyModule for installation into Hilt's
 * ActivityRetainedComponent; only the annotation carries meaning.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.home.recommend.RecommendHomeViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_home_recommend_RecommendHomeViewModel_HiltModules_KeyModule {
}
