/*
 * Supplies FreeBoxMetadataMapper objects, which need no dependencies. get only delegates to
 * newInstance, so each call runs the no-argument constructor again.
 */
package com.naver.series.data.mapper.freebox.giftbox;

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
public final class FreeBoxMetadataMapper_Factory implements Factory<FreeBoxMetadataMapper> {
  @Override
  public FreeBoxMetadataMapper get() {
    return newInstance();
  }

  // Static, so callers can create the mapper without a factory instance. Nothing is cached, so two
  // calls give two separate objects.
  public static FreeBoxMetadataMapper newInstance() {
    return new FreeBoxMetadataMapper();
  }

  private static final class InstanceHolder {
    static final FreeBoxMetadataMapper_Factory INSTANCE = new FreeBoxMetadataMapper_Factory();
  }
}
