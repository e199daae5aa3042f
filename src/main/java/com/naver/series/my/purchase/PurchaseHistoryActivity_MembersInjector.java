/*
 * Injects a PurchaseHistoryActivity through Dagger's MembersInjector contract. The constructor
 * stores two providers, and create is a static shortcut to it. Each injectMembers call draws one
 * object from each provider. It first passes the Android injector to the DaggerAppCompatActivity
 * helper, then hands the ViewModel factory to injectViewModelFactory, which assigns the activity's
 * viewModelFactory field.
 */
package com.naver.series.my.purchase;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PurchaseHistoryActivity_MembersInjector implements MembersInjector<PurchaseHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PurchaseHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PurchaseHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PurchaseHistoryActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PurchaseHistoryActivity instance) {
    // Both get() calls happen on every injection, so whether the same factory object is reused
    // depends on how the providers were built.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no checks, so a null factory is stored as given.
   */
  public static void injectViewModelFactory(PurchaseHistoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
