/*
 * Creates BundleDownloadVolumeStore objects for Dagger. The store takes no dependencies, so the
 * factory has no fields and uses the default constructor.
 */
package com.naver.series.data.download.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundleDownloadVolumeStore_Factory implements Factory<BundleDownloadVolumeStore> {
  @Override
  public BundleDownloadVolumeStore get() {
    return newInstance();
  }

  /**
   * No-argument path that get() delegates to; each call returns a new store.
   */
  public static BundleDownloadVolumeStore newInstance() {
    return new BundleDownloadVolumeStore();
  }

  private static final class InstanceHolder {
    static final BundleDownloadVolumeStore_Factory INSTANCE = new BundleDownloadVolumeStore_Factory();
  }
}
