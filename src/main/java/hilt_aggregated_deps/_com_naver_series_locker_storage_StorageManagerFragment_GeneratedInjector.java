/*
 * Adds StorageManagerFragment_GeneratedInjector as an entry point of FragmentComponent for Hilt's
 * aggregation; the class has no members.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.locker.storage.StorageManagerFragment_GeneratedInjector"
)
public class _com_naver_series_locker_storage_StorageManagerFragment_GeneratedInjector {
}
