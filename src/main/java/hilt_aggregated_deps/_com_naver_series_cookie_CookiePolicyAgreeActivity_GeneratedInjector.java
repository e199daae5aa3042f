/*
 * Lists CookiePolicyAgreeActivity_GeneratedInjector as an entry point of ActivityComponent,
 * through the AggregatedDeps annotation that Hilt collects.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.cookie.CookiePolicyAgreeActivity_GeneratedInjector"
)
public class _com_naver_series_cookie_CookiePolicyAgreeActivity_GeneratedInjector {
}
