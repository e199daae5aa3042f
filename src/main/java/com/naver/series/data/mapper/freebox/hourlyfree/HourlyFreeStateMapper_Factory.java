/*
 * Supplies HourlyFreeStateMapper objects with no dependencies, forwarding get to newInstance so
 * that each call produces a fresh mapper. This mapper type is one of the six inputs that
 * FreeBoxComponentsMapper_Factory resolves.
 */
package com.naver.series.data.mapper.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HourlyFreeStateMapper_Factory implements Factory<HourlyFreeStateMapper> {
  @Override
  public HourlyFreeStateMapper get() {
    return newInstance();
  }

  // Static, stateless creation path that needs no factory object and returns a new mapper on each
  // call.
  public static HourlyFreeStateMapper newInstance() {
    return new HourlyFreeStateMapper();
  }

  private static final class InstanceHolder {
    static final HourlyFreeStateMapper_Factory INSTANCE = new HourlyFreeStateMapper_Factory();
  }
}
