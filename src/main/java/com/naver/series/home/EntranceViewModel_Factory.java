/*
 * Creates EntranceViewModel instances from three use cases: a login-state listener, a login action
 * and the ClearResponsiveI2IDataUseCase. get resolves each provider and passes the results to
 * newInstance, the only place here that calls the constructor. As a Factory, it can be handed to
 * anything that needs a provider of the view model.
 */
package com.naver.series.home;

import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.member.LoginUseCase;
import com.naver.series.domain.recommend.ClearResponsiveI2IDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EntranceViewModel_Factory implements Factory<EntranceViewModel> {
  private final Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ClearResponsiveI2IDataUseCase> clearResponsiveI2IDataUseCaseProvider;

  public EntranceViewModel_Factory(Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ClearResponsiveI2IDataUseCase> clearResponsiveI2IDataUseCaseProvider) {
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.clearResponsiveI2IDataUseCaseProvider = clearResponsiveI2IDataUseCaseProvider;
  }

  @Override
  public EntranceViewModel get() {
    // Argument order mirrors the constructor, and each call yields a new view model built from
    // whatever each provider returns.
    return newInstance(listenLoginStateUseCaseProvider.get(), loginUseCaseProvider.get(), clearResponsiveI2IDataUseCaseProvider.get());
  }

  /**
   * Being static, this lets other code build the view model with explicit dependencies and skip
   * the providers.
   */
  public static EntranceViewModel newInstance(ListenLoginStateUseCase listenLoginStateUseCase,
      LoginUseCase loginUseCase, ClearResponsiveI2IDataUseCase clearResponsiveI2IDataUseCase) {
    return new EntranceViewModel(listenLoginStateUseCase, loginUseCase, clearResponsiveI2IDataUseCase);
  }
}
