/*
 * Registers TicketActivity_GeneratedInjector as an entry point of Hilt's ActivityComponent; the
 * empty class only carries this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.feature.ticket.TicketActivity_GeneratedInjector"
)
public class _com_naver_series_feature_ticket_TicketActivity_GeneratedInjector {
}
