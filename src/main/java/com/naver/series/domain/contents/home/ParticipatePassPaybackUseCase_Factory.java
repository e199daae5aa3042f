/*
 * Supplies ParticipatePassPaybackUseCase objects to Dagger from three providers: contents-home,
 * AIRS CRM and single-state repositories. get() resolves all three in that order and passes them
 * to the use case constructor, and newInstance offers the same construction without providers.
 * Since nothing is cached, each get() yields a new use case built on whatever each provider
 * returns at that moment.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository;
import com.naver.series.domain.repository.recommend.AirsCrmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that one of the three injected dependencies carries the LoginRepository qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ParticipatePassPaybackUseCase_Factory implements Factory<ParticipatePassPaybackUseCase> {
  /**
   * Provider of the first constructor argument.
   */
  private Provider<ContentsHomeRepository> contentsHomeRepositoryProvider;

  private Provider<AirsCrmRepository> airsCrmRepositoryProvider;

  /**
   * Provider of the third constructor argument.
   */
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  /**
   * Parameter order here fixes which provider fills each field; swapping two providers of
   * different types would not compile, but the order must still match create and the call sites.
   */
  public ParticipatePassPaybackUseCase_Factory(
      Provider<ContentsHomeRepository> contentsHomeRepositoryProvider,
      Provider<AirsCrmRepository> airsCrmRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.contentsHomeRepositoryProvider = contentsHomeRepositoryProvider;
    this.airsCrmRepositoryProvider = airsCrmRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ParticipatePassPaybackUseCase_Factory create(
      Provider<ContentsHomeRepository> contentsHomeRepositoryProvider,
      Provider<AirsCrmRepository> airsCrmRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new ParticipatePassPaybackUseCase_Factory(contentsHomeRepositoryProvider, airsCrmRepositoryProvider, singleStateRepositoryProvider);
  }

  @Override
  public ParticipatePassPaybackUseCase get() {
    // Providers are resolved left to right, so a failure in an earlier provider stops the later
    // ones from being asked.
    return newInstance(contentsHomeRepositoryProvider.get(), airsCrmRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Direct construction path; argument order mirrors the use case constructor.
   */
  public static ParticipatePassPaybackUseCase newInstance(
      ContentsHomeRepository contentsHomeRepository, AirsCrmRepository airsCrmRepository,
      SingleStateRepository singleStateRepository) {
    return new ParticipatePassPaybackUseCase(contentsHomeRepository, airsCrmRepository, singleStateRepository);
  }
}
