/*
 * Marks DailyFreeParticipationListViewModel_HiltModules.BindsModule for Hilt to install into
 * ViewModelComponent, where that view model's bindings belong; the empty class only carries the
 * annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.dailyfree.DailyFreeParticipationListViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_dailyfree_DailyFreeParticipationListViewModel_HiltModules_BindsModule {
}
