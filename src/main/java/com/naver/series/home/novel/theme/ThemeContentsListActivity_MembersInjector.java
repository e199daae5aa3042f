/*
 * Fills the viewModelFactory field of ThemeContentsListActivity. injectMembers takes one factory
 * from the provider and hands it to the static injectViewModelFactory, which writes the field
 * directly. The static method can also be called on its own with a factory already in hand.
 */
package com.naver.series.home.novel.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeContentsListActivity_MembersInjector implements MembersInjector<ThemeContentsListActivity> {
  private final Provider<ThemeContentsViewModel.Factory> viewModelFactoryProvider;

  public ThemeContentsListActivity_MembersInjector(
      Provider<ThemeContentsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThemeContentsListActivity> create(
      Provider<ThemeContentsViewModel.Factory> viewModelFactoryProvider) {
    return new ThemeContentsListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThemeContentsListActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice reassigns
    // the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.novel.theme.ThemeContentsListActivity.viewModelFactory")
  public static void injectViewModelFactory(ThemeContentsListActivity instance,
      ThemeContentsViewModel.Factory viewModelFactory) {
    // A plain field write from another class, so the activity's field must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
