/*
 * Builds ViewerSchemeProxyViewModel from two use cases: one that listens to the login state and
 * one that gets the safety measure URL. The constructor or create() stores the two providers, and
 * each get() reads both and hands them to newInstance(), which calls the view model constructor.
 */
package com.naver.series.feature.viewer.common.proxy;

import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerSchemeProxyViewModel_Factory implements Factory<ViewerSchemeProxyViewModel> {
  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCaseProvider;

  /**
   * The providers are kept and not read here, so the use cases are only obtained when get() runs.
   */
  public ViewerSchemeProxyViewModel_Factory(
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCaseProvider) {
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.getSafetyMeasureUrlUseCaseProvider = getSafetyMeasureUrlUseCaseProvider;
  }

  public static ViewerSchemeProxyViewModel_Factory create(
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCaseProvider) {
    return new ViewerSchemeProxyViewModel_Factory(listenLoginStateUseCaseProvider, getSafetyMeasureUrlUseCaseProvider);
  }

  @Override
  public ViewerSchemeProxyViewModel get() {
    // Both use cases are fetched on every call, login-state listener first, and each call produces
    // a separate view model. Reusing one view model instance is left to the caller that owns this
    // factory.
    return newInstance(listenLoginStateUseCaseProvider.get(), getSafetyMeasureUrlUseCaseProvider.get());
  }

  /**
   * The argument order must match ViewerSchemeProxyViewModel's constructor: the login-state use
   * case first, then the safety measure URL use case.
   */
  public static ViewerSchemeProxyViewModel newInstance(
      ListenLoginStateUseCase listenLoginStateUseCase,
      GetSafetyMeasureUrlUseCase getSafetyMeasureUrlUseCase) {
    return new ViewerSchemeProxyViewModel(listenLoginStateUseCase, getSafetyMeasureUrlUseCase);
  }
}
