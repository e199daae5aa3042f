/*
 * Dagger factory for SaveVisitRecordUseCase: get() draws a VisitRecordRepository from the
 * provider, and newInstance passes it to the constructor, so every call returns a separate use
 * case object over that repository.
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
public final class SaveVisitRecordUseCase_Factory implements Factory<SaveVisitRecordUseCase> {
  private Provider<VisitRecordRepository> repositoryProvider;

  @Override
  public SaveVisitRecordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveVisitRecordUseCase newInstance(VisitRecordRepository repository) {
    return new SaveVisitRecordUseCase(repository);
  }
}
