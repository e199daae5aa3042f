/*
 * Supplies GetCookieModelUseCase to Dagger. get pulls a CookieChargeRepository from the provider
 * and hands it to newInstance, which calls the constructor. The factory stores no instance, so
 * every get builds a new one.
 */
package com.naver.series.cookie.usecase;

import com.naver.series.cookie.charge.CookieChargeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCookieModelUseCase_Factory implements Factory<GetCookieModelUseCase> {
  /**
   * Not touched at construction; it is read inside get, once per use case built.
   */
  private final Provider<CookieChargeRepository> repositoryProvider;

  public GetCookieModelUseCase_Factory(Provider<CookieChargeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCookieModelUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCookieModelUseCase_Factory create(
      Provider<CookieChargeRepository> repositoryProvider) {
    return new GetCookieModelUseCase_Factory(repositoryProvider);
  }

  public static GetCookieModelUseCase newInstance(CookieChargeRepository repository) {
    return new GetCookieModelUseCase(repository);
  }
}
