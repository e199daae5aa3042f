/*
 * Installs TicketUseRefundViewModel_HiltModules.BindsModule into ViewModelComponent; the empty
 * class only carries this metadata for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.my.refund.TicketUseRefundViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_my_refund_TicketUseRefundViewModel_HiltModules_BindsModule {
}
