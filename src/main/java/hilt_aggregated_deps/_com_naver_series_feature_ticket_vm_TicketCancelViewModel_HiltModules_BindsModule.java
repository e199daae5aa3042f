/*
 * Installs TicketCancelViewModel_HiltModules.BindsModule into Hilt's ViewModelComponent; the empty
 * class exists only to carry this annotation for Hilt to read.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.ticket.vm.TicketCancelViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_ticket_vm_TicketCancelViewModel_HiltModules_BindsModule {
}
