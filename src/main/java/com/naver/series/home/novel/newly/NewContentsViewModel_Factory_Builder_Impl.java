/*
 * Implements NewContentsViewModel.Factory.Builder by passing its four arguments, unchanged and in
 * the same order, to the factory-producing class.
 */
package com.naver.series.home.novel.newly;

import com.naver.series.data.model.common.ListOptions;
import com.naver.series.domain.model.common.ServiceType;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NewContentsViewModel_Factory_Builder_Impl implements NewContentsViewModel.Factory.Builder {
  private final NewContentsViewModel_Factory_Factory factory;

  NewContentsViewModel_Factory_Builder_Impl(NewContentsViewModel_Factory_Factory factory) {
    this.factory = factory;
  }

  @Override
  public NewContentsViewModel.Factory create(ServiceType type, int originalTitle, ListOptions.SortTypeUiState sortTypeUiState,
      boolean hasSeries) {
    // For example, create(type, 5, sort, true) becomes factory.get(type, 5, sort, true), and the
    // resulting Factory also holds the repository.
    return factory.get(type, originalTitle, sortTypeUiState, hasSeries);
  }
}
