/*
 * Wires MigrateLegacyRecentOpenContentsToCloudUseCase to five dependencies: the login manager, the
 * user meta repository, the locker recent-open-contents DAO, the legacy series API service and the
 * device ID provider. The factory stores one Provider per dependency. get() resolves all five in
 * that fixed order and passes them to newInstance, which calls the use case constructor. The
 * qualifier metadata marks one of these dependencies as bound under a qualifier, so the matching
 * provider must come from that qualified binding.
 */
package com.naver.series.domain.usecase;

import com.naver.series.auth.SLoginManager;
import com.naver.series.core.database.recentread.LockerUserRecentOpenContentsDao;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.data.repository.user.UserMetaRepository;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.network.service.SlowApiService")
@DaggerGenerated
public final class MigrateLegacyRecentOpenContentsToCloudUseCase_Factory implements Factory<MigrateLegacyRecentOpenContentsToCloudUseCase> {
  private final Provider<SLoginManager> sLoginManagerProvider;

  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  private final Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  /**
   * This field holds a provider of DeviceIDProvider, not the ID itself. get() turns it into a
   * DeviceIDProvider instance for the constructor.
   */
  private final Provider<DeviceIDProvider> deviceIdProvider;

  public MigrateLegacyRecentOpenContentsToCloudUseCase_Factory(
      Provider<SLoginManager> sLoginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    this.sLoginManagerProvider = sLoginManagerProvider;
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
    this.lockerUserRecentOpenContentsDaoProvider = lockerUserRecentOpenContentsDaoProvider;
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public MigrateLegacyRecentOpenContentsToCloudUseCase get() {
    // All five providers are invoked left to right on every call, so a failure in any of them
    // stops the use case from being built.
    return newInstance(sLoginManagerProvider.get(), userMetaRepositoryProvider.get(), lockerUserRecentOpenContentsDaoProvider.get(), legacySeriesApiServiceProvider.get(), deviceIdProvider.get());
  }

  public static MigrateLegacyRecentOpenContentsToCloudUseCase_Factory create(
      Provider<SLoginManager> sLoginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<LockerUserRecentOpenContentsDao> lockerUserRecentOpenContentsDaoProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    return new MigrateLegacyRecentOpenContentsToCloudUseCase_Factory(sLoginManagerProvider, userMetaRepositoryProvider, lockerUserRecentOpenContentsDaoProvider, legacySeriesApiServiceProvider, deviceIdProvider);
  }

  public static MigrateLegacyRecentOpenContentsToCloudUseCase newInstance(
      SLoginManager sLoginManager, UserMetaRepository userMetaRepository,
      LockerUserRecentOpenContentsDao lockerUserRecentOpenContentsDao,
      LegacySeriesApiService legacySeriesApiService, DeviceIDProvider deviceIDProvider) {
    return new MigrateLegacyRecentOpenContentsToCloudUseCase(sLoginManager, userMetaRepository, lockerUserRecentOpenContentsDao, legacySeriesApiService, deviceIDProvider);
  }
}
