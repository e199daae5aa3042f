/*
 * Supplies GetCookieShopPackageUseCase to Dagger. get resolves a CookieChargeRepository through
 * its provider and passes it to newInstance, which calls the constructor. No scope is recorded, so
 * each get builds a separate use case.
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
public final class GetCookieShopPackageUseCase_Factory implements Factory<GetCookieShopPackageUseCase> {
  /**
   * Read lazily in get, so creating this factory does not resolve the repository.
   */
  private final Provider<CookieChargeRepository> repositoryProvider;

  public GetCookieShopPackageUseCase_Factory(Provider<CookieChargeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCookieShopPackageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCookieShopPackageUseCase_Factory create(
      Provider<CookieChargeRepository> repositoryProvider) {
    return new GetCookieShopPackageUseCase_Factory(repositoryProvider);
  }

  public static GetCookieShopPackageUseCase newInstance(CookieChargeRepository repository) {
    return new GetCookieShopPackageUseCase(repository);
  }
}
