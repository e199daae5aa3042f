/*
 * Produces BundleDownloadVolumeMapper objects, which need no constructor arguments, so the factory
 * keeps no provider state and get() simply forwards to newInstance().
 */
package com.naver.series.data.mapper.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundleDownloadVolumeMapper_Factory implements Factory<BundleDownloadVolumeMapper> {
  @Override
  public BundleDownloadVolumeMapper get() {
    return newInstance();
  }

  public static BundleDownloadVolumeMapper newInstance() {
    return new BundleDownloadVolumeMapper();
  }

  /**
   * Single factory instance, built when this holder class is first used.
   */
  private static final class InstanceHolder {
    static final BundleDownloadVolumeMapper_Factory INSTANCE = new BundleDownloadVolumeMapper_Factory();
  }
}
