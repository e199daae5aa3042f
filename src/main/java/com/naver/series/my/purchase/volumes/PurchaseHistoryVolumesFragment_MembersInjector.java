/*
 * Injects PurchaseHistoryVolumesFragment through Dagger's MembersInjector. Two providers are
 * captured at construction. Each injectMembers call passes the Android injector to the
 * DaggerFragment helper and assigns the ViewModel factory to the fragment's viewModelFactory field
 * through the static setter below.
 */
package com.naver.series.my.purchase.volumes;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PurchaseHistoryVolumesFragment_MembersInjector implements MembersInjector<PurchaseHistoryVolumesFragment> {
  /**
   * The dispatching injector lets this fragment inject its own child objects once it is set.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PurchaseHistoryVolumesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PurchaseHistoryVolumesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PurchaseHistoryVolumesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Values are fetched lazily, at injection time rather than at construction, so building this
   * injector does not create any dependencies.
   */
  @Override
  public void injectMembers(PurchaseHistoryVolumesFragment instance) {
    // The fragment helper is needed because the androidInjector field sits on DaggerFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A static setter so callers without providers can still supply the factory.
   */
  public static void injectViewModelFactory(PurchaseHistoryVolumesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
