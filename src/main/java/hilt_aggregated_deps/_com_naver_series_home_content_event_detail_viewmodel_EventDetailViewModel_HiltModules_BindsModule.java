/*
 * Declares that EventDetailViewModel_HiltModules.BindsModule belongs in ViewModelComponent; Hilt
 * reads the annotation, and the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.home.content.event.detail.viewmodel.EventDetailViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_home_content_event_detail_viewmodel_EventDetailViewModel_HiltModules_BindsModule {
}
