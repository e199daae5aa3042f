/*
 * Installs PurchaseRecoveryModule from the cookie recovery di package into SingletonComponent,
 * which makes its bindings application-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.cookie.recovery.di.PurchaseRecoveryModule"
)
public class _com_naver_series_cookie_recovery_di_PurchaseRecoveryModule {
}
