/*
 * Produces CheckoutProcess instances for Dagger from four providers: the multi-purchase checkout
 * DAO, the legacy API service, the login manager and the DRM license renewal use case. create
 * wraps the providers, and get resolves each one and passes the values to newInstance, which makes
 * the constructor call. The factory does no caching, so instances are shared only if the providers
 * share them. Both BackgroundPollingManager_Factory and MultiPurchaseCheckoutViewModel_Factory
 * take a Provider of CheckoutProcess, so this factory can feed both of them.
 */
package com.naver.series.feature.purchase.multi.polling;

import com.naver.series.core.database.end.MultiPurchaseCheckoutDao;
import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.domain.download.RenewExistingDrmFileLicenseUseCase;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutProcess_Factory implements Factory<CheckoutProcess> {
  private Provider<MultiPurchaseCheckoutDao> daoProvider;

  private Provider<LegacySeriesApiService> serviceProvider;

  private Provider<SeriesLoginManager> loginManagerProvider;

  /**
   * Supplies the DRM license renewal use case, the same type the checkout view model factory also
   * receives directly.
   */
  private Provider<RenewExistingDrmFileLicenseUseCase> licenseUseCaseProvider;

  public CheckoutProcess_Factory(Provider<MultiPurchaseCheckoutDao> daoProvider,
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<RenewExistingDrmFileLicenseUseCase> licenseUseCaseProvider) {
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.licenseUseCaseProvider = licenseUseCaseProvider;
  }

  public static CheckoutProcess_Factory create(Provider<MultiPurchaseCheckoutDao> daoProvider,
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<RenewExistingDrmFileLicenseUseCase> licenseUseCaseProvider) {
    return new CheckoutProcess_Factory(daoProvider, serviceProvider, loginManagerProvider, licenseUseCaseProvider);
  }

  @Override
  public CheckoutProcess get() {
    // Values are fetched in constructor parameter order; if any provider throws, construction
    // stops before the constructor runs.
    return newInstance(daoProvider.get(), serviceProvider.get(), loginManagerProvider.get(), licenseUseCaseProvider.get());
  }

  /**
   * Arguments go to the CheckoutProcess constructor by position, so this parameter order has to
   * follow that constructor.
   */
  public static CheckoutProcess newInstance(MultiPurchaseCheckoutDao dao,
      LegacySeriesApiService service, SeriesLoginManager loginManager,
      RenewExistingDrmFileLicenseUseCase renewExistingDrmFileLicenseUseCase) {
    return new CheckoutProcess(dao, service, loginManager, renewExistingDrmFileLicenseUseCase);
  }
}
