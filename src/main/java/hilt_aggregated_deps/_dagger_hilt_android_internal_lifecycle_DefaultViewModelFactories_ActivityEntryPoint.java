/*
 * Marker having ActivityComponent implement the activity entry point of DefaultViewModelFactories,
 * which Hilt uses to build an activity's view model factory.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint"
)
public class _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint {
}
