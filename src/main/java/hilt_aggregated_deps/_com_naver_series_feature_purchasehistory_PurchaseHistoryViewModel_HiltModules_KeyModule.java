/*
 * Installs PurchaseHistoryViewModel_HiltModules.KeyModule into Hilt's ActivityRetainedComponent;
 * the empty class exists only to carry this annotation, which Hilt reads when assembling
 * components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.purchasehistory.PurchaseHistoryViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_purchasehistory_PurchaseHistoryViewModel_HiltModules_KeyModule {
}
