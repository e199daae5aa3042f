/*
 * Installs ViewerStarterViewModel_HiltModules.KeyModule into ActivityRetainedComponent,
 * complementing the BindsModule that its sibling marker installs into ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_common_ui_viewer_starter_ViewerStarterViewModel_HiltModules_KeyModule {
}
