/*
 * Empty marker class whose AggregatedDeps annotation registers MainViewModel_HiltModules.KeyModule
 * for installation into Hilt's ActivityRetainedComponent; only the annotation carries meaning.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.main.viewmodel.MainViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_main_viewmodel_MainViewModel_HiltModules_KeyModule {
}
