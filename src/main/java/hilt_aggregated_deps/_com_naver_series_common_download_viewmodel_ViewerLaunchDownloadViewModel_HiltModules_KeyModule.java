/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named nested KeyModule for
 * installation into ActivityRetainedComponent during Hilt's aggregation step.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_common_download_viewmodel_ViewerLaunchDownloadViewModel_HiltModules_KeyModule {
}
