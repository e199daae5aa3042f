/*
 * Adds NavigatorEntryPoint as an entry point of SingletonComponent; the empty class only carries
 * this annotation for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  entryPoints = "com.naver.series.navigator.NavigatorEntryPoint"
)
public class _com_naver_series_navigator_NavigatorEntryPoint {
}
