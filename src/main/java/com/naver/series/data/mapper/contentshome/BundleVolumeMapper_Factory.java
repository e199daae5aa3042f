/*
 * Produces BundleVolumeMapper, which needs no inputs. The same mapper type is the one dependency
 * resolved by ContentsBundleVolumesMapper_Factory.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundleVolumeMapper_Factory implements Factory<BundleVolumeMapper> {
  @Override
  public BundleVolumeMapper get() {
    // Each call goes through newInstance and yields a new object; this class stores no instance.
    return newInstance();
  }

  public static BundleVolumeMapper newInstance() {
    return new BundleVolumeMapper();
  }

  private static final class InstanceHolder {
    static final BundleVolumeMapper_Factory INSTANCE = new BundleVolumeMapper_Factory();
  }
}
