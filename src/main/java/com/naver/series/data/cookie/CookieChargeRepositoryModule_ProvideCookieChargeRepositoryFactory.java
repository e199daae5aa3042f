/*
 * Supplies the CookieChargeRepository interface by letting CookieChargeRepositoryModule choose
 * between the Playstore and Onestore implementations. get fetches the ApplicationInfo and both
 * implementations, and the module's selectRepository then returns the one it picks. Both
 * implementation providers are asked on every get, including the one whose result is not returned.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.domain.repository.cookie.CookieChargeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so the selection runs again on each get and this factory does not remember
 * the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeRepositoryModule_ProvideCookieChargeRepositoryFactory implements Factory<CookieChargeRepository> {
  /**
   * The module is held directly, not through a provider, because selectRepository is an instance
   * method called on it.
   */
  private final CookieChargeRepositoryModule module;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<CookieChargePlaystoreRepositoryImpl> playstoreRepositoryImplProvider;

  private final Provider<CookieChargeOnestoreRepositoryImpl> onestoreRepositoryImplProvider;

  public CookieChargeRepositoryModule_ProvideCookieChargeRepositoryFactory(
      CookieChargeRepositoryModule module, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<CookieChargePlaystoreRepositoryImpl> playstoreRepositoryImplProvider,
      Provider<CookieChargeOnestoreRepositoryImpl> onestoreRepositoryImplProvider) {
    this.module = module;
    this.applicationInfoProvider = applicationInfoProvider;
    this.playstoreRepositoryImplProvider = playstoreRepositoryImplProvider;
    this.onestoreRepositoryImplProvider = onestoreRepositoryImplProvider;
  }

  @Override
  public CookieChargeRepository get() {
    return provideCookieChargeRepository(module, applicationInfoProvider.get(), playstoreRepositoryImplProvider.get(), onestoreRepositoryImplProvider.get());
  }

  public static CookieChargeRepository provideCookieChargeRepository(
      CookieChargeRepositoryModule instance, ApplicationInfo applicationInfo,
      CookieChargePlaystoreRepositoryImpl playstoreRepositoryImpl,
      CookieChargeOnestoreRepositoryImpl onestoreRepositoryImpl) {
    // checkNotNullFromProvides throws a NullPointerException if selectRepository returns null, so
    // get never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(instance.selectRepository(applicationInfo, playstoreRepositoryImpl, onestoreRepositoryImpl));
  }
}
