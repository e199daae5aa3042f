/*
 * Creates GetVolumeIndexFromServiceIndexUseCase, which takes no dependencies. The factory
 * therefore holds no providers, and get() simply calls the no-argument constructor through
 * newInstance.
 */
package com.naver.series.domain.contents.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetVolumeIndexFromServiceIndexUseCase_Factory implements Factory<GetVolumeIndexFromServiceIndexUseCase> {
  /**
   * Every call returns a new use case object; nothing is reused between calls.
   */
  @Override
  public GetVolumeIndexFromServiceIndexUseCase get() {
    return newInstance();
  }

  public static GetVolumeIndexFromServiceIndexUseCase newInstance() {
    return new GetVolumeIndexFromServiceIndexUseCase();
  }

  private static final class InstanceHolder {
    static final GetVolumeIndexFromServiceIndexUseCase_Factory INSTANCE = new GetVolumeIndexFromServiceIndexUseCase_Factory();
  }
}
