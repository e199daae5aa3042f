/*
 * Creates BundleDownloadVolumeRepositoryImpl objects for Dagger from a BundleDownloadVolumeStore
 * and a BundleDownloadVolumeMapper. Each comes from a stored provider when get() runs and passes
 * through newInstance to the constructor.
 */
package com.naver.series.data.download.repository;

import com.naver.series.data.mapper.download.BundleDownloadVolumeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope marker is empty, so the binding is unscoped and each get() returns a separate
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleDownloadVolumeRepositoryImpl_Factory implements Factory<BundleDownloadVolumeRepositoryImpl> {
  /**
   * The store type lives in this same package, so it needs no import; its own factory appears
   * alongside this one.
   */
  private final Provider<BundleDownloadVolumeStore> bundleDownloadVolumeStoreProvider;

  private final Provider<BundleDownloadVolumeMapper> bundleDownloadVolumeMapperProvider;

  public BundleDownloadVolumeRepositoryImpl_Factory(
      Provider<BundleDownloadVolumeStore> bundleDownloadVolumeStoreProvider,
      Provider<BundleDownloadVolumeMapper> bundleDownloadVolumeMapperProvider) {
    this.bundleDownloadVolumeStoreProvider = bundleDownloadVolumeStoreProvider;
    this.bundleDownloadVolumeMapperProvider = bundleDownloadVolumeMapperProvider;
  }

  @Override
  public BundleDownloadVolumeRepositoryImpl get() {
    // The store is resolved before the mapper, matching the constructor's parameter order.
    return newInstance(bundleDownloadVolumeStoreProvider.get(), bundleDownloadVolumeMapperProvider.get());
  }

  public static BundleDownloadVolumeRepositoryImpl newInstance(
      BundleDownloadVolumeStore bundleDownloadVolumeStore,
      BundleDownloadVolumeMapper bundleDownloadVolumeMapper) {
    return new BundleDownloadVolumeRepositoryImpl(bundleDownloadVolumeStore, bundleDownloadVolumeMapper);
  }
}
