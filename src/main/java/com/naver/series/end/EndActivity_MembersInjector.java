/*
 * On each injectMembers call, sets the viewModelFactory field of an existing EndActivity to an
 * EndViewModel.EndViewModelFactory taken from the provider. The activity receives a factory rather
 * than a view model, so it can create an EndViewModel with a runtime argument, such as an episode
 * number, that injection alone cannot supply.
 */
package com.naver.series.end;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndActivity_MembersInjector implements MembersInjector<EndActivity> {
  private final Provider<EndViewModel.EndViewModelFactory> viewModelFactoryProvider;

  public EndActivity_MembersInjector(
      Provider<EndViewModel.EndViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EndActivity> create(
      Provider<EndViewModel.EndViewModelFactory> viewModelFactoryProvider) {
    return new EndActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EndActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.end.EndActivity.viewModelFactory")
  public static void injectViewModelFactory(EndActivity instance,
      EndViewModel.EndViewModelFactory viewModelFactory) {
    // Writes the field directly, so the field must stay non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
