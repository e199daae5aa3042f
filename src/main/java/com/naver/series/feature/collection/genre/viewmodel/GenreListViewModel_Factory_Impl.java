/*
 * Satisfies GenreListViewModel.Factory by handing create's three arguments unchanged to the
 * delegate factory's get, which adds the provided use cases.
 */
package com.naver.series.feature.collection.genre.viewmodel;

import com.naver.series.domain.model.common.ServiceType;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GenreListViewModel_Factory_Impl implements GenreListViewModel.Factory {
  private GenreListViewModel_Factory delegateFactory;

  GenreListViewModel_Factory_Impl(GenreListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GenreListViewModel create(Integer parentGenreNo, ServiceType serviceType,
      boolean isOnlyAdult) {
    return delegateFactory.get(parentGenreNo, serviceType, isOnlyAdult);
  }
}
