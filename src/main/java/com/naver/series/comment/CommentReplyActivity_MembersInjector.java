/*
 * Sets the two injected fields of a constructed CommentReplyActivity. injectMembers fetches a
 * DispatchingAndroidInjector and passes it to the DaggerAppCompatActivity base injector, then
 * fetches a ViewModelProvider.Factory and assigns it to the activity's viewModelFactory field.
 * Only the providers are stored here, so each call can receive new objects, depending on how those
 * providers are scoped.
 */
package com.naver.series.comment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CommentReplyActivity_MembersInjector implements MembersInjector<CommentReplyActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CommentReplyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommentReplyActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CommentReplyActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommentReplyActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The activity's own field is filled after the base class's, so the two steps run in
    // superclass-first order.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static helper that writes the factory straight into the field and performs no null or
   * repeat-call check.
   */
  public static void injectViewModelFactory(CommentReplyActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
