/*
 * Installs the novelviewer package's DIModule into SingletonComponent; only its package
 * distinguishes it from the other DIModule classes.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.data.novelviewer.DIModule"
)
public class _com_naver_series_data_novelviewer_DIModule {
}
