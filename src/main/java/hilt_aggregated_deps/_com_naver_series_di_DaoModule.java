/*
 * Installs DaoModule into SingletonComponent, alongside the core database DatabaseModule that
 * another marker registers there.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.di.DaoModule"
)
public class _com_naver_series_di_DaoModule {
}
