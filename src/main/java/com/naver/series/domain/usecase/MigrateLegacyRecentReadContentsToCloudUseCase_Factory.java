/*
 * Assembles MigrateLegacyRecentReadContentsToCloudUseCase from five dependencies: a login manager,
 * a user meta repository, a DAO for locker recent-read contents, a legacy API service and a device
 * ID provider. Each dependency is held as a Provider. get() resolves all five and passes them, in
 * constructor order, to newInstance, which performs the actual construction.
 */
package com.naver.series.domain.usecase;

import com.naver.series.auth.SLoginManager;
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.data.repository.user.UserMetaRepository;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records the qualifier SlowApiService, so one of the injected dependencies is bound
 * under that qualifier rather than by its type alone.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.network.service.SlowApiService")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class MigrateLegacyRecentReadContentsToCloudUseCase_Factory implements Factory<MigrateLegacyRecentReadContentsToCloudUseCase> {
  // Supplies the SLoginManager. It is the first argument passed to the use case constructor.
  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  // Supplies the DAO for locker user recent-read contents. It is the third constructor argument.
  private final Provider<LockerUserRecentReadContentsDao> lockerRecentReadContentsDaoProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  // Despite its name, this field is a Provider of DeviceIDProvider. Its resolved value becomes the
  // fifth constructor argument.
  private final Provider<DeviceIDProvider> deviceIdProviderSource;

  public MigrateLegacyRecentReadContentsToCloudUseCase_Factory(
      Provider<SLoginManager> loginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<LockerUserRecentReadContentsDao> lockerRecentReadContentsDaoProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DeviceIDProvider> deviceIdProviderSource) {
    // All five providers are stored as given, with no null checks. A null one fails only when
    // get() calls it.
    this.loginManagerProvider = loginManagerProvider;
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
    this.lockerRecentReadContentsDaoProvider = lockerRecentReadContentsDaoProvider;
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.deviceIdProviderSource = deviceIdProviderSource;
  }

  @Override
  public MigrateLegacyRecentReadContentsToCloudUseCase get() {
    // The providers are resolved left to right, in Java argument order, and a new use case is
    // built on every call. If any provider throws, the later providers are not called and no use
    // case is created.
    return newInstance(loginManagerProvider.get(), userMetaRepositoryProvider.get(), lockerRecentReadContentsDaoProvider.get(), legacySeriesApiServiceProvider.get(), deviceIdProviderSource.get());
  }

  public static MigrateLegacyRecentReadContentsToCloudUseCase_Factory create(
      Provider<SLoginManager> loginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<LockerUserRecentReadContentsDao> lockerRecentReadContentsDaoProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DeviceIDProvider> deviceIdProviderSource) {
    return new MigrateLegacyRecentReadContentsToCloudUseCase_Factory(loginManagerProvider, userMetaRepositoryProvider, lockerRecentReadContentsDaoProvider, legacySeriesApiServiceProvider, deviceIdProviderSource);
  }

  // Here the parameter deviceIdProviderSource is already a DeviceIDProvider, not a Provider. This
  // path takes resolved instances directly.
  public static MigrateLegacyRecentReadContentsToCloudUseCase newInstance(
      SLoginManager loginManager, UserMetaRepository userMetaRepository,
      LockerUserRecentReadContentsDao lockerRecentReadContentsDao,
      LegacySeriesApiService legacySeriesApiService, DeviceIDProvider deviceIdProviderSource) {
    // The argument order must match the use case constructor. Because all five types differ, a
    // reordering would fail to compile rather than misroute a value.
    return new MigrateLegacyRecentReadContentsToCloudUseCase(loginManager, userMetaRepository, lockerRecentReadContentsDao, legacySeriesApiService, deviceIdProviderSource);
  }
}
