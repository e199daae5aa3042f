/*
 * Installs PurchaseViewModel_HiltModules.KeyModule into ActivityRetainedComponent rather than
 * ViewModelComponent, where the paired BindsModule is installed.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.common.ui.purchase.PurchaseViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_common_ui_purchase_PurchaseViewModel_HiltModules_KeyModule {
}
