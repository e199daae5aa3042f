/*
 * Dagger factory for RecentReadToHiddenRecordVOMapper. The factory has no fields, and each get()
 * builds a new mapper through newInstance(), so nothing is cached between calls.
 */
package com.naver.series.data.mapper.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecentReadToHiddenRecordVOMapper_Factory implements Factory<RecentReadToHiddenRecordVOMapper> {
  @Override
  public RecentReadToHiddenRecordVOMapper get() {
    return newInstance();
  }

  // Takes no providers because the mapper has no dependencies, and returns the same holder-held
  // factory every time, which is harmless since the factory keeps no state.
  public static RecentReadToHiddenRecordVOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentReadToHiddenRecordVOMapper newInstance() {
    return new RecentReadToHiddenRecordVOMapper();
  }

  private static final class InstanceHolder {
    private static final RecentReadToHiddenRecordVOMapper_Factory INSTANCE = new RecentReadToHiddenRecordVOMapper_Factory();
  }
}
