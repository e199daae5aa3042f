/*
 * Marks RewardPieceHistoryViewModel_HiltModules.BindsModule as a module of ViewModelComponent for
 * Hilt's aggregation; the class itself is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.reward.history.RewardPieceHistoryViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_reward_history_RewardPieceHistoryViewModel_HiltModules_BindsModule {
}
