/*
 * Implements GenreContentsViewModel.Factory by forwarding create to the delegate's get with the
 * same three runtime arguments, so callers depend only on the interface.
 */
package com.naver.series.feature.collection.genre.viewmodel;

import com.naver.series.data.model.common.ListOptions;
import com.naver.series.feature.collection.genre.GenreCollectionPageParams;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GenreContentsViewModel_Factory_Impl implements GenreContentsViewModel.Factory {
  private GenreContentsViewModel_Factory delegateFactory;

  /**
   * Package-private, so instances can only be made from this package.
   */
  GenreContentsViewModel_Factory_Impl(GenreContentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GenreContentsViewModel create(GenreCollectionPageParams params,
      ListOptions.SortTypeUiState sortType, boolean isOnlyAdult) {
    return delegateFactory.get(params, sortType, isOnlyAdult);
  }
}
