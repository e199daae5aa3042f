/*
 * Dagger factory for ListenVisitGNBUseCase: get() resolves a VisitRecordRepository through the
 * provider, then newInstance calls the constructor with it. Nothing is cached, so each get()
 * creates another use case.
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
public final class ListenVisitGNBUseCase_Factory implements Factory<ListenVisitGNBUseCase> {
  private Provider<VisitRecordRepository> repositoryProvider;

  @Override
  public ListenVisitGNBUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case from a repository supplied by the caller.
   */
  public static ListenVisitGNBUseCase newInstance(VisitRecordRepository repository) {
    return new ListenVisitGNBUseCase(repository);
  }
}
