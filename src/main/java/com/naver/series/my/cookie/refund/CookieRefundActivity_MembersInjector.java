/*
 * Injects the viewModelFactory field of CookieRefundActivity. injectMembers takes a factory from
 * the stored provider and hands it to the static injectViewModelFactory, which writes the field
 * directly.
 */
package com.naver.series.my.cookie.refund;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CookieRefundActivity_MembersInjector implements MembersInjector<CookieRefundActivity> {
  private final Provider<CookieRefundViewModel.CookieRefundViewModelFactory> viewModelFactoryProvider;

  public CookieRefundActivity_MembersInjector(
      Provider<CookieRefundViewModel.CookieRefundViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CookieRefundActivity> create(
      Provider<CookieRefundViewModel.CookieRefundViewModelFactory> viewModelFactoryProvider) {
    return new CookieRefundActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CookieRefundActivity instance) {
    // A provider value is fetched on each call, so injecting the same activity again reassigns the
    // field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.my.cookie.refund.CookieRefundActivity.viewModelFactory")
  public static void injectViewModelFactory(CookieRefundActivity instance,
      CookieRefundViewModel.CookieRefundViewModelFactory viewModelFactory) {
    // Writing the field directly requires it to be non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
