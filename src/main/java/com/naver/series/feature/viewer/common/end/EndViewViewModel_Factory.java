/*
 * Builds EndViewViewModel from ten dependencies: the constructor stores one provider per
 * dependency, and get pulls a value from each and passes them to newInstance, which calls the
 * view-model constructor. newInstance can also be called directly with ready-made objects,
 * bypassing the providers. The constructor's parameters, the arguments in get and newInstance's
 * parameters all follow the view-model constructor's order, so adding or reordering a dependency
 * means changing all of them together.
 */
package com.naver.series.feature.viewer.common.end;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.comment.GetPreviewCommentUseCase;
import com.naver.series.domain.concern.UpdateConcernUseCase;
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase;
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase;
import com.naver.series.domain.setting.ListenVideoAutoPlaySettingUseCase;
import com.naver.series.domain.viewer.usecase.PutStarScoreUseCase;
import com.naver.series.feature.viewer.common.end.mapper.PreviewCommentUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndViewViewModel_Factory implements Factory<EndViewViewModel> {
  /**
   * Providers are held rather than values so that each get call resolves its dependencies at that
   * moment instead of when the factory is created.
   */
  private final Provider<GetUserTermsAgreementCacheUseCase> userTermsAgreementCacheUseCaseProvider;

  private final Provider<ListenVideoAutoPlaySettingUseCase> listenVideoAutoPlaySettingUseCaseProvider;

  private final Provider<CheckStarScoreAbuserUseCase> checkStarScoreAbuserUseCaseProvider;

  private final Provider<UpdateConcernUseCase> updateConcernUseCaseProvider;

  private final Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider;

  private final Provider<GetPreviewCommentUseCase> getPreviewCommentUseCaseProvider;

  private final Provider<PreviewCommentUiStateMapper> previewCommentUiStateMapperProvider;

  private final Provider<PutStarScoreUseCase> putStarScoreUseCaseProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  private final Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider;

  /**
   * Each parameter has a distinct type, so swapping two arguments at a call site fails to compile
   * rather than silently wiring the wrong dependency.
   */
  public EndViewViewModel_Factory(
      Provider<GetUserTermsAgreementCacheUseCase> userTermsAgreementCacheUseCaseProvider,
      Provider<ListenVideoAutoPlaySettingUseCase> listenVideoAutoPlaySettingUseCaseProvider,
      Provider<CheckStarScoreAbuserUseCase> checkStarScoreAbuserUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<GetPreviewCommentUseCase> getPreviewCommentUseCaseProvider,
      Provider<PreviewCommentUiStateMapper> previewCommentUiStateMapperProvider,
      Provider<PutStarScoreUseCase> putStarScoreUseCaseProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider) {
    this.userTermsAgreementCacheUseCaseProvider = userTermsAgreementCacheUseCaseProvider;
    this.listenVideoAutoPlaySettingUseCaseProvider = listenVideoAutoPlaySettingUseCaseProvider;
    this.checkStarScoreAbuserUseCaseProvider = checkStarScoreAbuserUseCaseProvider;
    this.updateConcernUseCaseProvider = updateConcernUseCaseProvider;
    this.getInduceRatingPropertiesUseCaseProvider = getInduceRatingPropertiesUseCaseProvider;
    this.getPreviewCommentUseCaseProvider = getPreviewCommentUseCaseProvider;
    this.previewCommentUiStateMapperProvider = previewCommentUiStateMapperProvider;
    this.putStarScoreUseCaseProvider = putStarScoreUseCaseProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.updateLastInduceRatingTimeUseCaseProvider = updateLastInduceRatingTimeUseCaseProvider;
  }

  @Override
  public EndViewViewModel get() {
    // Each call builds a new view model from fresh provider values, and this factory keeps no
    // instance between calls; arguments are evaluated left to right, so a provider that throws
    // stops the call before any later provider is asked.
    return newInstance(userTermsAgreementCacheUseCaseProvider.get(), listenVideoAutoPlaySettingUseCaseProvider.get(), checkStarScoreAbuserUseCaseProvider.get(), updateConcernUseCaseProvider.get(), getInduceRatingPropertiesUseCaseProvider.get(), getPreviewCommentUseCaseProvider.get(), previewCommentUiStateMapperProvider.get(), putStarScoreUseCaseProvider.get(), serviceClockProvider.get(), updateLastInduceRatingTimeUseCaseProvider.get());
  }

  /**
   * Only forwards its arguments, so the view model can be built with hand-made dependencies and no
   * providers at all.
   */
  public static EndViewViewModel newInstance(
      GetUserTermsAgreementCacheUseCase userTermsAgreementCacheUseCase,
      ListenVideoAutoPlaySettingUseCase listenVideoAutoPlaySettingUseCase,
      CheckStarScoreAbuserUseCase checkStarScoreAbuserUseCase,
      UpdateConcernUseCase updateConcernUseCase,
      GetInduceRatingPropertiesUseCase getInduceRatingPropertiesUseCase,
      GetPreviewCommentUseCase getPreviewCommentUseCase,
      PreviewCommentUiStateMapper previewCommentUiStateMapper, PutStarScoreUseCase putStarScoreUseCase,
      ServiceClock serviceClock,
      UpdateLastInduceRatingTimeUseCase updateLastInduceRatingTimeUseCase) {
    // Argument order is the view-model constructor's order, from userTermsAgreementCacheUseCase
    // first to updateLastInduceRatingTimeUseCase last.
    return new EndViewViewModel(userTermsAgreementCacheUseCase, listenVideoAutoPlaySettingUseCase, checkStarScoreAbuserUseCase, updateConcernUseCase, getInduceRatingPropertiesUseCase, getPreviewCommentUseCase, previewCommentUiStateMapper, putStarScoreUseCase, serviceClock, updateLastInduceRatingTimeUseCase);
  }
}
