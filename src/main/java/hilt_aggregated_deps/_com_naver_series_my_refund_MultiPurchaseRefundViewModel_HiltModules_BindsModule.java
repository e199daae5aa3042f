/*
 * Marks MultiPurchaseRefundViewModel_HiltModules.BindsModule as a module of ViewModelComponent for
 * Hilt's aggregation; the class itself is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.my.refund.MultiPurchaseRefundViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_my_refund_MultiPurchaseRefundViewModel_HiltModules_BindsModule {
}
