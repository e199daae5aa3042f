/*
 * Supplies HourlyFreeNoticeMapper objects, which take no dependencies. get forwards to
 * newInstance, so every call runs the no-argument constructor and returns a new object.
 */
package com.naver.series.data.mapper.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HourlyFreeNoticeMapper_Factory implements Factory<HourlyFreeNoticeMapper> {
  @Override
  public HourlyFreeNoticeMapper get() {
    return newInstance();
  }

  // Callable without a factory instance. Since nothing is stored, repeated calls never share a
  // mapper.
  public static HourlyFreeNoticeMapper newInstance() {
    return new HourlyFreeNoticeMapper();
  }

  private static final class InstanceHolder {
    static final HourlyFreeNoticeMapper_Factory INSTANCE = new HourlyFreeNoticeMapper_Factory();
  }
}
