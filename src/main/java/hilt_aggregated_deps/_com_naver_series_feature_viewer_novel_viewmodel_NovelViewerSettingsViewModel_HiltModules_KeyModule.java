/*
 * Records for Hilt that NovelViewerSettingsViewModel_HiltModules.KeyModule is installed in
 * ActivityRetainedComponent; the empty class exists only to hold the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_viewer_novel_viewmodel_NovelViewerSettingsViewModel_HiltModules_KeyModule {
}
