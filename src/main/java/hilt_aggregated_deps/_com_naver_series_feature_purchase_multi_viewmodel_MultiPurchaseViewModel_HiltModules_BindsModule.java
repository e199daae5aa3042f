/*
 * Empty marker class whose AggregatedDeps annotation registers
 * MultiPurchaseViewModel_HiltModules.BindsModule for installation into Hilt's ViewModelComponent;
 * the class body is intentionally empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_purchase_multi_viewmodel_MultiPurchaseViewModel_HiltModules_BindsModule {
}
