/*
 * Marks ContentsHomeDownloadViewModel_HiltModules.KeyModule for Hilt to install into
 * ActivityRetainedComponent, while its BindsModule counterpart goes into ViewModelComponent; the
 * class has no members and only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_contents_home_single_download_viewmodel_ContentsHomeDownloadViewModel_HiltModules_KeyModule {
}
