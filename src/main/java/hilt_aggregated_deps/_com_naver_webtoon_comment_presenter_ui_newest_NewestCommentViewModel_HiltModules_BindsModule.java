/*
 * Marker whose annotation puts the newest-comment view model's BindsModule into
 * ViewModelComponent, so Hilt's view model factory can construct that view model.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.webtoon.comment.presenter.ui.newest.NewestCommentViewModel_HiltModules.BindsModule"
)
public class _com_naver_webtoon_comment_presenter_ui_newest_NewestCommentViewModel_HiltModules_BindsModule {
}
