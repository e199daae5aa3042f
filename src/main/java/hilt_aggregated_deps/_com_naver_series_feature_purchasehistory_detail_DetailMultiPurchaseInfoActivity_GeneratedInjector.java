/*
 * Registers DetailMultiPurchaseInfoActivity_GeneratedInjector as an entry point of Hilt's
 * ActivityComponent; the empty class only carries this annotation, which Hilt reads when
 * assembling components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseInfoActivity_GeneratedInjector"
)
public class _com_naver_series_feature_purchasehistory_detail_DetailMultiPurchaseInfoActivity_GeneratedInjector {
}
