/*
 * Sets the injected members of a LockerActivity once the activity object exists. injectMembers
 * reads one value from each of its two Providers on every call and writes them in a fixed order:
 * the Android injector first, through the base activity's injector, then the view-model factory
 * into the activity's own field. Nothing is cached here, so each injection receives whatever the
 * Providers return at that moment.
 */
package com.naver.series.locker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LockerActivity_MembersInjector implements MembersInjector<LockerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LockerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LockerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LockerActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LockerActivity instance) {
    // The superclass member is set before the subclass field, so base-class state is in place
    // first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      LockerActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // The static form lets a caller with its own factory set the field without building an
    // injector. It needs the field to be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
