/*
 * Constructs RecommendHomeViewModel for Dagger from fourteen dependencies: a repository, three log
 * use cases, a refusal-modify use case, four recent-read use cases, get and set use cases for the
 * sync guide, a preference store and two mappers. The factory keeps one provider per dependency.
 * get() resolves all fourteen in a fixed order and passes the values to newInstance, which
 * forwards them by position to the view-model constructor. create() wraps a set of providers in a
 * factory, and newInstance builds a view model directly from ready values.
 */
package com.naver.series.recommend;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.data.mapper.home.AirsNewToItemContentsMapper;
import com.naver.series.data.mapper.home.RecommendInfoMapper;
import com.naver.series.domain.logging.airs.FlushCommonImpressionAirsLogUseCase;
import com.naver.series.domain.logging.airs.SendCommonClickAirsLogUseCase;
import com.naver.series.domain.logging.airs.SendCommonImpressionAirsLogUseCase;
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase;
import com.naver.series.domain.usecase.SyncRecentReadListUseCase;
import com.naver.series.locker.recentread.usecase.GetLocalRecentReadContentsUseCase;
import com.naver.series.locker.recentread.usecase.GetRecentReadContentsForRecommendUseCase;
import com.naver.series.recommend.usecase.GetShowingHomeRecentReadSyncGuideUseCase;
import com.naver.series.recommend.usecase.RecommendationRefusalModifyUseCase;
import com.naver.series.recommend.usecase.SetShowingHomeRecentReadSyncGuideUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendHomeViewModel_Factory implements Factory<RecommendHomeViewModel> {
  /**
   * Source of the repository, the view model's first constructor argument.
   */
  private final Provider<RecommendHomeRepository> repositoryProvider;

  /**
   * Source of the impression-log sending use case, passed second.
   */
  private final Provider<SendCommonImpressionAirsLogUseCase> sendCommonImpressionAirsLogUseCaseProvider;

  /**
   * Source of the impression-log flushing use case, passed third, right after the sender it pairs
   * with.
   */
  private final Provider<FlushCommonImpressionAirsLogUseCase> flushCommonImpressionAirsLogUseCaseProvider;

  /**
   * Source of the refusal-modify use case, the fourth argument.
   */
  private final Provider<RecommendationRefusalModifyUseCase> recommendationRefusalModifyUseCaseProvider;

  /**
   * Source of the use case for recent-read contents used in recommendations, the fifth argument.
   */
  private final Provider<GetRecentReadContentsForRecommendUseCase> getRecentReadContentsForRecommendUseCaseProvider;

  /**
   * Source of the local recent-read contents use case, the sixth argument.
   */
  private final Provider<GetLocalRecentReadContentsUseCase> getLocalRecentReadContentsUseCaseProvider;

  /**
   * Source of the getter use case for the home recent-read sync guide, the seventh argument.
   */
  private final Provider<GetShowingHomeRecentReadSyncGuideUseCase> getShowingHomeRecentReadSyncGuideUseCaseProvider;

  /**
   * Source of the matching setter use case for the same sync guide, the eighth argument.
   */
  private final Provider<SetShowingHomeRecentReadSyncGuideUseCase> setShowingHomeRecentReadSyncGuideUseCaseProvider;

  /**
   * Source of the SeriesPreference store, the ninth argument.
   */
  private final Provider<SeriesPreference> seriesPreferenceProvider;

  /**
   * Source of the recent-read list sync use case, the tenth argument.
   */
  private final Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  /**
   * Source of the use case that listens for recent-read updates, the eleventh argument.
   */
  private final Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider;

  /**
   * Source of the click-log sending use case, the twelfth argument.
   */
  private final Provider<SendCommonClickAirsLogUseCase> sendCommonClickAirsLogUseCaseProvider;

  /**
   * Source of the AirsNewToItemContentsMapper, the thirteenth argument.
   */
  private final Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider;

  /**
   * Source of the RecommendInfoMapper, the fourteenth and last argument.
   */
  private final Provider<RecommendInfoMapper> recommendInfoMapperProvider;

  public RecommendHomeViewModel_Factory(Provider<RecommendHomeRepository> repositoryProvider,
      Provider<SendCommonImpressionAirsLogUseCase> sendCommonImpressionAirsLogUseCaseProvider,
      Provider<FlushCommonImpressionAirsLogUseCase> flushCommonImpressionAirsLogUseCaseProvider,
      Provider<RecommendationRefusalModifyUseCase> recommendationRefusalModifyUseCaseProvider,
      Provider<GetRecentReadContentsForRecommendUseCase> getRecentReadContentsForRecommendUseCaseProvider,
      Provider<GetLocalRecentReadContentsUseCase> getLocalRecentReadContentsUseCaseProvider,
      Provider<GetShowingHomeRecentReadSyncGuideUseCase> getShowingHomeRecentReadSyncGuideUseCaseProvider,
      Provider<SetShowingHomeRecentReadSyncGuideUseCase> setShowingHomeRecentReadSyncGuideUseCaseProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider,
      Provider<SendCommonClickAirsLogUseCase> sendCommonClickAirsLogUseCaseProvider,
      Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider,
      Provider<RecommendInfoMapper> recommendInfoMapperProvider) {
    // The constructor only stores the providers and resolves none of them. A dependency that
    // cannot be built therefore fails when get() runs, not when the factory is created.
    this.repositoryProvider = repositoryProvider;
    this.sendCommonImpressionAirsLogUseCaseProvider = sendCommonImpressionAirsLogUseCaseProvider;
    this.flushCommonImpressionAirsLogUseCaseProvider = flushCommonImpressionAirsLogUseCaseProvider;
    this.recommendationRefusalModifyUseCaseProvider = recommendationRefusalModifyUseCaseProvider;
    this.getRecentReadContentsForRecommendUseCaseProvider = getRecentReadContentsForRecommendUseCaseProvider;
    this.getLocalRecentReadContentsUseCaseProvider = getLocalRecentReadContentsUseCaseProvider;
    this.getShowingHomeRecentReadSyncGuideUseCaseProvider = getShowingHomeRecentReadSyncGuideUseCaseProvider;
    this.setShowingHomeRecentReadSyncGuideUseCaseProvider = setShowingHomeRecentReadSyncGuideUseCaseProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
    this.syncRecentReadListUseCaseProvider = syncRecentReadListUseCaseProvider;
    this.listenRecentReadIsUpdatedUseCaseProvider = listenRecentReadIsUpdatedUseCaseProvider;
    this.sendCommonClickAirsLogUseCaseProvider = sendCommonClickAirsLogUseCaseProvider;
    this.airsNewToItemContentsMapperProvider = airsNewToItemContentsMapperProvider;
    this.recommendInfoMapperProvider = recommendInfoMapperProvider;
  }

  @Override
  public RecommendHomeViewModel get() {
    // Every provider is resolved on each call, in constructor-parameter order, and a new view
    // model is built each time. If any provider throws, construction stops before the view model
    // exists and no later provider is queried.
    return newInstance(repositoryProvider.get(), sendCommonImpressionAirsLogUseCaseProvider.get(), flushCommonImpressionAirsLogUseCaseProvider.get(), recommendationRefusalModifyUseCaseProvider.get(), getRecentReadContentsForRecommendUseCaseProvider.get(), getLocalRecentReadContentsUseCaseProvider.get(), getShowingHomeRecentReadSyncGuideUseCaseProvider.get(), setShowingHomeRecentReadSyncGuideUseCaseProvider.get(), seriesPreferenceProvider.get(), syncRecentReadListUseCaseProvider.get(), listenRecentReadIsUpdatedUseCaseProvider.get(), sendCommonClickAirsLogUseCaseProvider.get(), airsNewToItemContentsMapperProvider.get(), recommendInfoMapperProvider.get());
  }

  /**
   * Static entry that wraps fourteen providers in a new factory. Its parameter order matches the
   * constructor and newInstance, because every slot is passed along by position.
   */
  public static RecommendHomeViewModel_Factory create(
      Provider<RecommendHomeRepository> repositoryProvider,
      Provider<SendCommonImpressionAirsLogUseCase> sendCommonImpressionAirsLogUseCaseProvider,
      Provider<FlushCommonImpressionAirsLogUseCase> flushCommonImpressionAirsLogUseCaseProvider,
      Provider<RecommendationRefusalModifyUseCase> recommendationRefusalModifyUseCaseProvider,
      Provider<GetRecentReadContentsForRecommendUseCase> getRecentReadContentsForRecommendUseCaseProvider,
      Provider<GetLocalRecentReadContentsUseCase> getLocalRecentReadContentsUseCaseProvider,
      Provider<GetShowingHomeRecentReadSyncGuideUseCase> getShowingHomeRecentReadSyncGuideUseCaseProvider,
      Provider<SetShowingHomeRecentReadSyncGuideUseCase> setShowingHomeRecentReadSyncGuideUseCaseProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider,
      Provider<SendCommonClickAirsLogUseCase> sendCommonClickAirsLogUseCaseProvider,
      Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider,
      Provider<RecommendInfoMapper> recommendInfoMapperProvider) {
    return new RecommendHomeViewModel_Factory(repositoryProvider, sendCommonImpressionAirsLogUseCaseProvider, flushCommonImpressionAirsLogUseCaseProvider, recommendationRefusalModifyUseCaseProvider, getRecentReadContentsForRecommendUseCaseProvider, getLocalRecentReadContentsUseCaseProvider, getShowingHomeRecentReadSyncGuideUseCaseProvider, setShowingHomeRecentReadSyncGuideUseCaseProvider, seriesPreferenceProvider, syncRecentReadListUseCaseProvider, listenRecentReadIsUpdatedUseCaseProvider, sendCommonClickAirsLogUseCaseProvider, airsNewToItemContentsMapperProvider, recommendInfoMapperProvider);
  }

  /**
   * Builds the view model from ready values without providers. Any change to the
   * RecommendHomeViewModel constructor's parameter list needs matching changes here, in get, in
   * create and in the fields above.
   */
  public static RecommendHomeViewModel newInstance(RecommendHomeRepository repository,
      SendCommonImpressionAirsLogUseCase sendCommonImpressionAirsLogUseCase,
      FlushCommonImpressionAirsLogUseCase flushCommonImpressionAirsLogUseCase,
      RecommendationRefusalModifyUseCase recommendationRefusalModifyUseCase,
      GetRecentReadContentsForRecommendUseCase getRecentReadContentsForRecommendUseCase,
      GetLocalRecentReadContentsUseCase getLocalRecentReadContentsUseCase,
      GetShowingHomeRecentReadSyncGuideUseCase getShowingHomeRecentReadSyncGuideUseCase,
      SetShowingHomeRecentReadSyncGuideUseCase setShowingHomeRecentReadSyncGuideUseCase,
      SeriesPreference seriesPreference, SyncRecentReadListUseCase syncRecentReadListUseCase,
      ListenRecentReadIsUpdatedUseCase listenRecentReadIsUpdatedUseCase,
      SendCommonClickAirsLogUseCase sendCommonClickAirsLogUseCase,
      AirsNewToItemContentsMapper airsNewToItemContentsMapper,
      RecommendInfoMapper recommendInfoMapper) {
    return new RecommendHomeViewModel(repository, sendCommonImpressionAirsLogUseCase, flushCommonImpressionAirsLogUseCase, recommendationRefusalModifyUseCase, getRecentReadContentsForRecommendUseCase, getLocalRecentReadContentsUseCase, getShowingHomeRecentReadSyncGuideUseCase, setShowingHomeRecentReadSyncGuideUseCase, seriesPreference, syncRecentReadListUseCase, listenRecentReadIsUpdatedUseCase, sendCommonClickAirsLogUseCase, airsNewToItemContentsMapper, recommendInfoMapper);
  }
}
