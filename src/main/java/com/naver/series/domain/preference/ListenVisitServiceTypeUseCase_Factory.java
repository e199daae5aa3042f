/*
 * Dagger factory for ListenVisitServiceTypeUseCase, one of several use cases in this package built
 * on a VisitRecordRepository. get() asks the provider for the repository and passes it to
 * newInstance, which constructs a new use case per call.
 */
package com.naver.series.domain.preference;

import com.naver.series.domain.repository.preference.VisitRecordRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenVisitServiceTypeUseCase_Factory implements Factory<ListenVisitServiceTypeUseCase> {
  private Provider<VisitRecordRepository> repositoryProvider;

  @Override
  public ListenVisitServiceTypeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ListenVisitServiceTypeUseCase newInstance(VisitRecordRepository repository) {
    return new ListenVisitServiceTypeUseCase(repository);
  }
}
