/*
 * Empty marker class whose AggregatedDeps annotation registers
 * RankingBridgeViewModel_HiltModules.BindsModule for installation into Hilt's ViewModelComponent;
 * the class body is intentionally empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.home.ranking.bridge.RankingBridgeViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_home_ranking_bridge_RankingBridgeViewModel_HiltModules_BindsModule {
}
