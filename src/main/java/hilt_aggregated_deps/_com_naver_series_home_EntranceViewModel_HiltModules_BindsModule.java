/*
 * Installs EntranceViewModel_HiltModules.BindsModule into ViewModelComponent; only the annotation
 * matters, since the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.home.EntranceViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_home_EntranceViewModel_HiltModules_BindsModule {
}
