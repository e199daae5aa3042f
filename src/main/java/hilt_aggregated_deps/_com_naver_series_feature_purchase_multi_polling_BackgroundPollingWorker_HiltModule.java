/*
 * Empty marker class whose AggregatedDeps annotation registers BackgroundPollingWorker_HiltModule
 * for installation into Hilt's application-wide SingletonComponent; only the annotation matters.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.feature.purchase.multi.polling.BackgroundPollingWorker_HiltModule"
)
public class _com_naver_series_feature_purchase_multi_polling_BackgroundPollingWorker_HiltModule {
}
