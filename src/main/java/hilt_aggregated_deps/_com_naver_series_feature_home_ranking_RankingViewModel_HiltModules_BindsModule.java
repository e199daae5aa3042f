/*
 * Empty marker class whose AggregatedDeps annotation registers
 * RankingViewModel_HiltModules.BindsModule for installation into Hilt's ViewModelComponent; only
 * the annotation carries meaning.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.home.ranking.RankingViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_home_ranking_RankingViewModel_HiltModules_BindsModule {
}
