/*
 * Empty marker class whose AggregatedDeps annotation registers RecentReadDataSyncWorker_HiltModule
 * for installation into Hilt's application-wide SingletonComponent; annotation only.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.series.feature.locker.recentread.RecentReadDataSyncWorker_HiltModule"
)
public class _com_naver_series_feature_locker_recentread_RecentReadDataSyncWorker_HiltModule {
}
