/*
 * Fills the viewModelFactory field of ExclusiveContentsListActivity. injectMembers resolves the
 * provider and hands the result to the static injectViewModelFactory, which assigns the field
 * directly. That assignment requires the field to be visible within the package.
 */
package com.naver.series.home.novel.exclusive;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExclusiveContentsListActivity_MembersInjector implements MembersInjector<ExclusiveContentsListActivity> {
  private final Provider<ExclusiveContentsViewModel.Factory> viewModelFactoryProvider;

  public ExclusiveContentsListActivity_MembersInjector(
      Provider<ExclusiveContentsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExclusiveContentsListActivity> create(
      Provider<ExclusiveContentsViewModel.Factory> viewModelFactoryProvider) {
    return new ExclusiveContentsListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExclusiveContentsListActivity instance) {
    // The provider is resolved on each injection, so every activity instance gets whatever factory
    // the binding provides.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that a component which already holds a factory can set the field without building an
   * injector.
   */
  @InjectedFieldSignature("com.naver.series.home.novel.exclusive.ExclusiveContentsListActivity.viewModelFactory")
  public static void injectViewModelFactory(ExclusiveContentsListActivity instance,
      ExclusiveContentsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
