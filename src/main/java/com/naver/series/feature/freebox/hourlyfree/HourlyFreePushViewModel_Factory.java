/*
 * Builds HourlyFreePushViewModel for Dagger and Hilt from three use-case providers. The
 * constructor or the static create method stores the providers. Each get call resolves every
 * provider once and passes the results, in the declared order, to newInstance, which calls the
 * view model constructor. Nothing is cached, so every get call returns a new view model.
 */
package com.naver.series.feature.freebox.hourlyfree;

import com.naver.series.domain.freebox.hourlyfree.ListenHourlyFreePushDialogVisibleUseCase;
import com.naver.series.domain.freebox.hourlyfree.UpdateConfirmHourlyFreePushPopupUseCase;
import com.naver.series.domain.freebox.hourlyfree.UpdateHourlyFreePushSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier annotations match an unscoped, unqualified binding; get keeps no
 * cache.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreePushViewModel_Factory implements Factory<HourlyFreePushViewModel> {
  /**
   * Providers are stored instead of the use cases, so each use case is looked up only when get
   * runs.
   */
  private Provider<ListenHourlyFreePushDialogVisibleUseCase> listenHourlyFreePushDialogVisibleUseCaseProvider;

  private Provider<UpdateHourlyFreePushSettingUseCase> updateHourlyFreePushSettingUseCaseProvider;

  private Provider<UpdateConfirmHourlyFreePushPopupUseCase> updateConfirmHourlyFreePushPopupUseCaseProvider;

  /**
   * Stores the three providers without calling them and without null checks, so a null provider
   * fails only inside get.
   */
  public HourlyFreePushViewModel_Factory(
      Provider<ListenHourlyFreePushDialogVisibleUseCase> listenHourlyFreePushDialogVisibleUseCaseProvider,
      Provider<UpdateHourlyFreePushSettingUseCase> updateHourlyFreePushSettingUseCaseProvider,
      Provider<UpdateConfirmHourlyFreePushPopupUseCase> updateConfirmHourlyFreePushPopupUseCaseProvider) {
    this.listenHourlyFreePushDialogVisibleUseCaseProvider = listenHourlyFreePushDialogVisibleUseCaseProvider;
    this.updateHourlyFreePushSettingUseCaseProvider = updateHourlyFreePushSettingUseCaseProvider;
    this.updateConfirmHourlyFreePushPopupUseCaseProvider = updateConfirmHourlyFreePushPopupUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order and returns a
   * new factory on each call.
   */
  public static HourlyFreePushViewModel_Factory create(
      Provider<ListenHourlyFreePushDialogVisibleUseCase> listenHourlyFreePushDialogVisibleUseCaseProvider,
      Provider<UpdateHourlyFreePushSettingUseCase> updateHourlyFreePushSettingUseCaseProvider,
      Provider<UpdateConfirmHourlyFreePushPopupUseCase> updateConfirmHourlyFreePushPopupUseCaseProvider) {
    return new HourlyFreePushViewModel_Factory(listenHourlyFreePushDialogVisibleUseCaseProvider, updateHourlyFreePushSettingUseCaseProvider, updateConfirmHourlyFreePushPopupUseCaseProvider);
  }

  @Override
  public HourlyFreePushViewModel get() {
    // The three get calls run left to right before the constructor runs, and each call obtains its
    // own dependency objects from the providers.
    return newInstance(listenHourlyFreePushDialogVisibleUseCaseProvider.get(), updateHourlyFreePushSettingUseCaseProvider.get(), updateConfirmHourlyFreePushPopupUseCaseProvider.get());
  }

  /**
   * Builds the view model from use cases that are already resolved, so a caller holding them can
   * skip the providers; it forwards them to the constructor in the same order.
   */
  public static HourlyFreePushViewModel newInstance(
      ListenHourlyFreePushDialogVisibleUseCase listenHourlyFreePushDialogVisibleUseCase,
      UpdateHourlyFreePushSettingUseCase updateHourlyFreePushSettingUseCase,
      UpdateConfirmHourlyFreePushPopupUseCase updateConfirmHourlyFreePushPopupUseCase) {
    return new HourlyFreePushViewModel(listenHourlyFreePushDialogVisibleUseCase, updateHourlyFreePushSettingUseCase, updateConfirmHourlyFreePushPopupUseCase);
  }
}
