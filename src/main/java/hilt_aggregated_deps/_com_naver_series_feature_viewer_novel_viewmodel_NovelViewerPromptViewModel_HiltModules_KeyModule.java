/*
 * Declares that NovelViewerPromptViewModel_HiltModules.KeyModule belongs in
 * ActivityRetainedComponent; Hilt reads the annotation, and the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_viewer_novel_viewmodel_NovelViewerPromptViewModel_HiltModules_KeyModule {
}
