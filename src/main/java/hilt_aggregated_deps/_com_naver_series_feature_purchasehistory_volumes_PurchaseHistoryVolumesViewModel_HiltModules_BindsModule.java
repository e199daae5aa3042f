/*
 * Installs PurchaseHistoryVolumesViewModel_HiltModules.BindsModule into Hilt's ViewModelComponent;
 * the empty class exists only to carry this annotation, which Hilt reads when assembling its
 * components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.purchasehistory.volumes.PurchaseHistoryVolumesViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_purchasehistory_volumes_PurchaseHistoryVolumesViewModel_HiltModules_BindsModule {
}
