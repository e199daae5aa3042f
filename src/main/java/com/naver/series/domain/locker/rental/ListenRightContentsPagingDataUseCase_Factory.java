/*
 * Creates ListenRightContentsPagingDataUseCase for Dagger. Each get() obtains the
 * RightContentsRepository from its provider and hands it to newInstance, which constructs a new
 * use case.
 */
package com.naver.series.domain.locker.rental;

import com.naver.series.domain.repository.locker.RightContentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenRightContentsPagingDataUseCase_Factory implements Factory<ListenRightContentsPagingDataUseCase> {
  private Provider<RightContentsRepository> rightContentsRepositoryProvider;

  @Override
  public ListenRightContentsPagingDataUseCase get() {
    return newInstance((RightContentsRepository) rightContentsRepositoryProvider.get());
  }

  // Can be called directly with a resolved repository; it does not touch the provider field.
  public static ListenRightContentsPagingDataUseCase newInstance(
      RightContentsRepository rightContentsRepository) {
    return new ListenRightContentsPagingDataUseCase(rightContentsRepository);
  }
}
