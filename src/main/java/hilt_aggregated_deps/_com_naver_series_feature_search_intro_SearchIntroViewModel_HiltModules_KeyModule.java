/*
 * Installs SearchIntroViewModel_HiltModules.KeyModule into Hilt's ActivityRetainedComponent; the
 * empty class exists only to carry this annotation for Hilt to read.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.search.intro.SearchIntroViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_search_intro_SearchIntroViewModel_HiltModules_KeyModule {
}
