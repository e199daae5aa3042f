/*
 * Builds GetCookieChargeListUseCase objects for Dagger: get() takes a CookieRepository from the
 * held provider and hands it to newInstance, which calls the use case constructor.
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
public final class GetCookieChargeListUseCase_Factory implements Factory<GetCookieChargeListUseCase> {
  private final Provider<CookieRepository> cookieRepositoryProvider;

  public GetCookieChargeListUseCase_Factory(Provider<CookieRepository> cookieRepositoryProvider) {
    this.cookieRepositoryProvider = cookieRepositoryProvider;
  }

  @Override
  public GetCookieChargeListUseCase get() {
    // The provider is asked again on every call, and each call returns a fresh use case, because
    // this class caches nothing.
    return newInstance(cookieRepositoryProvider.get());
  }

  public static GetCookieChargeListUseCase_Factory create(
      Provider<CookieRepository> cookieRepositoryProvider) {
    return new GetCookieChargeListUseCase_Factory(cookieRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a provider.
   */
  public static GetCookieChargeListUseCase newInstance(CookieRepository cookieRepository) {
    return new GetCookieChargeListUseCase(cookieRepository);
  }
}
