/*
 * Marks CookieShopViewModel_HiltModules.BindsModule for Hilt to install into ViewModelComponent,
 * where that view model's bindings belong; the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.cookie.charge.shop.CookieShopViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_cookie_charge_shop_CookieShopViewModel_HiltModules_BindsModule {
}
