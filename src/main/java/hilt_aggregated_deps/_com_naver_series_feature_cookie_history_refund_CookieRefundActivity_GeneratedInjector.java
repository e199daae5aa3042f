/*
 * Registers CookieRefundActivity_GeneratedInjector as an entry point of ActivityComponent, listed
 * under entryPoints rather than modules; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.feature.cookie.history.refund.CookieRefundActivity_GeneratedInjector"
)
public class _com_naver_series_feature_cookie_history_refund_CookieRefundActivity_GeneratedInjector {
}
