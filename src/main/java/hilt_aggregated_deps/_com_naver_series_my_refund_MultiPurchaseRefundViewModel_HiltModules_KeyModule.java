/*
 * Marks MultiPurchaseRefundViewModel_HiltModules.KeyModule as a module of
 * ActivityRetainedComponent for Hilt's aggregation; the class itself is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.my.refund.MultiPurchaseRefundViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_my_refund_MultiPurchaseRefundViewModel_HiltModules_KeyModule {
}
