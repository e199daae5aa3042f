/*
 * Presents an AirsGridItemLayout, held in one field, as the root that this binding returns from
 * getRoot.
 */
package com.naver.series.common.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.naver.series.common.ui.home.adapter.AirsGridItemLayout;

public final class ContentsItemRecommendAirsUserToItemBinding implements ViewBinding {
  private AirsGridItemLayout rootView;

  @Override
  public AirsGridItemLayout getRoot() {
    return rootView;
  }
}
