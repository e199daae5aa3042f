/*
 * Empty marker class whose Hilt @AggregatedDeps annotation installs the named entry point into
 * SingletonComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  entryPoints = "com.naver.series.auth.SLoginEntryPoint"
)
public class _com_naver_series_auth_SLoginEntryPoint {
}
