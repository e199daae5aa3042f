/*
 * Marker that has Hilt install the fan comment view model's BindsModule into ViewModelComponent,
 * so Hilt can build that view model.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.webtoon.comment.presenter.ui.fan.FanCommentViewModel_HiltModules.BindsModule"
)
public class _com_naver_webtoon_comment_presenter_ui_fan_FanCommentViewModel_HiltModules_BindsModule {
}
