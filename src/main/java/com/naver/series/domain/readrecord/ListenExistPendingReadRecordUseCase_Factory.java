/*
 * Creates ListenExistPendingReadRecordUseCase objects. get() asks two providers for a
 * ReadRecordRepository and a SingleStateRepository, then hands both to newInstance, which calls
 * the constructor with the read-record repository first. The QualifierMetadata annotation names
 * the LoginRepository qualifier for this binding.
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
public final class ListenExistPendingReadRecordUseCase_Factory implements Factory<ListenExistPendingReadRecordUseCase> {
  private Provider<ReadRecordRepository> readRecordRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public ListenExistPendingReadRecordUseCase get() {
    // Both providers are read on every call, so each call returns a new use case built from
    // whatever the providers supply at that moment.
    return newInstance(readRecordRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  public static ListenExistPendingReadRecordUseCase newInstance(
      ReadRecordRepository readRecordRepository, SingleStateRepository singleStateRepository) {
    return new ListenExistPendingReadRecordUseCase(readRecordRepository, singleStateRepository);
  }
}
