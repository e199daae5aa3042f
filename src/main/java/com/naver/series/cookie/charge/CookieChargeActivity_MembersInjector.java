/*
 * Sets the billing-lifecycle factory field on an existing CookieChargeActivity for Dagger members
 * injection. create wraps one provider, and each injectMembers call takes one value from it and
 * passes it to the static setter, which writes the field.
 */
package com.naver.series.cookie.charge;

import com.naver.series.cookie.charge.billing.GoogleBillingLifecycle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CookieChargeActivity_MembersInjector implements MembersInjector<CookieChargeActivity> {
  private final Provider<GoogleBillingLifecycle.Factory> billingLifecycleFactoryProvider;

  public CookieChargeActivity_MembersInjector(
      Provider<GoogleBillingLifecycle.Factory> billingLifecycleFactoryProvider) {
    this.billingLifecycleFactoryProvider = billingLifecycleFactoryProvider;
  }

  public static MembersInjector<CookieChargeActivity> create(
      Provider<GoogleBillingLifecycle.Factory> billingLifecycleFactoryProvider) {
    return new CookieChargeActivity_MembersInjector(billingLifecycleFactoryProvider);
  }

  @Override
  public void injectMembers(CookieChargeActivity instance) {
    // The provider is queried on every call, so injecting twice does two lookups. Whether both
    // return the same factory depends on how that provider is bound.
    injectBillingLifecycleFactory(instance, billingLifecycleFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.cookie.charge.CookieChargeActivity.billingLifecycleFactory")
  public static void injectBillingLifecycleFactory(CookieChargeActivity instance,
      GoogleBillingLifecycle.Factory billingLifecycleFactory) {
    // The field is written directly from this class, so it must stay non-private for the
    // assignment to compile.
    instance.billingLifecycleFactory = billingLifecycleFactory;
  }
}
