/*
 * Injects a BenefitListFragment the same way the activity injector does, but through the support
 * DaggerFragment base. injectMembers pulls a DispatchingAndroidInjector and a
 * ViewModelProvider.Factory from their providers and writes them into the fragment. The fragment
 * can use its viewModelFactory field only after this has run.
 */
package com.naver.series.benefitlist;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BenefitListFragment_MembersInjector implements MembersInjector<BenefitListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BenefitListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BenefitListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BenefitListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BenefitListFragment instance) {
    // The base-class injector is set first, so the fragment can later hand injection down to its
    // children.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment's field without any check, so a null from the provider would be stored as
   * null. The field must stay at least package-visible for this assignment to compile.
   */
  public static void injectViewModelFactory(BenefitListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
