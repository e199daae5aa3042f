/*
 * Marker having ActivityComponent implement the fragment component builder entry point, so each
 * fragment component is built as a child of its activity's component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
)
public class _dagger_hilt_android_internal_managers_FragmentComponentManager_FragmentComponentBuilderEntryPoint {
}
