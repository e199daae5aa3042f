/*
 * Supplies SeriesOnlyWebtoonRepository instances, which need no dependencies, so one shared
 * factory is enough. create always returns the same factory kept in InstanceHolder, while get and
 * newInstance build a new repository on every call.
 */
package com.naver.series.home.seriesonly;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeriesOnlyWebtoonRepository_Factory implements Factory<SeriesOnlyWebtoonRepository> {
  @Override
  public SeriesOnlyWebtoonRepository get() {
    return newInstance();
  }

  public static SeriesOnlyWebtoonRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeriesOnlyWebtoonRepository newInstance() {
    return new SeriesOnlyWebtoonRepository();
  }

  // The holder class delays building the shared factory until create first reads it. JVM class
  // initialization runs once, so every caller gets that same instance.
  private static final class InstanceHolder {
    private static final SeriesOnlyWebtoonRepository_Factory INSTANCE = new SeriesOnlyWebtoonRepository_Factory();
  }
}
