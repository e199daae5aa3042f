/*
 * Creates ListenAllRightContentsNoListUseCase objects for Dagger. It resolves the single
 * RightContentsRepository provider on every get() and constructs a fresh use case through
 * newInstance.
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
public final class ListenAllRightContentsNoListUseCase_Factory implements Factory<ListenAllRightContentsNoListUseCase> {
  private Provider<RightContentsRepository> rightContentsRepositoryProvider;

  @Override
  public ListenAllRightContentsNoListUseCase get() {
    // The repository is fetched on each call rather than cached, so whatever the provider returns
    // at that moment is the one injected.
    return newInstance((RightContentsRepository) rightContentsRepositoryProvider.get());
  }

  public static ListenAllRightContentsNoListUseCase newInstance(
      RightContentsRepository rightContentsRepository) {
    return new ListenAllRightContentsNoListUseCase(rightContentsRepository);
  }
}
