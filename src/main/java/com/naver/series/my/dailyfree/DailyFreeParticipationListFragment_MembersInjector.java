/*
 * Sets the injected members of a DailyFreeParticipationListFragment. Each injectMembers call reads
 * the Android injector and the view-model factory from their Providers. The injector goes to the
 * base fragment's injector first, and the factory then goes into the fragment's own field. No
 * value is cached between calls, so each injection uses what the Providers return at that moment.
 */
package com.naver.series.my.dailyfree;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DailyFreeParticipationListFragment_MembersInjector implements MembersInjector<DailyFreeParticipationListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DailyFreeParticipationListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DailyFreeParticipationListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DailyFreeParticipationListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DailyFreeParticipationListFragment instance) {
    // The superclass member is filled before the subclass field, so base-fragment state is set
    // first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DailyFreeParticipationListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Static entry that allows setting the factory without an injector instance. The field must be
    // reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
