/*
 * Fills the two injectable fields of an EventPushFragment after it exists. One is the
 * DispatchingAndroidInjector kept by its DaggerFragment base, and the other is the
 * ViewModelProvider.Factory stored in its viewModelFactory field. Values come from the providers
 * only when injectMembers runs, not when this injector is built.
 */
package com.naver.series.recommend;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EventPushFragment_MembersInjector implements MembersInjector<EventPushFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EventPushFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EventPushFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EventPushFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EventPushFragment instance) {
    // The base-class field is set before the fragment's own field, in superclass-first order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EventPushFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory in EventPushFragment must be visible from
    // this package and cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
