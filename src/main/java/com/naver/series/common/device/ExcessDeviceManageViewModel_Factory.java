/*
 * Builds an ExcessDeviceManageViewModel from three member use cases: logout, device-registration
 * login state change, and login state listening. get() reads one value from each provider field.
 * newInstance passes them to the constructor in that same order.
 */
package com.naver.series.common.device;

import com.naver.series.domain.member.ChangeLoginStateDeviceRegisterUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.member.LogoutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExcessDeviceManageViewModel_Factory implements Factory<ExcessDeviceManageViewModel> {
  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<ChangeLoginStateDeviceRegisterUseCase> changeLoginStateProvider;

  private Provider<ListenLoginStateUseCase> listenLoginStateProvider;

  @Override
  public ExcessDeviceManageViewModel get() {
    return newInstance(logoutUseCaseProvider.get(), changeLoginStateProvider.get(), listenLoginStateProvider.get());
  }

  /**
   * Calls the constructor directly, so the view model can be built without providers. Each call
   * returns a new instance.
   */
  public static ExcessDeviceManageViewModel newInstance(LogoutUseCase logoutUseCase,
      ChangeLoginStateDeviceRegisterUseCase changeLoginStateDeviceRegisterUseCase,
      ListenLoginStateUseCase listenLoginStateUseCase) {
    return new ExcessDeviceManageViewModel(logoutUseCase, changeLoginStateDeviceRegisterUseCase, listenLoginStateUseCase);
  }
}
