/*
 * Marker directing Hilt to install the reply-comment view model's KeyModule into
 * ActivityRetainedComponent, so that view model is among those Hilt knows how to create.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.webtoon.comment.presenter.ui.replycomments.ReplyCommentViewModel_HiltModules.KeyModule"
)
public class _com_naver_webtoon_comment_presenter_ui_replycomments_ReplyCommentViewModel_HiltModules_KeyModule {
}
