/*
 * Fills the injected fields of a RewardFortuneCookiePopup from two providers. The constructor,
 * usually reached through create, only stores the providers. Each injectMembers call asks both
 * providers for a value. It hands the first to the dialog-fragment base injector and writes the
 * second into the popup's own viewModelFactory field.
 */
package com.naver.series.viewer.event;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class RewardFortuneCookiePopup_MembersInjector implements MembersInjector<RewardFortuneCookiePopup> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RewardFortuneCookiePopup_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RewardFortuneCookiePopup> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RewardFortuneCookiePopup_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RewardFortuneCookiePopup instance) {
    // The base-class android injector is set before the subclass field. If this get() throws,
    // viewModelFactory is never assigned.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a component that already holds a resolved factory can write the field without
   * building this injector. The field must not be private for this direct assignment to compile.
   */
  public static void injectViewModelFactory(RewardFortuneCookiePopup instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
