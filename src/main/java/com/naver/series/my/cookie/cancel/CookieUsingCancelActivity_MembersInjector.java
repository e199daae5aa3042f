/*
 * Fills the viewModelFactory field of a CookieUsingCancelActivity. The object holds a provider
 * passed in at construction. Each injectMembers call fetches one factory from that provider and
 * passes it to the static injectViewModelFactory, which writes the field. That static method can
 * also be called directly with a factory the caller already has.
 */
package com.naver.series.my.cookie.cancel;

import com.naver.series.my.cookie.cancel.viewmodel.CookieUsingCancelViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CookieUsingCancelActivity_MembersInjector implements MembersInjector<CookieUsingCancelActivity> {
  // This provider is queried once per injectMembers call, so whether activities share one factory
  // depends on how the provider is bound.
  private final Provider<CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory> viewModelFactoryProvider;

  public CookieUsingCancelActivity_MembersInjector(
      Provider<CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CookieUsingCancelActivity> create(
      Provider<CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory> viewModelFactoryProvider) {
    return new CookieUsingCancelActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CookieUsingCancelActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.my.cookie.cancel.CookieUsingCancelActivity.viewModelFactory")
  public static void injectViewModelFactory(CookieUsingCancelActivity instance,
      CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory viewModelFactory) {
    // A direct field write, so the field must be visible from this package; any value already in
    // it is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
