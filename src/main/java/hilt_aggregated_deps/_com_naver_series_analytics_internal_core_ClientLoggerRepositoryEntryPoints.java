/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point interface
 * for installation into SingletonComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  entryPoints = "com.naver.series.analytics.internal.core.ClientLoggerRepositoryEntryPoints"
)
public class _com_naver_series_analytics_internal_core_ClientLoggerRepositoryEntryPoints {
}
