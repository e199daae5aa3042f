/*
 * Empty marker class whose Hilt @AggregatedDeps annotation installs the named module into
 * SingletonComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.auth.di.RejoinUserModule"
)
public class _com_naver_series_auth_di_RejoinUserModule {
}
