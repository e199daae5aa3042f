/*
 * Empty marker class whose AggregatedDeps annotation registers
 * LockerReadingNotesEditActivity_GeneratedInjector as an entry point of Hilt's ActivityComponent;
 * the empty body exists only to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditActivity_GeneratedInjector"
)
public class _com_naver_series_feature_locker_scrap_detail_edit_LockerReadingNotesEditActivity_GeneratedInjector {
}
