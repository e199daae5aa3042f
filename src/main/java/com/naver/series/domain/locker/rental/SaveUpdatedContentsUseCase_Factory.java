/*
 * Hands Dagger a new SaveUpdatedContentsUseCase on each get(). The RightContentsRepository is
 * taken from its provider and passed through newInstance into the use case constructor.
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
public final class SaveUpdatedContentsUseCase_Factory implements Factory<SaveUpdatedContentsUseCase> {
  private Provider<RightContentsRepository> rightContentsRepositoryProvider;

  @Override
  public SaveUpdatedContentsUseCase get() {
    // The provider is asked once per call, so the repository comes from it anew every time.
    return newInstance((RightContentsRepository) rightContentsRepositoryProvider.get());
  }

  public static SaveUpdatedContentsUseCase newInstance(
      RightContentsRepository rightContentsRepository) {
    return new SaveUpdatedContentsUseCase(rightContentsRepository);
  }
}
