/*
 * Supplies UnreadVolumeMapper to Dagger by calling its no-argument constructor; get() delegates to
 * the static newInstance().
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UnreadVolumeMapper_Factory implements Factory<UnreadVolumeMapper> {
  @Override
  public UnreadVolumeMapper get() {
    return newInstance();
  }

  public static UnreadVolumeMapper newInstance() {
    // newInstance() returns a fresh object on each call, whether it is reached through get() or
    // called directly.
    return new UnreadVolumeMapper();
  }

  private static final class InstanceHolder {
    static final UnreadVolumeMapper_Factory INSTANCE = new UnreadVolumeMapper_Factory();
  }
}
