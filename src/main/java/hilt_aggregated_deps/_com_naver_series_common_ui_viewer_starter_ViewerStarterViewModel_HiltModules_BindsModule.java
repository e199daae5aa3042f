/*
 * Installs ViewerStarterViewModel_HiltModules.BindsModule into ViewModelComponent; the same view
 * model's KeyModule is registered separately for ActivityRetainedComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_common_ui_viewer_starter_ViewerStarterViewModel_HiltModules_BindsModule {
}
