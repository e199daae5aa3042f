/*
 * Lists NPaymentActivity_GeneratedInjector as an entry point of ActivityComponent; the empty class
 * carries only this AggregatedDeps record.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.cookie.charge.npayment.NPaymentActivity_GeneratedInjector"
)
public class _com_naver_series_cookie_charge_npayment_NPaymentActivity_GeneratedInjector {
}
