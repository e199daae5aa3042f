/*
 * Provides UpdateRightContentsHideStateUseCase to Dagger. It resolves the RightContentsRepository
 * provider on each get() and constructs a new use case with it through newInstance.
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
public final class UpdateRightContentsHideStateUseCase_Factory implements Factory<UpdateRightContentsHideStateUseCase> {
  private Provider<RightContentsRepository> rightContentsRepositoryProvider;

  @Override
  public UpdateRightContentsHideStateUseCase get() {
    return newInstance((RightContentsRepository) rightContentsRepositoryProvider.get());
  }

  // Takes an already obtained repository, so it can be used without going through any provider.
  public static UpdateRightContentsHideStateUseCase newInstance(
      RightContentsRepository rightContentsRepository) {
    return new UpdateRightContentsHideStateUseCase(rightContentsRepository);
  }
}
