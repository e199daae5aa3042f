/*
 * Records for Hilt that SeriesOnlyWebtoonViewModel_HiltModules.KeyModule is installed in
 * ActivityRetainedComponent; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_home_seriesonly_SeriesOnlyWebtoonViewModel_HiltModules_KeyModule {
}
