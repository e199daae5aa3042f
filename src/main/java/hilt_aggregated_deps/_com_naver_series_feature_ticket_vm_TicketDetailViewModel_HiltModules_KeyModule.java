/*
 * Installs TicketDetailViewModel_HiltModules.KeyModule into Hilt's ActivityRetainedComponent; the
 * empty class exists only to carry this annotation for Hilt to read.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.ticket.vm.TicketDetailViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_ticket_vm_TicketDetailViewModel_HiltModules_KeyModule {
}
