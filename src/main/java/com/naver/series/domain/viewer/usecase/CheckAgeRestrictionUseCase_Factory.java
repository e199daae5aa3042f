/*
 * Supplies CheckAgeRestrictionUseCase instances for Dagger, wiring three repositories (terms
 * agreement, date-time, user preferences) and two checkers (appointed adult, self adult). The five
 * providers are stored at construction and resolved only inside get(), once each per call and in
 * declaration order; newInstance then runs the use case constructor. No SingleStateRepository is
 * involved, and unlike those factories its qualifier metadata is empty.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.common.checker.AppointedAdultChecker;
import com.naver.series.domain.common.checker.SelfAdultChecker;
import com.naver.series.domain.repository.common.DateTimeRepository;
import com.naver.series.domain.repository.common.TermsAgreementRepository;
import com.naver.series.domain.repository.user.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckAgeRestrictionUseCase_Factory implements Factory<CheckAgeRestrictionUseCase> {
  private final Provider<TermsAgreementRepository> termsAgreementRepositoryProvider;

  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * The two checker providers come last, so get() resolves them after all three repositories.
   */
  private final Provider<AppointedAdultChecker> appointedAdultCheckerProvider;

  private final Provider<SelfAdultChecker> selfAdultCheckerProvider;

  public CheckAgeRestrictionUseCase_Factory(
      Provider<TermsAgreementRepository> termsAgreementRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AppointedAdultChecker> appointedAdultCheckerProvider,
      Provider<SelfAdultChecker> selfAdultCheckerProvider) {
    this.termsAgreementRepositoryProvider = termsAgreementRepositoryProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.appointedAdultCheckerProvider = appointedAdultCheckerProvider;
    this.selfAdultCheckerProvider = selfAdultCheckerProvider;
  }

  @Override
  public CheckAgeRestrictionUseCase get() {
    // Five provider calls per invocation. If a provider throws, get() fails before the use case is
    // built, and the providers later in the list are not called.
    return newInstance(termsAgreementRepositoryProvider.get(), dateTimeRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), appointedAdultCheckerProvider.get(), selfAdultCheckerProvider.get());
  }

  /**
   * Parameter order must match the use case constructor, with the two checker parameters last.
   */
  public static CheckAgeRestrictionUseCase newInstance(
      TermsAgreementRepository termsAgreementRepository, DateTimeRepository dateTimeRepository,
      UserPreferencesRepository userPreferencesRepository,
      AppointedAdultChecker appointedAdultChecker, SelfAdultChecker selfAdultChecker) {
    return new CheckAgeRestrictionUseCase(termsAgreementRepository, dateTimeRepository, userPreferencesRepository, appointedAdultChecker, selfAdultChecker);
  }
}
