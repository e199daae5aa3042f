/*
 * Builds OnBoardingViewModel for Dagger from three use cases. get() resolves each provider and
 * passes the results to newInstance, which calls the constructor; newInstance can also be called
 * directly with ready values.
 */
package com.naver.series.entrance;

import com.naver.series.domain.common.usecase.ListenApplicationPropertiesUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.member.LoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks this factory unscoped, so each get() builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<ListenApplicationPropertiesUseCase> listenApplicationPropertiesUseCaseProvider;

  /**
   * Private, so instances come only from create().
   */
  private OnBoardingViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<ListenApplicationPropertiesUseCase> listenApplicationPropertiesUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.listenApplicationPropertiesUseCaseProvider = listenApplicationPropertiesUseCaseProvider;
  }

  public static OnBoardingViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<ListenApplicationPropertiesUseCase> listenApplicationPropertiesUseCaseProvider) {
    return new OnBoardingViewModel_Factory(loginUseCaseProvider, listenLoginStateUseCaseProvider, listenApplicationPropertiesUseCaseProvider);
  }

  @Override
  public OnBoardingViewModel get() {
    // Providers are resolved in constructor order: login use case, login-state listener,
    // properties listener. Each call resolves all three again.
    return newInstance(loginUseCaseProvider.get(), listenLoginStateUseCaseProvider.get(), listenApplicationPropertiesUseCaseProvider.get());
  }

  public static OnBoardingViewModel newInstance(LoginUseCase loginUseCase,
      ListenLoginStateUseCase listenLoginStateUseCase,
      ListenApplicationPropertiesUseCase listenApplicationPropertiesUseCase) {
    // Arguments pass through unchecked; a null reaches the constructor as is.
    return new OnBoardingViewModel(loginUseCase, listenLoginStateUseCase, listenApplicationPropertiesUseCase);
  }
}
