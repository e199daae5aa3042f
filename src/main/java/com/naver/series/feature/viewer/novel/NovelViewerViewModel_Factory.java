/*
 * Creates NovelViewerViewModel for Dagger from two providers, one for ListenIsValidUserIDUseCase
 * and one for ListenDeveloperSettingsUseCase. The providers are stored at construction by create
 * or the constructor. Each get call resolves both and passes the results to the view model
 * constructor through newInstance, which can also be called directly with ready instances.
 */
package com.naver.series.feature.viewer.novel;

import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase;
import com.naver.series.domain.member.ListenIsValidUserIDUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelViewerViewModel_Factory implements Factory<NovelViewerViewModel> {
  // Read on every get, so how long a use-case instance lives is decided by its own binding, not by
  // this factory.
  private final Provider<ListenIsValidUserIDUseCase> listenIsValidUserIdUseCaseProvider;

  private final Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider;

  public NovelViewerViewModel_Factory(
      Provider<ListenIsValidUserIDUseCase> listenIsValidUserIdUseCaseProvider,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider) {
    this.listenIsValidUserIdUseCaseProvider = listenIsValidUserIdUseCaseProvider;
    this.listenDeveloperSettingsUseCaseProvider = listenDeveloperSettingsUseCaseProvider;
  }

  @Override
  public NovelViewerViewModel get() {
    // Java evaluates the arguments left to right, so the user-ID use case is resolved before the
    // developer-settings one, in constructor parameter order.
    return newInstance(listenIsValidUserIdUseCaseProvider.get(), listenDeveloperSettingsUseCaseProvider.get());
  }

  public static NovelViewerViewModel_Factory create(
      Provider<ListenIsValidUserIDUseCase> listenIsValidUserIdUseCaseProvider,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCaseProvider) {
    return new NovelViewerViewModel_Factory(listenIsValidUserIdUseCaseProvider, listenDeveloperSettingsUseCaseProvider);
  }

  // Builds the view model from instances the caller already holds, without going through any
  // provider.
  public static NovelViewerViewModel newInstance(
      ListenIsValidUserIDUseCase listenIsValidUserIdUseCase,
      ListenDeveloperSettingsUseCase listenDeveloperSettingsUseCase) {
    return new NovelViewerViewModel(listenIsValidUserIdUseCase, listenDeveloperSettingsUseCase);
  }
}
