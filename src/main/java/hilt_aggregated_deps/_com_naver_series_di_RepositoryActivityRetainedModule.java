/*
 * Marks RepositoryActivityRetainedModule for Hilt to install into ActivityRetainedComponent rather
 * than SingletonComponent, so its bindings live as long as that component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.di.RepositoryActivityRetainedModule"
)
public class _com_naver_series_di_RepositoryActivityRetainedModule {
}
