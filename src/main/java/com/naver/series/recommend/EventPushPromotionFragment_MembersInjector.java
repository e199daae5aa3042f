/*
 * Injects an EventPushPromotionFragment in two steps. First it sets the Android injector on its
 * DaggerFragment base, then it sets the fragment's viewModelFactory field. Both dependencies are
 * held as providers and resolved only when injectMembers is called, so a single injector object
 * can serve several fragment instances.
 */
package com.naver.series.recommend;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EventPushPromotionFragment_MembersInjector implements MembersInjector<EventPushPromotionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EventPushPromotionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EventPushPromotionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EventPushPromotionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EventPushPromotionFragment instance) {
    // The DaggerFragment part is filled first, then the fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EventPushPromotionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly rather than through a setter, so viewModelFactory must be at
    // least package-visible.
    instance.viewModelFactory = viewModelFactory;
  }
}
