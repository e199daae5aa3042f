/*
 * Dagger factory for ReadRecordHistoryMapper; the mapper has a no-argument constructor, and every
 * get() call yields a new instance through newInstance().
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
public final class ReadRecordHistoryMapper_Factory implements Factory<ReadRecordHistoryMapper> {
  @Override
  public ReadRecordHistoryMapper get() {
    return newInstance();
  }

  public static ReadRecordHistoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Also usable directly as a static constructor; keeping construction here means a change to the
  // mapper's constructor only has to be mirrored in this one method.
  public static ReadRecordHistoryMapper newInstance() {
    return new ReadRecordHistoryMapper();
  }

  private static final class InstanceHolder {
    private static final ReadRecordHistoryMapper_Factory INSTANCE = new ReadRecordHistoryMapper_Factory();
  }
}
