/*
 * Copies four billing and shop collaborators from Dagger providers into the fields of a
 * CookieChargeActivity. The constructor stores one provider per field. injectMembers asks each
 * provider for a value and passes it to the matching static setter. Each setter can also be called
 * on its own to set a single field. The setters write straight into the activity's fields, so
 * those fields must stay visible to this package.
 */
package com.naver.series.feature.cookie.charge;

import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator;
import com.naver.series.common.billing.GoogleBillingLifecycle;
import com.naver.series.feature.cookie.charge.billing.CookieChargeEventMapper;
import com.naver.series.feature.cookie.charge.shop.CookieShopInfoMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CookieChargeActivity_MembersInjector implements MembersInjector<CookieChargeActivity> {
  /**
   * Supplies the GoogleBillingLifecycle. The other three provider fields follow the same pattern
   * for their own types.
   */
  private Provider<GoogleBillingLifecycle> billingLifecycleProvider;

  private Provider<CookieChargeEventMapper> cookieChargeEventMapperProvider;

  private Provider<CookiePurchaseRecoveryDelegator> cookiePurchaseRecoveryDelegatorProvider;

  private Provider<CookieShopInfoMapper> cookieShopInfoMapperProvider;

  /**
   * Providers are stored as given, with no null check. A null provider fails only later, when
   * injectMembers calls get on it.
   */
  public CookieChargeActivity_MembersInjector(
      Provider<GoogleBillingLifecycle> billingLifecycleProvider,
      Provider<CookieChargeEventMapper> cookieChargeEventMapperProvider,
      Provider<CookiePurchaseRecoveryDelegator> cookiePurchaseRecoveryDelegatorProvider,
      Provider<CookieShopInfoMapper> cookieShopInfoMapperProvider) {
    this.billingLifecycleProvider = billingLifecycleProvider;
    this.cookieChargeEventMapperProvider = cookieChargeEventMapperProvider;
    this.cookiePurchaseRecoveryDelegatorProvider = cookiePurchaseRecoveryDelegatorProvider;
    this.cookieShopInfoMapperProvider = cookieShopInfoMapperProvider;
  }

  @Override
  public void injectMembers(CookieChargeActivity instance) {
    // Fields are set in declaration order, each from its own get call. If a provider throws, the
    // fields after it stay unset.
    injectBillingLifecycle(instance, billingLifecycleProvider.get());
    com.naver.series.feature.cookie.charge.CookieChargeActivity_MembersInjector.injectCookieChargeEventMapper(instance, cookieChargeEventMapperProvider.get());
    com.naver.series.feature.cookie.charge.CookieChargeActivity_MembersInjector.injectCookiePurchaseRecoveryDelegator(instance, cookiePurchaseRecoveryDelegatorProvider.get());
    com.naver.series.feature.cookie.charge.CookieChargeActivity_MembersInjector.injectCookieShopInfoMapper(instance, cookieShopInfoMapperProvider.get());
  }

  public static void injectBillingLifecycle(CookieChargeActivity instance,
      GoogleBillingLifecycle googleBillingLifecycle) {
    instance.billingLifecycle = googleBillingLifecycle;
  }

  public static void injectCookieChargeEventMapper(CookieChargeActivity instance,
      CookieChargeEventMapper eventMapper) {
    instance.cookieChargeEventMapper = eventMapper;
  }

  public static void injectCookiePurchaseRecoveryDelegator(CookieChargeActivity instance,
      CookiePurchaseRecoveryDelegator purchaseRecoveryDelegator) {
    instance.cookiePurchaseRecoveryDelegator = purchaseRecoveryDelegator;
  }

  public static void injectCookieShopInfoMapper(CookieChargeActivity instance,
      CookieShopInfoMapper shopInfoMapper) {
    instance.cookieShopInfoMapper = shopInfoMapper;
  }
}
