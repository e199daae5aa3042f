/*
 * Marks CookieChargeHistoryViewModel_HiltModules.KeyModule for Hilt to install into
 * ActivityRetainedComponent, separate from the BindsModule placed in ViewModelComponent; the class
 * stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.cookie.history.CookieChargeHistoryViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_cookie_history_CookieChargeHistoryViewModel_HiltModules_KeyModule {
}
