/*
 * Marker installing Hilt's SavedStateHandle module into ActivityRetainedComponent, adding its
 * bindings to every retained component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"
)
public class _dagger_hilt_android_internal_managers_HiltWrapper_SavedStateHandleModule {
}
