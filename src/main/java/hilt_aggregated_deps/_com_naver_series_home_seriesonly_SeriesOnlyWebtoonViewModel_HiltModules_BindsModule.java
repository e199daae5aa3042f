/*
 * Records for Hilt that SeriesOnlyWebtoonViewModel_HiltModules.BindsModule is installed in
 * ViewModelComponent; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_home_seriesonly_SeriesOnlyWebtoonViewModel_HiltModules_BindsModule {
}
