/*
 * Marker installing the FragmentGetContextFix module into SingletonComponent, adding its bindings
 * to the app-wide graph that the matching entry point reads.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
)
public class _dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule {
}
