/*
 * Builds AgeRestrictionCheckUseCase from two checkers, a SelfAdultChecker and an
 * AppointedAdultChecker, each taken from its own provider. get() resolves the self checker first,
 * then the appointed one, and hands both to newInstance, which calls the use case constructor. No
 * scope is recorded, so each get() returns a fresh use case.
 */
package com.naver.series.domain.contents.agerestriction;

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

  /**
   * Argument order is self checker then appointed checker, here, in create() and in newInstance
   * alike.
   */
  public AgeRestrictionCheckUseCase_Factory(Provider<SelfAdultChecker> selfAdultCheckerProvider,
      Provider<AppointedAdultChecker> appointedAdultCheckerProvider) {
    this.selfAdultCheckerProvider = selfAdultCheckerProvider;
    this.appointedAdultCheckerProvider = appointedAdultCheckerProvider;
  }

  @Override
  public AgeRestrictionCheckUseCase get() {
    // The self checker's provider runs before the appointed checker's; if either throws, no use
    // case is built.
    return newInstance(selfAdultCheckerProvider.get(), appointedAdultCheckerProvider.get());
  }

  public static AgeRestrictionCheckUseCase_Factory create(
      Provider<SelfAdultChecker> selfAdultCheckerProvider,
      Provider<AppointedAdultChecker> appointedAdultCheckerProvider) {
    return new AgeRestrictionCheckUseCase_Factory(selfAdultCheckerProvider, appointedAdultCheckerProvider);
  }

  public static AgeRestrictionCheckUseCase newInstance(SelfAdultChecker selfAdultChecker,
      AppointedAdultChecker appointedAdultChecker) {
    return new AgeRestrictionCheckUseCase(selfAdultChecker, appointedAdultChecker);
  }
}
