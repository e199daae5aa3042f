/*
 * Builds NovelViewerSettingsViewModel from ten collaborators. These are use cases that listen to,
 * read, update and reset the novel viewer's selected and settable settings, dark mode and current
 * theme lookups, a viewer info repository, new-dot listen and hide use cases, and an onboarding
 * check. The factory stores only providers; each get call resolves all ten and hands them to
 * newInstance, which forwards them by position to the view model constructor. The constructor,
 * create and newInstance take the parameters in the same order, so adding or reordering a
 * dependency means changing all of them and get as well.
 */
package com.naver.series.viewer.ui.novel;

import com.naver.series.domain.usecase.GetIsDarkModeUseCase;
import com.naver.series.domain.viewer.novel.newdot.HideNewDotUseCase;
import com.naver.series.domain.viewer.novel.newdot.ListenShowingNewDotUseCase;
import com.naver.series.domain.viewer.novel.onboarding.GetShowingNovelViewerOnboardingUseCase;
import com.naver.series.viewer.ViewerInfoRepository;
import com.naver.series.viewer.domain.usecase.GetNovelViewerSettableSettingsUseCase;
import com.naver.series.viewer.domain.usecase.ListenNovelViewerSelectedSettingsUseCase;
import com.naver.series.viewer.domain.usecase.ResetNovelViewerSelectedSettingsUseCase;
import com.naver.series.viewer.domain.usecase.UpdateNovelViewerSelectedSettingsUseCase;
import com.naver.series.viewer.usecase.GetCurrentViewerThemeTypeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsViewModel_Factory implements Factory<NovelViewerSettingsViewModel> {
  /**
   * Each field is a Provider rather than a resolved object, so nothing is looked up while the
   * factory is built; a dependency is only obtained when get runs.
   */
  private final Provider<ListenNovelViewerSelectedSettingsUseCase> listenSelectedSettingsUseCaseProvider;

  private final Provider<GetNovelViewerSettableSettingsUseCase> getSettableSettingsUseCaseProvider;

  private final Provider<GetIsDarkModeUseCase> isDarkModeUseCaseProvider;

  private final Provider<GetCurrentViewerThemeTypeUseCase> currentViewerThemeTypeUseCaseProvider;

  private final Provider<UpdateNovelViewerSelectedSettingsUseCase> updateSelectedSettingsUseCaseProvider;

  private final Provider<ResetNovelViewerSelectedSettingsUseCase> resetSelectedSettingsUseCaseProvider;

  /**
   * The repository is the only dependency that is not a use case, and it is passed through like
   * the rest with no special handling.
   */
  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  private final Provider<ListenShowingNewDotUseCase> listenShowingNewDotUseCaseProvider;

  private final Provider<HideNewDotUseCase> hideNewDotUseCaseProvider;

  /**
   * This is last in every parameter list, so a dependency added after it must also be appended in
   * get, create and newInstance.
   */
  private final Provider<GetShowingNovelViewerOnboardingUseCase> showingOnboardingUseCaseProvider;

  /**
   * Stores the providers without checking them; a null one only shows up as a NullPointerException
   * when get calls it.
   */
  public NovelViewerSettingsViewModel_Factory(
      Provider<ListenNovelViewerSelectedSettingsUseCase> listenSelectedSettingsUseCaseProvider,
      Provider<GetNovelViewerSettableSettingsUseCase> getSettableSettingsUseCaseProvider,
      Provider<GetIsDarkModeUseCase> isDarkModeUseCaseProvider,
      Provider<GetCurrentViewerThemeTypeUseCase> currentViewerThemeTypeUseCaseProvider,
      Provider<UpdateNovelViewerSelectedSettingsUseCase> updateSelectedSettingsUseCaseProvider,
      Provider<ResetNovelViewerSelectedSettingsUseCase> resetSelectedSettingsUseCaseProvider,
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
      Provider<ListenShowingNewDotUseCase> listenShowingNewDotUseCaseProvider,
      Provider<HideNewDotUseCase> hideNewDotUseCaseProvider,
      Provider<GetShowingNovelViewerOnboardingUseCase> showingOnboardingUseCaseProvider) {
    this.listenSelectedSettingsUseCaseProvider = listenSelectedSettingsUseCaseProvider;
    this.getSettableSettingsUseCaseProvider = getSettableSettingsUseCaseProvider;
    this.isDarkModeUseCaseProvider = isDarkModeUseCaseProvider;
    this.currentViewerThemeTypeUseCaseProvider = currentViewerThemeTypeUseCaseProvider;
    this.updateSelectedSettingsUseCaseProvider = updateSelectedSettingsUseCaseProvider;
    this.resetSelectedSettingsUseCaseProvider = resetSelectedSettingsUseCaseProvider;
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
    this.listenShowingNewDotUseCaseProvider = listenShowingNewDotUseCaseProvider;
    this.hideNewDotUseCaseProvider = hideNewDotUseCaseProvider;
    this.showingOnboardingUseCaseProvider = showingOnboardingUseCaseProvider;
  }

  @Override
  public NovelViewerSettingsViewModel get() {
    // Providers are resolved left to right in parameter order, and a new view model is returned on
    // every call; if one provider throws, the later ones are not asked and no view model is built.
    return newInstance(listenSelectedSettingsUseCaseProvider.get(), getSettableSettingsUseCaseProvider.get(), isDarkModeUseCaseProvider.get(), currentViewerThemeTypeUseCaseProvider.get(), updateSelectedSettingsUseCaseProvider.get(), resetSelectedSettingsUseCaseProvider.get(), viewerInfoRepositoryProvider.get(), listenShowingNewDotUseCaseProvider.get(), hideNewDotUseCaseProvider.get(), showingOnboardingUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order and
   * returning a new factory each time.
   */
  public static NovelViewerSettingsViewModel_Factory create(
      Provider<ListenNovelViewerSelectedSettingsUseCase> listenSelectedSettingsUseCaseProvider,
      Provider<GetNovelViewerSettableSettingsUseCase> getSettableSettingsUseCaseProvider,
      Provider<GetIsDarkModeUseCase> isDarkModeUseCaseProvider,
      Provider<GetCurrentViewerThemeTypeUseCase> currentViewerThemeTypeUseCaseProvider,
      Provider<UpdateNovelViewerSelectedSettingsUseCase> updateSelectedSettingsUseCaseProvider,
      Provider<ResetNovelViewerSelectedSettingsUseCase> resetSelectedSettingsUseCaseProvider,
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
      Provider<ListenShowingNewDotUseCase> listenShowingNewDotUseCaseProvider,
      Provider<HideNewDotUseCase> hideNewDotUseCaseProvider,
      Provider<GetShowingNovelViewerOnboardingUseCase> showingOnboardingUseCaseProvider) {
    return new NovelViewerSettingsViewModel_Factory(listenSelectedSettingsUseCaseProvider, getSettableSettingsUseCaseProvider, isDarkModeUseCaseProvider, currentViewerThemeTypeUseCaseProvider, updateSelectedSettingsUseCaseProvider, resetSelectedSettingsUseCaseProvider, viewerInfoRepositoryProvider, listenShowingNewDotUseCaseProvider, hideNewDotUseCaseProvider, showingOnboardingUseCaseProvider);
  }

  /**
   * Can be called directly with ready-made use cases and a repository to build the view model by
   * hand; the values are passed straight to the constructor with no checks.
   */
  public static NovelViewerSettingsViewModel newInstance(
      ListenNovelViewerSelectedSettingsUseCase listenSelectedSettingsUseCase,
      GetNovelViewerSettableSettingsUseCase getSettableSettingsUseCase,
      GetIsDarkModeUseCase isDarkModeUseCase,
      GetCurrentViewerThemeTypeUseCase currentViewerThemeTypeUseCase,
      UpdateNovelViewerSelectedSettingsUseCase updateSelectedSettingsUseCase,
      ResetNovelViewerSelectedSettingsUseCase resetSelectedSettingsUseCase,
      ViewerInfoRepository viewerInfoRepository,
      ListenShowingNewDotUseCase listenShowingNewDotUseCase, HideNewDotUseCase hideNewDotUseCase,
      GetShowingNovelViewerOnboardingUseCase showingOnboardingUseCase) {
    return new NovelViewerSettingsViewModel(listenSelectedSettingsUseCase, getSettableSettingsUseCase, isDarkModeUseCase, currentViewerThemeTypeUseCase, updateSelectedSettingsUseCase, resetSelectedSettingsUseCase, viewerInfoRepository, listenShowingNewDotUseCase, hideNewDotUseCase, showingOnboardingUseCase);
  }
}
