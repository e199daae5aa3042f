/*
 * Fills the injectable fields of a BenefitListActivity after the activity has been created. Dagger
 * calls injectMembers with the instance, which first sets the Android injector the activity's base
 * class expects and then the ViewModelProvider.Factory that the activity reads. Both values are
 * pulled from providers at injection time, so an activity injected twice gets whatever the
 * providers return on each call.
 */
package com.naver.series.benefitlist;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BenefitListActivity_MembersInjector implements MembersInjector<BenefitListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BenefitListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BenefitListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BenefitListActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BenefitListActivity instance) {
    // The base-class injector is set before the activity's own field, in the same order a
    // superclass's members are injected before a subclass's.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory on the activity must stay visible from this
   * package and must not become private.
   */
  public static void injectViewModelFactory(BenefitListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
