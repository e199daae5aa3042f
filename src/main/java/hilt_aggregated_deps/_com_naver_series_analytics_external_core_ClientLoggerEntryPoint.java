/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into SingletonComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  entryPoints = "com.naver.series.analytics.external.core.ClientLoggerEntryPoint"
)
public class _com_naver_series_analytics_external_core_ClientLoggerEntryPoint {
}
