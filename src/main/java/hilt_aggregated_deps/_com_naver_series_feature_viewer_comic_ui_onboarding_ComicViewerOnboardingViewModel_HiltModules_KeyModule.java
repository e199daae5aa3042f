/*
 * Installs ComicViewerOnboardingViewModel_HiltModules.KeyModule into Hilt's
 * ActivityRetainedComponent; the empty class exists only to carry this annotation, which Hilt
 * reads when assembling its components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_viewer_comic_ui_onboarding_ComicViewerOnboardingViewModel_HiltModules_KeyModule {
}
