/*
 * Marks ContentsHomeBundlePurchaseViewModel_HiltModules.BindsModule for Hilt to install into
 * ViewModelComponent, where that view model's bindings belong; the class has no members and only
 * carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_contents_home_bundle_purchase_ContentsHomeBundlePurchaseViewModel_HiltModules_BindsModule {
}
