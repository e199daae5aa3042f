/*
 * Dagger factory for HideNewDotUseCase: get() takes a OneTimePreferenceRepository from its
 * provider and passes it to newInstance, which wraps it in a newly constructed use case on every
 * call.
 */
package com.naver.series.domain.preference;

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HideNewDotUseCase_Factory implements Factory<HideNewDotUseCase> {
  /**
   * Queried once per get() call.
   */
  private Provider<OneTimePreferenceRepository> repositoryProvider;

  @Override
  public HideNewDotUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static HideNewDotUseCase newInstance(OneTimePreferenceRepository repository) {
    return new HideNewDotUseCase(repository);
  }
}
