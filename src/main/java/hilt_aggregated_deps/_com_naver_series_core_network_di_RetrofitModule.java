/*
 * Installs the core network RetrofitModule into SingletonComponent, beside JsonModule, which a
 * neighbouring marker also registers there.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.core.network.di.RetrofitModule"
)
public class _com_naver_series_core_network_di_RetrofitModule {
}
