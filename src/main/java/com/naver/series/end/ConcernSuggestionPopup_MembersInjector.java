/*
 * Fills the injected fields of a ConcernSuggestionPopup in two steps. First it sets the
 * dispatching Android injector through the DaggerDialogFragment helper, then it assigns the
 * ViewModelProvider.Factory directly. Both values are drawn from their providers on every
 * injectMembers call, so a popup receives whatever instance each provider yields at injection
 * time.
 */
package com.naver.series.end;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ConcernSuggestionPopup_MembersInjector implements MembersInjector<ConcernSuggestionPopup> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConcernSuggestionPopup_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConcernSuggestionPopup> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConcernSuggestionPopup_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(ConcernSuggestionPopup instance) {
    // The base class's injector field is set first through the dialog-fragment helper, and only
    // after that the popup's own field.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConcernSuggestionPopup instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write from another class, so viewModelFactory must stay reachable from
    // this package and cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
