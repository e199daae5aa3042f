/*
 * Dagger factory for ReadRecordCacheToVOMapper. It needs no providers, so get() calls
 * newInstance() directly and returns a new mapper for each request.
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
public final class ReadRecordCacheToVOMapper_Factory implements Factory<ReadRecordCacheToVOMapper> {
  @Override
  public ReadRecordCacheToVOMapper get() {
    return newInstance();
  }

  public static ReadRecordCacheToVOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadRecordCacheToVOMapper newInstance() {
    return new ReadRecordCacheToVOMapper();
  }

  // Lazily created on first access to this nested class, so the shared factory is only built once
  // create() is actually called and is seen fully built by every thread.
  private static final class InstanceHolder {
    private static final ReadRecordCacheToVOMapper_Factory INSTANCE = new ReadRecordCacheToVOMapper_Factory();
  }
}
