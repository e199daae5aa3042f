/*
 * Dagger factory for ReadRecordRequestVOMapper. It keeps no state: create() returns one shared
 * factory, and each get() constructs a new mapper through newInstance().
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
public final class ReadRecordRequestVOMapper_Factory implements Factory<ReadRecordRequestVOMapper> {
  @Override
  public ReadRecordRequestVOMapper get() {
    return newInstance();
  }

  // Needs no provider arguments since the mapper has no dependencies; repeated calls return the
  // identical factory object held by InstanceHolder.
  public static ReadRecordRequestVOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadRecordRequestVOMapper newInstance() {
    return new ReadRecordRequestVOMapper();
  }

  private static final class InstanceHolder {
    private static final ReadRecordRequestVOMapper_Factory INSTANCE = new ReadRecordRequestVOMapper_Factory();
  }
}
