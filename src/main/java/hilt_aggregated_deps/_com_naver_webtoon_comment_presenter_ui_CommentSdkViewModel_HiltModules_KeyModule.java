/*
 * Records for Hilt that CommentSdkViewModel_HiltModules.KeyModule is installed in
 * ActivityRetainedComponent; the empty class only holds the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.webtoon.comment.presenter.ui.CommentSdkViewModel_HiltModules.KeyModule"
)
public class _com_naver_webtoon_comment_presenter_ui_CommentSdkViewModel_HiltModules_KeyModule {
}
