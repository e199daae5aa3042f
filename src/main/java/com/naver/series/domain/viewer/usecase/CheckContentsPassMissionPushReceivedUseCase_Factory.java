/*
 * Supplies CheckContentsPassMissionPushReceivedUseCase instances for Dagger from a single
 * ViewerInfoRepository provider. Each get() call queries that provider and passes the result to
 * newInstance.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckContentsPassMissionPushReceivedUseCase_Factory implements Factory<CheckContentsPassMissionPushReceivedUseCase> {
  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  public CheckContentsPassMissionPushReceivedUseCase_Factory(
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider) {
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
  }

  @Override
  public CheckContentsPassMissionPushReceivedUseCase get() {
    // No caching here: three get() calls produce three use cases, each built around whatever the
    // provider returns for that call.
    return newInstance(viewerInfoRepositoryProvider.get());
  }

  public static CheckContentsPassMissionPushReceivedUseCase newInstance(
      ViewerInfoRepository viewerInfoRepository) {
    return new CheckContentsPassMissionPushReceivedUseCase(viewerInfoRepository);
  }
}
