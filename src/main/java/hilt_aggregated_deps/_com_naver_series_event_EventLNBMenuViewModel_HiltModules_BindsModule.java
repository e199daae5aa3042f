/*
 * Marks EventLNBMenuViewModel_HiltModules.BindsModule for Hilt to install into ViewModelComponent;
 * the class body is empty because only the annotation matters.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.event.EventLNBMenuViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_event_EventLNBMenuViewModel_HiltModules_BindsModule {
}
