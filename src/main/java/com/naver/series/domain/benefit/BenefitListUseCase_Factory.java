package com.naver.series.domain.benefit;

import com.naver.series.domain.repository.benefitlist.BenefitListRepository;
import com.naver.series.domain.repository.common.EventParticipationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BenefitListUseCase_Factory implements Factory<BenefitListUseCase> {
  private final Provider<BenefitListRepository> repositoryProvider;

  private final Provider<EventParticipationRepository> eventParticipationRepositoryProvider;

  public BenefitListUseCase_Factory(Provider<BenefitListRepository> repositoryProvider,
      Provider<EventParticipationRepository> eventParticipationRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventParticipationRepositoryProvider = eventParticipationRepositoryProvider;
  }

  @Override
  public BenefitListUseCase get() {
    // The benefit-list repository is resolved first, then the event-participation repository. The
    // two parameter types differ, so passing them in the wrong order would not compile.
    return newInstance(repositoryProvider.get(), eventParticipationRepositoryProvider.get());
  }

  public static BenefitListUseCase newInstance(BenefitListRepository repository,
      EventParticipationRepository eventParticipationRepository) {
    // Static entry point for callers that already hold both repositories.
    return new BenefitListUseCase(repository, eventParticipationRepository);
  }
}
