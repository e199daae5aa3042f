/*
 * Installs ViewerModule into SingletonComponent; the empty class only carries this annotation for
 * Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.viewer.di.ViewerModule"
)
public class _com_naver_series_viewer_di_ViewerModule {
}
