/*
 * Creates SavePendingReadRecordUseCase objects. get() reads a ReadRecordRepository provider and a
 * SingleStateRepository provider and passes the results to newInstance, which calls the
 * constructor in that same order. The QualifierMetadata annotation names the LoginRepository
 * qualifier.
 */
package com.naver.series.domain.readrecord;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.ReadRecordRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class SavePendingReadRecordUseCase_Factory implements Factory<SavePendingReadRecordUseCase> {
  private Provider<ReadRecordRepository> readRecordRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public SavePendingReadRecordUseCase get() {
    return newInstance(readRecordRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Static path that skips the providers, for callers that already hold both repositories; the
   * argument order must match the constructor.
   */
  public static SavePendingReadRecordUseCase newInstance(ReadRecordRepository readRecordRepository,
      SingleStateRepository singleStateRepository) {
    return new SavePendingReadRecordUseCase(readRecordRepository, singleStateRepository);
  }
}
