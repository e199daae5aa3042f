/*
 * Assembles ListenContentsHomeUseCase from ten collaborators: seven repositories, two adult
 * checkers and a Logger. The constructor stores one provider for each without resolving anything.
 * get() resolves all ten and hands them to newInstance, which passes them unchanged to the use
 * case constructor. Because nothing is cached, each get() call produces a separate use case with
 * freshly requested dependencies.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.common.checker.AppointedAdultChecker;
import com.naver.series.domain.common.checker.SelfAdultChecker;
import com.naver.series.domain.repository.common.DateTimeRepository;
import com.naver.series.domain.repository.common.TermsAgreementRepository;
import com.naver.series.domain.repository.contentshome.EndContentsLocalRepository;
import com.naver.series.domain.repository.contentshome.EndContentsRemoteRepository;
import com.naver.series.domain.repository.recentread.RecentReadRepository;
import com.naver.series.domain.repository.user.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded qualifier applies to one of the ten injected dependencies, so that dependency is
 * drawn from its qualified binding rather than a plain binding of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenContentsHomeUseCase_Factory implements Factory<ListenContentsHomeUseCase> {
  /**
   * The provider fields follow the constructor's parameter order, which is also the order in which
   * get() resolves them. Every parameter has a distinct type, so a misordering would fail to
   * compile rather than miswire.
   */
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<AppointedAdultChecker> appointedAdultCheckerProvider;

  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  private final Provider<EndContentsLocalRepository> endContentsLocalRepositoryProvider;

  private final Provider<EndContentsRemoteRepository> endContentsRemoteRepositoryProvider;

  /**
   * The Logger is injected like the repositories, so changing the logging binding changes it for
   * every use case this factory builds.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  private final Provider<SelfAdultChecker> selfAdultCheckerProvider;

  private final Provider<TermsAgreementRepository> termsAgreementRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ListenContentsHomeUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<AppointedAdultChecker> appointedAdultCheckerProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<EndContentsLocalRepository> endContentsLocalRepositoryProvider,
      Provider<EndContentsRemoteRepository> endContentsRemoteRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SelfAdultChecker> selfAdultCheckerProvider,
      Provider<TermsAgreementRepository> termsAgreementRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.appointedAdultCheckerProvider = appointedAdultCheckerProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.endContentsLocalRepositoryProvider = endContentsLocalRepositoryProvider;
    this.endContentsRemoteRepositoryProvider = endContentsRemoteRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.selfAdultCheckerProvider = selfAdultCheckerProvider;
    this.termsAgreementRepositoryProvider = termsAgreementRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ListenContentsHomeUseCase get() {
    // Resolution runs left to right in argument order, from the single-state repository through to
    // user preferences. If any provider throws, later providers are not called and no use case is
    // built.
    return newInstance(singleStateRepositoryProvider.get(), appointedAdultCheckerProvider.get(), dateTimeRepositoryProvider.get(), endContentsLocalRepositoryProvider.get(), endContentsRemoteRepositoryProvider.get(), loggerProvider.get(), recentReadRepositoryProvider.get(), selfAdultCheckerProvider.get(), termsAgreementRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  /**
   * Lets a caller with all ten dependencies in hand build the use case directly, bypassing
   * providers. get() uses the same path, so both produce identically wired objects.
   */
  public static ListenContentsHomeUseCase newInstance(SingleStateRepository singleStateRepository,
      AppointedAdultChecker appointedAdultChecker, DateTimeRepository dateTimeRepository,
      EndContentsLocalRepository endContentsLocalRepository,
      EndContentsRemoteRepository endContentsRemoteRepository, Logger logger,
      RecentReadRepository recentReadRepository, SelfAdultChecker selfAdultChecker,
      TermsAgreementRepository termsAgreementRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new ListenContentsHomeUseCase(singleStateRepository, appointedAdultChecker, dateTimeRepository, endContentsLocalRepository, endContentsRemoteRepository, logger, recentReadRepository, selfAdultChecker, termsAgreementRepository, userPreferencesRepository);
  }
}
