/*
 * Dagger factory for GetCookieOvenSettingsUseCase: get() obtains a CookieOvenSettingsRepository
 * from the provider and passes it to newInstance, which constructs the use case; no instance is
 * kept, so each call builds a new one.
 */
package com.naver.series.domain.oven;

import com.naver.series.domain.repository.oven.CookieOvenSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCookieOvenSettingsUseCase_Factory implements Factory<GetCookieOvenSettingsUseCase> {
  private Provider<CookieOvenSettingsRepository> repositoryProvider;

  @Override
  public GetCookieOvenSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static construction path that skips the provider.
   */
  public static GetCookieOvenSettingsUseCase newInstance(CookieOvenSettingsRepository repository) {
    return new GetCookieOvenSettingsUseCase(repository);
  }
}
