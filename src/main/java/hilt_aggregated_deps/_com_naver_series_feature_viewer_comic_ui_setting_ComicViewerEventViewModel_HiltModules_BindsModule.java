/*
 * Installs ComicViewerEventViewModel_HiltModules.BindsModule into Hilt's ViewModelComponent; the
 * empty class exists only to carry this annotation, which Hilt reads when assembling components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.viewer.comic.ui.setting.ComicViewerEventViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_viewer_comic_ui_setting_ComicViewerEventViewModel_HiltModules_BindsModule {
}
