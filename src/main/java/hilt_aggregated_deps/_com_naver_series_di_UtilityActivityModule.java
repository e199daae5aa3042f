/*
 * Marks UtilityActivityModule for Hilt to install into ActivityComponent, so its bindings are
 * scoped per activity instead of application-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  modules = "com.naver.series.di.UtilityActivityModule"
)
public class _com_naver_series_di_UtilityActivityModule {
}
