/*
 * Fills the three injected fields of GenreCollectionPageFragment. injectMembers takes one value
 * from each provider held since construction and assigns it through the matching static setter, in
 * this order: view-model factory, client logger, navigator. The setters write the fields directly,
 * so those fields must stay accessible from this package and not be private.
 */
package com.naver.series.feature.collection.genre;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.feature.collection.genre.viewmodel.GenreContentsViewModel;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GenreCollectionPageFragment_MembersInjector implements MembersInjector<GenreCollectionPageFragment> {
  private final Provider<GenreContentsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  public GenreCollectionPageFragment_MembersInjector(
      Provider<GenreContentsViewModel.Factory> viewModelFactoryProvider,
      Provider<ClientLogger> clientLoggerProvider, Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(GenreCollectionPageFragment instance) {
    // Values are pulled from the providers on every call, so calling injectMembers twice reassigns
    // all three fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectClientLogger(GenreCollectionPageFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNavigator(GenreCollectionPageFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(GenreCollectionPageFragment instance,
      GenreContentsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
