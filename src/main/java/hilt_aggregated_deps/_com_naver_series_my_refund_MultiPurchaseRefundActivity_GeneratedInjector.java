/*
 * Registers MultiPurchaseRefundActivity_GeneratedInjector as an entry point of ActivityComponent;
 * Hilt reads the annotation, and the class stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.my.refund.MultiPurchaseRefundActivity_GeneratedInjector"
)
public class _com_naver_series_my_refund_MultiPurchaseRefundActivity_GeneratedInjector {
}
