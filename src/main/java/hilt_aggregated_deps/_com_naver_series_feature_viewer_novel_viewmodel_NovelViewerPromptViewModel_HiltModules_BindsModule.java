/*
 * Declares that NovelViewerPromptViewModel_HiltModules.BindsModule belongs in ViewModelComponent;
 * Hilt reads the annotation, and the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_viewer_novel_viewmodel_NovelViewerPromptViewModel_HiltModules_BindsModule {
}
