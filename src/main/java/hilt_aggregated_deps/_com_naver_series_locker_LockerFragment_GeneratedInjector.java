/*
 * Adds LockerFragment_GeneratedInjector as an entry point of FragmentComponent; only the
 * annotation matters, since the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.locker.LockerFragment_GeneratedInjector"
)
public class _com_naver_series_locker_LockerFragment_GeneratedInjector {
}
