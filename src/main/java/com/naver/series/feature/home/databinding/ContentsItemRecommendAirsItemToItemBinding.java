/*
 * ViewBinding whose getRoot hands back its rootView field, typed as the AirsGridItemLayout widget.
 */
package com.naver.series.feature.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.naver.series.common.ui.home.adapter.AirsGridItemLayout;

public final class ContentsItemRecommendAirsItemToItemBinding implements ViewBinding {
  private AirsGridItemLayout rootView;

  @Override
  public AirsGridItemLayout getRoot() {
    return rootView;
  }
}
