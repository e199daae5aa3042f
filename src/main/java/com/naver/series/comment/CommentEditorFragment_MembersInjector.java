/*
 * Fills the injectable fields of an already-built CommentEditorFragment from two providers.
 * injectMembers hands a DispatchingAndroidInjector to the DaggerFragment base injector first, then
 * writes a ViewModelProvider.Factory into the fragment's viewModelFactory field. The providers
 * themselves are kept, not their values, so every injectMembers call asks each provider again.
 */
package com.naver.series.comment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CommentEditorFragment_MembersInjector implements MembersInjector<CommentEditorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CommentEditorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommentEditorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CommentEditorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommentEditorFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class step, so the fragment's own field is filled last; the direct
    // assignment below needs viewModelFactory to be non-private and reachable from this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can set the field without building an
   * injector; whatever is passed, null included, is stored unchanged.
   */
  public static void injectViewModelFactory(CommentEditorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
