/*
 * Builds MultiPurchaseCheckoutViewModel for Dagger from nine providers: the multi-purchase
 * repository, a service clock, checkout and event use cases, two analytics event mappers, DRM
 * license renewal, login-state listening and the shared CheckoutProcess. get resolves every
 * provider and passes the values to newInstance, which makes the single constructor call. Hilt
 * reaches the view model through the map binding declared in
 * MultiPurchaseCheckoutViewModel_HiltModules.
 */
package com.naver.series.feature.purchase.multi.viewmodel;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.data.download.repository.LegacyMultiPurchaseRepositoryImpl;
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper;
import com.naver.series.data.mapper.analytics.BrazeEventMapper;
import com.naver.series.domain.contents.home.CheckoutMultiPurchaseUseCase;
import com.naver.series.domain.contents.home.PutMultiPurchaseEventUseCase;
import com.naver.series.domain.download.RenewExistingDrmFileLicenseUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.feature.purchase.multi.polling.CheckoutProcess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiPurchaseCheckoutViewModel_Factory implements Factory<MultiPurchaseCheckoutViewModel> {
  private Provider<LegacyMultiPurchaseRepositoryImpl> repositoryProvider;

  private Provider<ServiceClock> clockProvider;

  private Provider<CheckoutMultiPurchaseUseCase> checkoutUseCaseProvider;

  /**
   * The two analytics mapper providers are resolved like every other dependency here; nothing in
   * this factory sets them apart.
   */
  private Provider<BrazeEventMapper> brazeMapperProvider;

  private Provider<AppsFlyerEventMapper> appsFlyerMapperProvider;

  private Provider<PutMultiPurchaseEventUseCase> putEventUseCaseProvider;

  private Provider<RenewExistingDrmFileLicenseUseCase> licenseUseCaseProvider;

  private Provider<ListenLoginStateUseCase> loginStateUseCaseProvider;

  /**
   * This is the same CheckoutProcess type the background polling manager receives, and whether the
   * two get one instance depends on how it is scoped.
   */
  private Provider<CheckoutProcess> checkoutProcessProvider;

  @Override
  public MultiPurchaseCheckoutViewModel get() {
    // Every call asks all nine providers again, in constructor order, so a later view model is
    // built from a fresh round of lookups.
    return newInstance(repositoryProvider.get(), clockProvider.get(), checkoutUseCaseProvider.get(), brazeMapperProvider.get(), appsFlyerMapperProvider.get(), putEventUseCaseProvider.get(), licenseUseCaseProvider.get(), loginStateUseCaseProvider.get(), checkoutProcessProvider.get());
  }

  /**
   * The arguments match the constructor by position, and since all nine parameter types differ, a
   * mismatched order fails to compile instead of silently swapping dependencies.
   */
  public static MultiPurchaseCheckoutViewModel newInstance(
      LegacyMultiPurchaseRepositoryImpl repository, ServiceClock clock,
      CheckoutMultiPurchaseUseCase checkoutUseCase, BrazeEventMapper brazeEventMapper,
      AppsFlyerEventMapper appsFlyerEventMapper, PutMultiPurchaseEventUseCase putEventUseCase,
      RenewExistingDrmFileLicenseUseCase renewExistingDrmFileLicenseUseCase,
      ListenLoginStateUseCase listenLoginStateUseCase, CheckoutProcess checkoutProcess) {
    return new MultiPurchaseCheckoutViewModel(repository, clock, checkoutUseCase, brazeEventMapper, appsFlyerEventMapper, putEventUseCase, renewExistingDrmFileLicenseUseCase, listenLoginStateUseCase, checkoutProcess);
  }
}
