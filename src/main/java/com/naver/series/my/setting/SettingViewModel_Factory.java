/*
 * Builds SettingViewModel from fifteen dependencies: a SavedStateHandle, the SeriesPreference and
 * thirteen use-case objects. get() asks each provider for one value, casts it to the matching
 * parameter type and passes all values to newInstance. newInstance calls the view model's
 * constructor, and callers with ready values can call it directly.
 */
package com.naver.series.my.setting;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.domain.common.usecase.GetAppAuthKeyUseCase;
import com.naver.series.domain.locker.ClearLockerAllFilterUseCase;
import com.naver.series.domain.locker.rental.ClearRightContentsCacheUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.member.LoginOtherIdUseCase;
import com.naver.series.domain.member.LogoutUseCase;
import com.naver.series.domain.setting.GetWebtoonTTSFileInfoUseCase;
import com.naver.series.domain.setting.ListenIsViewerStatusBarVisibleUseCase;
import com.naver.series.domain.setting.ListenVideoAutoPlaySettingUseCase;
import com.naver.series.domain.setting.UpdateVideoAutoPlaySettingUseCase;
import com.naver.series.domain.setting.UpdateViewerStatusBarVisibleUseCase;
import com.naver.series.domain.usecase.GetStorageNameUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.DeleteTTSFileUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * One raw provider per newInstance parameter, named after it. Because a raw Provider's get()
   * returns Object, a provider yielding the wrong type fails only at runtime, in the cast inside
   * get().
   */
  private Provider savedStateHandleProvider;
  private Provider seriesPreferenceProvider;
  private Provider getStorageNameUseCaseProvider;
  private Provider loginOtherIdUseCaseProvider;
  private Provider logoutUseCaseProvider;
  private Provider getAppAuthKeyUseCaseProvider;
  private Provider listenLoginStateUseCaseProvider;
  private Provider clearLockerAllFilterUseCaseProvider;
  private Provider clearRightContentsCacheUseCaseProvider;
  private Provider listenIsViewerStatusBarVisibleUseCaseProvider;
  private Provider updateViewerStatusBarVisibleUseCaseProvider;
  private Provider listenVideoAutoPlaySettingUseCaseProvider;
  private Provider updateVideoAutoPlaySettingUseCaseProvider;
  private Provider deleteTTSFileUseCaseProvider;
  private Provider getWebtoonTTSFileInfoUseCaseProvider;

  @Override
  public SettingViewModel get() {
    // Each call yields a new SettingViewModel. Providers are read in constructor-parameter order,
    // SavedStateHandle first and the webtoon TTS info use case last. If two providers were
    // swapped, the casts would throw ClassCastException.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (SeriesPreference) seriesPreferenceProvider.get(), (GetStorageNameUseCase) getStorageNameUseCaseProvider.get(), (LoginOtherIdUseCase) loginOtherIdUseCaseProvider.get(), (LogoutUseCase) logoutUseCaseProvider.get(), (GetAppAuthKeyUseCase) getAppAuthKeyUseCaseProvider.get(), (ListenLoginStateUseCase) listenLoginStateUseCaseProvider.get(), (ClearLockerAllFilterUseCase) clearLockerAllFilterUseCaseProvider.get(), (ClearRightContentsCacheUseCase) clearRightContentsCacheUseCaseProvider.get(), (ListenIsViewerStatusBarVisibleUseCase) listenIsViewerStatusBarVisibleUseCaseProvider.get(), (UpdateViewerStatusBarVisibleUseCase) updateViewerStatusBarVisibleUseCaseProvider.get(), (ListenVideoAutoPlaySettingUseCase) listenVideoAutoPlaySettingUseCaseProvider.get(), (UpdateVideoAutoPlaySettingUseCase) updateVideoAutoPlaySettingUseCaseProvider.get(), (DeleteTTSFileUseCase) deleteTTSFileUseCaseProvider.get(), (GetWebtoonTTSFileInfoUseCase) getWebtoonTTSFileInfoUseCaseProvider.get());
  }

  /**
   * Plain pass-through with no checks: arguments reach the SettingViewModel constructor in the
   * same order and unchanged, nulls included.
   */
  public static SettingViewModel newInstance(SavedStateHandle savedStateHandle,
      SeriesPreference seriesPreference, GetStorageNameUseCase getStorageNameUseCase,
      LoginOtherIdUseCase loginOtherIdUseCase, LogoutUseCase logoutUseCase,
      GetAppAuthKeyUseCase getAppAuthKeyUseCase, ListenLoginStateUseCase listenLoginStateUseCase,
      ClearLockerAllFilterUseCase clearLockerAllFilterUseCase,
      ClearRightContentsCacheUseCase clearRightContentsCacheUseCase,
      ListenIsViewerStatusBarVisibleUseCase listenIsViewerStatusBarVisibleUseCase,
      UpdateViewerStatusBarVisibleUseCase updateViewerStatusBarVisibleUseCase,
      ListenVideoAutoPlaySettingUseCase listenVideoAutoPlaySettingUseCase,
      UpdateVideoAutoPlaySettingUseCase updateVideoAutoPlaySettingUseCase,
      DeleteTTSFileUseCase deleteTTSFileUseCase,
      GetWebtoonTTSFileInfoUseCase getWebtoonTTSFileInfoUseCase) {
    return new SettingViewModel(savedStateHandle, seriesPreference, getStorageNameUseCase, loginOtherIdUseCase, logoutUseCase, getAppAuthKeyUseCase, listenLoginStateUseCase, clearLockerAllFilterUseCase, clearRightContentsCacheUseCase, listenIsViewerStatusBarVisibleUseCase, updateViewerStatusBarVisibleUseCase, listenVideoAutoPlaySettingUseCase, updateVideoAutoPlaySettingUseCase, deleteTTSFileUseCase, getWebtoonTTSFileInfoUseCase);
  }
}
