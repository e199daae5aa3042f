/*
 * Dagger factory for ContentsShortUrlsMapper, with no dependencies to resolve; get() forwards to
 * newInstance(), which constructs a new mapper each time.
 */
package com.naver.series.data.mapper.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are empty: no scope is recorded for this binding, and the
 * factory itself returns a new mapper per get() rather than reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentsShortUrlsMapper_Factory implements Factory<ContentsShortUrlsMapper> {
  @Override
  public ContentsShortUrlsMapper get() {
    return newInstance();
  }

  public static ContentsShortUrlsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentsShortUrlsMapper newInstance() {
    return new ContentsShortUrlsMapper();
  }

  private static final class InstanceHolder {
    private static final ContentsShortUrlsMapper_Factory INSTANCE = new ContentsShortUrlsMapper_Factory();
  }
}
