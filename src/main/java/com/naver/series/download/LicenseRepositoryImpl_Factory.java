/*
 * Dagger factory that assembles a LicenseRepositoryImpl: get() pulls one value from each of its
 * six providers and passes them, in constructor order, to newInstance, which calls the constructor
 * directly. The annotations record that the binding is Singleton-scoped and that the Context comes
 * with the application-context qualifier. The class holds only providers and keeps no built
 * instance of its own.
 */
package com.naver.series.download;

import android.content.Context;

import com.naver.series.core.architecture.SeriesBuildConfig;
import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.secrets.SeriesKeybox;
import com.naver.series.data.mapper.contentshome.LimitOfflineEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a LicenseRepositoryImpl from six providers.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LicenseRepositoryImpl_Factory implements Factory<LicenseRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<DeviceIdProvider> deviceIdProvider;

  private Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private Provider<LimitOfflineEntityMapper> mapperProvider;

  private Provider<SeriesBuildConfig> configProvider;

  private Provider<SeriesKeybox> keyboxProvider;

  // Each call asks every provider anew, so the arguments are whatever those providers return at
  // that moment, and the argument order in newInstance must match the constructor's parameter
  // list.
  @Override
  public LicenseRepositoryImpl get() {
    return newInstance(contextProvider.get(), deviceIdProvider.get(), downloadVolumeDaoProvider.get(), mapperProvider.get(), configProvider.get(), keyboxProvider.get());
  }

  public static LicenseRepositoryImpl newInstance(Context context, DeviceIdProvider deviceIdProvider,
      DownloadVolumeDao downloadVolumeDao, LimitOfflineEntityMapper mapper,
      SeriesBuildConfig config, SeriesKeybox keybox) {
    return new LicenseRepositoryImpl(context, deviceIdProvider, downloadVolumeDao, mapper, config, keybox);
  }
}
