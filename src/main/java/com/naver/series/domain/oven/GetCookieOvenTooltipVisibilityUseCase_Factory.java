/*
 * Dagger factory for GetCookieOvenTooltipVisibilityUseCase, built on the same
 * CookieOvenSettingsRepository type as the settings use case. get() fetches a repository from the
 * provider and hands it to newInstance, which calls the constructor and returns a new object every
 * time.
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
public final class GetCookieOvenTooltipVisibilityUseCase_Factory implements Factory<GetCookieOvenTooltipVisibilityUseCase> {
  private Provider<CookieOvenSettingsRepository> repositoryProvider;

  @Override
  public GetCookieOvenTooltipVisibilityUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCookieOvenTooltipVisibilityUseCase newInstance(
      CookieOvenSettingsRepository repository) {
    return new GetCookieOvenTooltipVisibilityUseCase(repository);
  }
}
