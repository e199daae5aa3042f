/*
 * Builds NovelViewerSettingsViewModel from fifteen dependencies: eleven use cases, a
 * ViewerInfoRepository, two theme type mappers and a SavedStateHandle. Each dependency is kept as
 * a Provider field. get reads every provider once per call and hands the results to the static
 * newInstance, which forwards them unchanged to the view model constructor. newInstance can also
 * be called directly with ready objects.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.common.usecase.GetIsDarkModeUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.preference.HideNewDotUseCase;
import com.naver.series.domain.preference.ListenShowingNewDotUseCase;
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase;
import com.naver.series.domain.repository.viewer.ViewerInfoRepository;
import com.naver.series.domain.viewer.usecase.novel.GetCurrentViewerThemeTypeUseCase;
import com.naver.series.domain.viewer.usecase.novel.GetNovelViewerSettableSettingsUseCase;
import com.naver.series.domain.viewer.usecase.novel.ListenNovelViewerSelectedSettingsUseCase;
import com.naver.series.domain.viewer.usecase.novel.ResetNovelViewerSelectedSettingsUseCase;
import com.naver.series.domain.viewer.usecase.novel.UpdateNovelViewerSelectedSettingsUseCase;
import com.naver.series.domain.viewer.usecase.novel.onboarding.GetShowingNovelViewerOnboardingUseCase;
import com.naver.series.feature.viewer.common.mapper.BindableViewerThemeTypeToViewerThemeTypeMapper;
import com.naver.series.feature.viewer.common.mapper.ViewerThemeTypeToBindableViewerThemeTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsViewModel_Factory implements Factory<NovelViewerSettingsViewModel> {
  /**
   * Providers are stored instead of instances, so each get call may receive new or shared objects
   * depending on each binding's scope.
   */
  private Provider<GetNovelViewerSettableSettingsUseCase> settableSettingsUseCaseProvider;

  private Provider<ListenNovelViewerSelectedSettingsUseCase> listenSelectedSettingsProvider;

  private Provider<ListenShowingNewDotUseCase> listenShowingNewDotProvider;

  /**
   * Its type is BindableViewerThemeTypeToViewerThemeTypeMapper even though the field name omits
   * the word bindable; do not confuse it with bindableThemeTypeMapperProvider.
   */
  private Provider<BindableViewerThemeTypeToViewerThemeTypeMapper> viewerThemeTypeMapperProvider;

  private Provider<GetAutoDownloadAfterPurchaseUseCase> autoDownloadAfterPurchaseProvider;

  private Provider<GetCurrentViewerThemeTypeUseCase> currentViewerThemeTypeProvider;

  private Provider<GetShowingNovelViewerOnboardingUseCase> showingOnboardingProvider;

  private Provider<HideNewDotUseCase> hideNewDotProvider;

  private Provider<GetIsDarkModeUseCase> darkModeProvider;

  private Provider<ListenLoginStateUseCase> loginStateProvider;

  private Provider<ResetNovelViewerSelectedSettingsUseCase> resetSelectedSettingsProvider;

  private Provider<UpdateNovelViewerSelectedSettingsUseCase> updateSelectedSettingsProvider;

  private Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  /**
   * Its type is ViewerThemeTypeToBindableViewerThemeTypeMapper, the mapper type opposite to
   * viewerThemeTypeMapperProvider's. Both are passed, in separate constructor positions.
   */
  private Provider<ViewerThemeTypeToBindableViewerThemeTypeMapper> bindableThemeTypeMapperProvider;

  /**
   * SavedStateHandle is last here, while in NovelViewerTTSViewModel_Factory it is the first
   * dependency.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public NovelViewerSettingsViewModel get() {
    // Providers are read left to right in newInstance's parameter order. Adding or moving a
    // constructor parameter means changing the field, this call and newInstance together.
    return newInstance(settableSettingsUseCaseProvider.get(), listenSelectedSettingsProvider.get(), listenShowingNewDotProvider.get(), viewerThemeTypeMapperProvider.get(), autoDownloadAfterPurchaseProvider.get(), currentViewerThemeTypeProvider.get(), showingOnboardingProvider.get(), hideNewDotProvider.get(), darkModeProvider.get(), loginStateProvider.get(), resetSelectedSettingsProvider.get(), updateSelectedSettingsProvider.get(), viewerInfoRepositoryProvider.get(), bindableThemeTypeMapperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Parameter order mirrors the view model constructor exactly, with the two theme mappers in
   * fourth and fourteenth position.
   */
  public static NovelViewerSettingsViewModel newInstance(
      GetNovelViewerSettableSettingsUseCase settableSettingsUseCase,
      ListenNovelViewerSelectedSettingsUseCase listenSelectedSettings,
      ListenShowingNewDotUseCase listenShowingNewDot,
      BindableViewerThemeTypeToViewerThemeTypeMapper viewerThemeTypeMapper,
      GetAutoDownloadAfterPurchaseUseCase autoDownloadAfterPurchase,
      GetCurrentViewerThemeTypeUseCase currentViewerThemeType,
      GetShowingNovelViewerOnboardingUseCase showingOnboarding, HideNewDotUseCase hideNewDot,
      GetIsDarkModeUseCase darkMode, ListenLoginStateUseCase loginState,
      ResetNovelViewerSelectedSettingsUseCase resetSelectedSettings,
      UpdateNovelViewerSelectedSettingsUseCase updateSelectedSettings,
      ViewerInfoRepository viewerInfoRepository,
      ViewerThemeTypeToBindableViewerThemeTypeMapper bindableThemeTypeMapper,
      SavedStateHandle savedStateHandle) {
    // Arguments pass straight through with no checks, so a null given here reaches the constructor
    // as is.
    return new NovelViewerSettingsViewModel(settableSettingsUseCase, listenSelectedSettings, listenShowingNewDot, viewerThemeTypeMapper, autoDownloadAfterPurchase, currentViewerThemeType, showingOnboarding, hideNewDot, darkMode, loginState, resetSelectedSettings, updateSelectedSettings, viewerInfoRepository, bindableThemeTypeMapper, savedStateHandle);
  }
}
