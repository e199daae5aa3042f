/*
 * Declares that BestCommentViewModel_HiltModules.BindsModule belongs in ViewModelComponent; Hilt
 * reads the annotation, and the class stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.webtoon.comment.presenter.ui.best.BestCommentViewModel_HiltModules.BindsModule"
)
public class _com_naver_webtoon_comment_presenter_ui_best_BestCommentViewModel_HiltModules_BindsModule {
}
