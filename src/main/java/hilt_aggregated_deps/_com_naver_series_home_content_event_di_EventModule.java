/*
 * Installs EventModule into SingletonComponent for Hilt's aggregation; the empty class serves only
 * to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.home.content.event.di.EventModule"
)
public class _com_naver_series_home_content_event_di_EventModule {
}
