/*
 * Marker having SingletonComponent implement the service component builder entry point, so each
 * service's component is built from the app-wide component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  entryPoints = "dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint"
)
public class _dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint {
}
