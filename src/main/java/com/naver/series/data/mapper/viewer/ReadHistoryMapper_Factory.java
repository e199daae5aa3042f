/*
 * Dagger factory for ReadHistoryMapper; create() hands out one shared stateless factory, and its
 * get() builds a new mapper on each call.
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
public final class ReadHistoryMapper_Factory implements Factory<ReadHistoryMapper> {
  @Override
  public ReadHistoryMapper get() {
    return newInstance();
  }

  public static ReadHistoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static constructor path that callers can use without a factory object; get() routes through
  // it, so both paths build the mapper the same way.
  public static ReadHistoryMapper newInstance() {
    return new ReadHistoryMapper();
  }

  private static final class InstanceHolder {
    private static final ReadHistoryMapper_Factory INSTANCE = new ReadHistoryMapper_Factory();
  }
}
