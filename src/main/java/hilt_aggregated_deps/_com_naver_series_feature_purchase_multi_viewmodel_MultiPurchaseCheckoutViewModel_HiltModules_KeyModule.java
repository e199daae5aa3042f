/*
 * Empty marker class whose AggregatedDeps annotation registers
 * MultiPurchaseCheckoutViewModel_HiltModules.KeyModule for installation into Hilt's
 * ActivityRetainedComponent; the empty body exists only to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_purchase_multi_viewmodel_MultiPurchaseCheckoutViewModel_HiltModules_KeyModule {
}
