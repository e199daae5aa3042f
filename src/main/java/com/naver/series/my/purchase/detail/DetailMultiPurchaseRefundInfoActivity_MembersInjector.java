/*
 * Supplies DetailMultiPurchaseRefundInfoActivity with its Dagger dependencies. The constructor, or
 * the equivalent static create, keeps providers for the Android injector and the ViewModel
 * factory. injectMembers obtains one value from each. It gives the injector to the
 * DaggerAppCompatActivity helper and stores the factory in the activity's viewModelFactory field.
 */
package com.naver.series.my.purchase.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DetailMultiPurchaseRefundInfoActivity_MembersInjector implements MembersInjector<DetailMultiPurchaseRefundInfoActivity> {
  /**
   * Final fields, so the providers chosen at construction serve every later injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DetailMultiPurchaseRefundInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetailMultiPurchaseRefundInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DetailMultiPurchaseRefundInfoActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Can be called more than once on the same activity, and each call replaces both fields with new
   * provider results.
   */
  @Override
  public void injectMembers(DetailMultiPurchaseRefundInfoActivity instance) {
    // Goes through the base-class helper because the androidInjector field belongs to
    // DaggerAppCompatActivity, not to this activity type.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable on its own, for example when only the factory needs replacing on an activity that
   * already exists.
   */
  public static void injectViewModelFactory(DetailMultiPurchaseRefundInfoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
