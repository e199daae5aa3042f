/*
 * Dagger factory for ReadRecordVOToCacheMapper, with no dependencies to inject; get() delegates to
 * newInstance() and so returns a new mapper on every call.
 */
package com.naver.series.data.mapper.viewer;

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
public final class ReadRecordVOToCacheMapper_Factory implements Factory<ReadRecordVOToCacheMapper> {
  // No providers are consulted here, so this call cannot fail on a missing dependency; it only
  // runs the mapper's no-argument constructor.
  @Override
  public ReadRecordVOToCacheMapper get() {
    return newInstance();
  }

  public static ReadRecordVOToCacheMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadRecordVOToCacheMapper newInstance() {
    return new ReadRecordVOToCacheMapper();
  }

  private static final class InstanceHolder {
    private static final ReadRecordVOToCacheMapper_Factory INSTANCE = new ReadRecordVOToCacheMapper_Factory();
  }
}
