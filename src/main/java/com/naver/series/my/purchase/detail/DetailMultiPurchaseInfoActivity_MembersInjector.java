/*
 * Performs member injection for DetailMultiPurchaseInfoActivity. The injector holds two providers,
 * one for the dispatching Android injector and one for a ViewModel factory. On injectMembers it
 * resolves both. The first goes to the DaggerAppCompatActivity helper, and the second is assigned
 * to the activity's viewModelFactory field.
 */
package com.naver.series.my.purchase.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DetailMultiPurchaseInfoActivity_MembersInjector implements MembersInjector<DetailMultiPurchaseInfoActivity> {
  /**
   * Any Object type is allowed, so the dispatching injector can serve injection for child objects
   * of any kind.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DetailMultiPurchaseInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A static entry point that returns the interface type, so callers see only the MembersInjector
   * view.
   */
  public static MembersInjector<DetailMultiPurchaseInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DetailMultiPurchaseInfoActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailMultiPurchaseInfoActivity instance) {
    // The provider is read right here, so a provider that fails makes injection throw before
    // viewModelFactory is assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay accessible from this package.
   */
  public static void injectViewModelFactory(DetailMultiPurchaseInfoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
