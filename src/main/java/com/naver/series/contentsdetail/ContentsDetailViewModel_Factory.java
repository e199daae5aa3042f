/*
 * Creates ContentsDetailViewModel objects that need a caller-supplied content number alongside two
 * injected services. get(contentNo) resolves a ProvideEndContentsUseCase and a SeriesLoginManager
 * from their providers at call time and passes all three to newInstance, which calls the
 * constructor. The class does not implement Factory, since the int cannot come from the graph, so
 * callers reach it through ContentsDetailViewModel_ContentsDetailViewModelFactory_Impl.
 */
package com.naver.series.contentsdetail;

import com.naver.series.end.usecase.ProvideEndContentsUseCase;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentsDetailViewModel_Factory {
  private final Provider<ProvideEndContentsUseCase> useCaseProvider;

  private final Provider<SeriesLoginManager> loginManagerProvider;

  public ContentsDetailViewModel_Factory(Provider<ProvideEndContentsUseCase> useCaseProvider,
      Provider<SeriesLoginManager> loginManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public ContentsDetailViewModel get(int contentNo) {
    // Both providers are queried on each call, use case first, then login manager; for example,
    // get(42) yields new ContentsDetailViewModel(42, useCase, loginManager).
    return newInstance(contentNo, useCaseProvider.get(), loginManagerProvider.get());
  }

  public static ContentsDetailViewModel_Factory create(
      Provider<ProvideEndContentsUseCase> useCaseProvider,
      Provider<SeriesLoginManager> loginManagerProvider) {
    return new ContentsDetailViewModel_Factory(useCaseProvider, loginManagerProvider);
  }

  public static ContentsDetailViewModel newInstance(int contentNo,
      ProvideEndContentsUseCase useCase, SeriesLoginManager loginManager) {
    return new ContentsDetailViewModel(contentNo, useCase, loginManager);
  }
}
