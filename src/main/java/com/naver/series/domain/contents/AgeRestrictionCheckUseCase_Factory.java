/*
 * Assembles an AgeRestrictionCheckUseCase from a SelfAdultChecker and an AppointedAdultChecker.
 * Dagger hands one provider for each to create or the constructor. get() pulls one value from each
 * provider and passes both to newInstance, which calls the use case constructor with them in that
 * order.
 */
package com.naver.series.domain.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgeRestrictionCheckUseCase_Factory implements Factory<AgeRestrictionCheckUseCase> {
  private final Provider<SelfAdultChecker> selfAdultCheckerProvider;

  private final Provider<AppointedAdultChecker> appointedAdultCheckerProvider;

  public AgeRestrictionCheckUseCase_Factory(
      Provider<SelfAdultChecker> selfAdultCheckerProvider,
      Provider<AppointedAdultChecker> appointedAdultCheckerProvider) {
    this.selfAdultCheckerProvider = selfAdultCheckerProvider;
    this.appointedAdultCheckerProvider = appointedAdultCheckerProvider;
  }

  @Override
  public AgeRestrictionCheckUseCase get() {
    // Java evaluates arguments left to right, so on every call the self-adult provider is asked
    // before the appointed-adult one. A null provider stored by the constructor fails here with a
    // NullPointerException.
    return newInstance(selfAdultCheckerProvider.get(), appointedAdultCheckerProvider.get());
  }

  public static AgeRestrictionCheckUseCase_Factory create(
      Provider<SelfAdultChecker> selfAdultCheckerProvider,
      Provider<AppointedAdultChecker> appointedAdultCheckerProvider) {
    return new AgeRestrictionCheckUseCase_Factory(selfAdultCheckerProvider, appointedAdultCheckerProvider);
  }

  /**
   * Static, so code that already holds both checkers can build the use case without providers.
   */
  public static AgeRestrictionCheckUseCase newInstance(SelfAdultChecker selfAdultChecker,
      AppointedAdultChecker appointedAdultChecker) {
    return new AgeRestrictionCheckUseCase(selfAdultChecker, appointedAdultChecker);
  }
}
