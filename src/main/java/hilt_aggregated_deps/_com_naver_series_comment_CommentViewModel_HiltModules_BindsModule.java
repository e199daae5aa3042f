/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named nested BindsModule for
 * installation into ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.comment.CommentViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_comment_CommentViewModel_HiltModules_BindsModule {
}
