/*
 * Marks DownloadListViewModel_HiltModules.KeyModule for Hilt to install into
 * ActivityRetainedComponent, unlike its BindsModule counterpart, which goes into
 * ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.download.list.DownloadListViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_download_list_DownloadListViewModel_HiltModules_KeyModule {
}
