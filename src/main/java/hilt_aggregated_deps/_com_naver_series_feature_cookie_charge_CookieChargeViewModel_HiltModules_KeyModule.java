/*
 * Marks CookieChargeViewModel_HiltModules.KeyModule for Hilt to install into
 * ActivityRetainedComponent, separate from the BindsModule placed in ViewModelComponent; the class
 * is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.cookie.charge.CookieChargeViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_cookie_charge_CookieChargeViewModel_HiltModules_KeyModule {
}
