/*
 * Builds DeleteDeviceUseCase objects for Dagger. The constructor keeps a provider of the device
 * management repository. Each get() call pulls a repository from that provider and hands it to
 * newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.usecase;

import com.naver.series.data.device.OldDeviceManagementRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteDeviceUseCase_Factory implements Factory<DeleteDeviceUseCase> {
  /**
   * Read only inside get(), so creating this factory never creates a repository.
   */
  private final Provider<OldDeviceManagementRepositoryImpl> oldDeviceManagementRepositoryProvider;

  public DeleteDeviceUseCase_Factory(
      Provider<OldDeviceManagementRepositoryImpl> oldDeviceManagementRepositoryProvider) {
    this.oldDeviceManagementRepositoryProvider = oldDeviceManagementRepositoryProvider;
  }

  @Override
  public DeleteDeviceUseCase get() {
    return newInstance(oldDeviceManagementRepositoryProvider.get());
  }

  public static DeleteDeviceUseCase newInstance(
      OldDeviceManagementRepositoryImpl oldDeviceManagementRepository) {
    return new DeleteDeviceUseCase(oldDeviceManagementRepository);
  }
}
