/*
 * Supplies GetCookieFreeChargeListUseCase objects for Dagger: get() pulls a CookieRepository from
 * the stored provider and passes it to newInstance, which runs the use case constructor.
 */
package com.naver.series.my.cookie.usecase;

import com.naver.series.my.cookie.CookieRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCookieFreeChargeListUseCase_Factory implements Factory<GetCookieFreeChargeListUseCase> {
  private final Provider<CookieRepository> cookieRepositoryProvider;

  public GetCookieFreeChargeListUseCase_Factory(
      Provider<CookieRepository> cookieRepositoryProvider) {
    this.cookieRepositoryProvider = cookieRepositoryProvider;
  }

  @Override
  public GetCookieFreeChargeListUseCase get() {
    // Nothing is cached here, so every get() call fetches a repository from the provider and
    // yields a new use case.
    return newInstance(cookieRepositoryProvider.get());
  }

  public static GetCookieFreeChargeListUseCase_Factory create(
      Provider<CookieRepository> cookieRepositoryProvider) {
    return new GetCookieFreeChargeListUseCase_Factory(cookieRepositoryProvider);
  }

  /**
   * Static entry that needs no factory instance, so a caller that holds a repository can build the
   * use case directly.
   */
  public static GetCookieFreeChargeListUseCase newInstance(CookieRepository cookieRepository) {
    return new GetCookieFreeChargeListUseCase(cookieRepository);
  }
}
