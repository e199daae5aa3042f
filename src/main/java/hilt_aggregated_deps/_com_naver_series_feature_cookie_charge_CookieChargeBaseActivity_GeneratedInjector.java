/*
 * Registers CookieChargeBaseActivity_GeneratedInjector as an entry point of ActivityComponent
 * through the entryPoints attribute; the class itself has no members and stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.feature.cookie.charge.CookieChargeBaseActivity_GeneratedInjector"
)
public class _com_naver_series_feature_cookie_charge_CookieChargeBaseActivity_GeneratedInjector {
}
