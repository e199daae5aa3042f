/*
 * Assembles ProvideContentsViewerDataUseCase from seven collaborators: the viewer info repository,
 * a SingleStateRepository, the appointed and self adult checkers, and the terms agreement, user
 * preferences and date-time repositories. The qualifier metadata lists LoginRepository. get()
 * resolves each provider once, in field order, and passes the objects by position to newInstance.
 * newInstance forwards them unchanged to the use case constructor, so the factory adds no logic of
 * its own.
 */
package com.naver.series.domain.viewer.usecase.novel;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.common.checker.AppointedAdultChecker;
import com.naver.series.domain.common.checker.SelfAdultChecker;
import com.naver.series.domain.repository.common.DateTimeRepository;
import com.naver.series.domain.repository.common.TermsAgreementRepository;
import com.naver.series.domain.repository.user.UserPreferencesRepository;
import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ProvideContentsViewerDataUseCase_Factory implements Factory<ProvideContentsViewerDataUseCase> {
  private Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<AppointedAdultChecker> appointedAdultCheckerProvider;

  private Provider<SelfAdultChecker> selfAdultCheckerProvider;

  private Provider<TermsAgreementRepository> termsAgreementRepositoryProvider;

  private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private Provider<DateTimeRepository> dateTimeRepositoryProvider;

  /**
   * Parameter order must match the use case constructor exactly. Every argument has a distinct
   * type, so a reordering would fail to compile instead of quietly sending a dependency to the
   * wrong slot.
   */
  public static ProvideContentsViewerDataUseCase newInstance(ViewerInfoRepository repository,
      SingleStateRepository singleStateRepository, AppointedAdultChecker checker,
      SelfAdultChecker selfAdultChecker, TermsAgreementRepository termsAgreementRepository,
      UserPreferencesRepository userPreferencesRepository,
      DateTimeRepository dateTimeRepository) {
    return new ProvideContentsViewerDataUseCase(repository, singleStateRepository, checker, selfAdultChecker, termsAgreementRepository, userPreferencesRepository, dateTimeRepository);
  }

  /**
   * Arguments are evaluated left to right. If any provider throws, the providers after it are
   * never resolved and no use case is built.
   */
  @Override
  public ProvideContentsViewerDataUseCase get() {
    return newInstance(viewerInfoRepositoryProvider.get(), singleStateRepositoryProvider.get(), appointedAdultCheckerProvider.get(), selfAdultCheckerProvider.get(), termsAgreementRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), dateTimeRepositoryProvider.get());
  }
}
