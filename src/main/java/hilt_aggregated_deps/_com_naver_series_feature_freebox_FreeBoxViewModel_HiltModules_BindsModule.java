/*
 * Marks FreeBoxViewModel_HiltModules.BindsModule for Hilt to install into ViewModelComponent,
 * where that view model's bindings belong; the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.freebox.FreeBoxViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_freebox_FreeBoxViewModel_HiltModules_BindsModule {
}
