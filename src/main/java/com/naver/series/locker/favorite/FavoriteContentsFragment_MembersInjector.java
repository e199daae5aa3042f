/*
 * Sets the injected members of a FavoriteContentsFragment. injectMembers reads the Android
 * injector and the view-model factory from their Providers on every call. It hands the first to
 * the base fragment's injector and then writes the second into the fragment's own field. Because
 * nothing is cached, repeated injections get whatever the Providers return at that time.
 */
package com.naver.series.locker.favorite;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FavoriteContentsFragment_MembersInjector implements MembersInjector<FavoriteContentsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FavoriteContentsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoriteContentsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FavoriteContentsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoriteContentsFragment instance) {
    // The base fragment's member is set before the subclass field, so superclass state is ready
    // first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FavoriteContentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Static so that a caller can set the factory directly without an injector instance. The field
    // must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
