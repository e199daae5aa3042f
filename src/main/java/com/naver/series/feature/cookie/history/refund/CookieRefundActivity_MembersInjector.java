/*
 * Fills CookieRefundActivity's viewModelFactory field: injectMembers takes a factory from its
 * provider and passes it to the static setter.
 */
package com.naver.series.feature.cookie.history.refund;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CookieRefundActivity_MembersInjector implements MembersInjector<CookieRefundActivity> {
  private Provider<CookieRefundViewModel.CookieRefundViewModelFactory> viewModelFactoryProvider;

  @Override
  public void injectMembers(CookieRefundActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CookieRefundActivity instance,
      CookieRefundViewModel.CookieRefundViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the field must stay visible from this package rather than
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
