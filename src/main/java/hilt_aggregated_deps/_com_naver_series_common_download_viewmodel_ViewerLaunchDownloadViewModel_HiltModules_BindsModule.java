/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named nested BindsModule for
 * installation into ViewModelComponent during Hilt's aggregation step.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_common_download_viewmodel_ViewerLaunchDownloadViewModel_HiltModules_BindsModule {
}
