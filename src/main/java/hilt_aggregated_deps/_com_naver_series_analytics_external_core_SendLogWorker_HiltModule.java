/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named module for installation
 * into SingletonComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.analytics.external.core.SendLogWorker_HiltModule"
)
public class _com_naver_series_analytics_external_core_SendLogWorker_HiltModule {
}
