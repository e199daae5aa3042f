/*
 * Adds ContentFileStorageActivity_GeneratedInjector as an entry point of ActivityComponent for
 * Hilt's aggregation; the class has no members of its own.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.locker.storage.volume.ContentFileStorageActivity_GeneratedInjector"
)
public class _com_naver_series_locker_storage_volume_ContentFileStorageActivity_GeneratedInjector {
}
