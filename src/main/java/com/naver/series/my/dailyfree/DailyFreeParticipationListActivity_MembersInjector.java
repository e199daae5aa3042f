/*
 * Sets the injected members of a DailyFreeParticipationListActivity after construction. On each
 * injectMembers call it reads the Android injector and the view-model factory from their
 * Providers. It passes the injector to the base activity's injector and then stores the factory in
 * the activity's own field. Neither value is cached, so every injection takes the Providers'
 * current results.
 */
package com.naver.series.my.dailyfree;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DailyFreeParticipationListActivity_MembersInjector implements MembersInjector<DailyFreeParticipationListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DailyFreeParticipationListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DailyFreeParticipationListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DailyFreeParticipationListActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DailyFreeParticipationListActivity instance) {
    // The base-class member is written before the subclass field, so superclass state exists
    // before the activity's own.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DailyFreeParticipationListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Static so the field can be set from a factory the caller already holds. The field must be
    // visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
