/*
 * Supplies MapEndVolumePagingItemsUseCase objects to Dagger; the use case needs no dependencies,
 * so each get() constructs one directly.
 */
package com.naver.series.domain.contents.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapEndVolumePagingItemsUseCase_Factory implements Factory<MapEndVolumePagingItemsUseCase> {
  @Override
  public MapEndVolumePagingItemsUseCase get() {
    // With no providers to resolve, every call returns a fresh use case.
    return newInstance();
  }

  public static MapEndVolumePagingItemsUseCase newInstance() {
    return new MapEndVolumePagingItemsUseCase();
  }

  /**
   * Holder class idiom: INSTANCE is created the first time InstanceHolder is initialized, which
   * the JVM does lazily and at most once.
   */
  private static final class InstanceHolder {
    static final MapEndVolumePagingItemsUseCase_Factory INSTANCE = new MapEndVolumePagingItemsUseCase_Factory();
  }
}
