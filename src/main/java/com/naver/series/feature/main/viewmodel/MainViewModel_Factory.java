/*
 * Builds MainViewModel instances from eight use-case providers held by one factory object. The
 * constructor or create stores the providers. get asks each provider for a value and passes the
 * results to newInstance, which calls the MainViewModel constructor directly. newInstance can also
 * be called on its own with ready-made use cases, which bypasses the providers entirely.
 */
package com.naver.series.feature.main.viewmodel;

import com.naver.series.domain.common.usecase.ListenDeepLinkUriUseCase;
import com.naver.series.domain.common.usecase.LoadNewsContentsBannerListUseCase;
import com.naver.series.domain.common.usecase.UpdateDeepLinkUriUseCase;
import com.naver.series.domain.locker.GetLockerFilterGenresByServiceTypeUseCase;
import com.naver.series.domain.member.ListenUserCurrentServiceTypeUseCase;
import com.naver.series.domain.preference.ListenVisitGNBUseCase;
import com.naver.series.domain.preference.SaveVisitRecordUseCase;
import com.naver.series.domain.recommendation.UpdateHomeRankingSelectionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each provider field is read on every get call, not once at construction. A provider that
   * returns a new object each time therefore gives each MainViewModel its own use case. Nothing in
   * this class reassigns these fields after the constructor.
   */
  private Provider<UpdateDeepLinkUriUseCase> updateDeepLinkUriUseCaseProvider;

  private Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider;

  private Provider<SaveVisitRecordUseCase> saveVisitRecordUseCaseProvider;

  private Provider<GetLockerFilterGenresByServiceTypeUseCase> getLockerFilterGenresByServiceTypeUseCaseProvider;

  private Provider<ListenDeepLinkUriUseCase> listenDeepLinkUriUseCaseProvider;

  private Provider<ListenUserCurrentServiceTypeUseCase> listenUserCurrentServiceTypeUseCaseProvider;

  private Provider<ListenVisitGNBUseCase> listenVisitGNBUseCaseProvider;

  private Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider;

  /**
   * Stores the providers as given, without null checks; a null provider fails only later, when get
   * calls it.
   */
  public MainViewModel_Factory(
      Provider<UpdateDeepLinkUriUseCase> updateDeepLinkUriUseCaseProvider,
      Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider,
      Provider<SaveVisitRecordUseCase> saveVisitRecordUseCaseProvider,
      Provider<GetLockerFilterGenresByServiceTypeUseCase> getLockerFilterGenresByServiceTypeUseCaseProvider,
      Provider<ListenDeepLinkUriUseCase> listenDeepLinkUriUseCaseProvider,
      Provider<ListenUserCurrentServiceTypeUseCase> listenUserCurrentServiceTypeUseCaseProvider,
      Provider<ListenVisitGNBUseCase> listenVisitGNBUseCaseProvider,
      Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider) {
    this.updateDeepLinkUriUseCaseProvider = updateDeepLinkUriUseCaseProvider;
    this.updateHomeRankingSelectionUseCaseProvider = updateHomeRankingSelectionUseCaseProvider;
    this.saveVisitRecordUseCaseProvider = saveVisitRecordUseCaseProvider;
    this.getLockerFilterGenresByServiceTypeUseCaseProvider = getLockerFilterGenresByServiceTypeUseCaseProvider;
    this.listenDeepLinkUriUseCaseProvider = listenDeepLinkUriUseCaseProvider;
    this.listenUserCurrentServiceTypeUseCaseProvider = listenUserCurrentServiceTypeUseCaseProvider;
    this.listenVisitGNBUseCaseProvider = listenVisitGNBUseCaseProvider;
    this.loadNewsContentsBannerListUseCaseProvider = loadNewsContentsBannerListUseCaseProvider;
  }

  /**
   * Static alternative to the constructor; it takes the same eight providers in the same order.
   */
  public static MainViewModel_Factory create(
      Provider<UpdateDeepLinkUriUseCase> updateDeepLinkUriUseCaseProvider,
      Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider,
      Provider<SaveVisitRecordUseCase> saveVisitRecordUseCaseProvider,
      Provider<GetLockerFilterGenresByServiceTypeUseCase> getLockerFilterGenresByServiceTypeUseCaseProvider,
      Provider<ListenDeepLinkUriUseCase> listenDeepLinkUriUseCaseProvider,
      Provider<ListenUserCurrentServiceTypeUseCase> listenUserCurrentServiceTypeUseCaseProvider,
      Provider<ListenVisitGNBUseCase> listenVisitGNBUseCaseProvider,
      Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider) {
    return new MainViewModel_Factory(updateDeepLinkUriUseCaseProvider, updateHomeRankingSelectionUseCaseProvider, saveVisitRecordUseCaseProvider, getLockerFilterGenresByServiceTypeUseCaseProvider, listenDeepLinkUriUseCaseProvider, listenUserCurrentServiceTypeUseCaseProvider, listenVisitGNBUseCaseProvider, loadNewsContentsBannerListUseCaseProvider);
  }

  @Override
  public MainViewModel get() {
    // Each call pulls one value from every provider, in parameter order, and builds a fresh
    // MainViewModel. If a provider throws, no view model is created and the providers after it are
    // not called.
    return newInstance(updateDeepLinkUriUseCaseProvider.get(), updateHomeRankingSelectionUseCaseProvider.get(), saveVisitRecordUseCaseProvider.get(), getLockerFilterGenresByServiceTypeUseCaseProvider.get(), listenDeepLinkUriUseCaseProvider.get(), listenUserCurrentServiceTypeUseCaseProvider.get(), listenVisitGNBUseCaseProvider.get(), loadNewsContentsBannerListUseCaseProvider.get());
  }

  /**
   * Passes the arguments straight through to the MainViewModel constructor in the same order. All
   * eight parameter types differ, so any mismatch with that constructor shows up as a compile
   * error rather than a silent swap.
   */
  public static MainViewModel newInstance(UpdateDeepLinkUriUseCase updateDeepLinkUriUseCase,
      UpdateHomeRankingSelectionUseCase updateHomeRankingSelectionUseCase,
      SaveVisitRecordUseCase saveVisitRecordUseCase,
      GetLockerFilterGenresByServiceTypeUseCase getLockerFilterGenresByServiceTypeUseCase,
      ListenDeepLinkUriUseCase listenDeepLinkUriUseCase,
      ListenUserCurrentServiceTypeUseCase listenUserCurrentServiceTypeUseCase,
      ListenVisitGNBUseCase listenVisitGNBUseCase,
      LoadNewsContentsBannerListUseCase loadNewsContentsBannerListUseCase) {
    return new MainViewModel(updateDeepLinkUriUseCase, updateHomeRankingSelectionUseCase, saveVisitRecordUseCase, getLockerFilterGenresByServiceTypeUseCase, listenDeepLinkUriUseCase, listenUserCurrentServiceTypeUseCase, listenVisitGNBUseCase, loadNewsContentsBannerListUseCase);
  }
}
