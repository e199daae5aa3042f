/*
 * Creates WebtoonTTSFileUpdateItemMapper without any dependencies;
 * WebtoonTTSFileUpdateInfoMapper_Factory consumes the result through its provider.
 */
package com.naver.series.data.mapper.viewer.novel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebtoonTTSFileUpdateItemMapper_Factory implements Factory<WebtoonTTSFileUpdateItemMapper> {
  // Returns a new item mapper on each call via newInstance.
  @Override
  public WebtoonTTSFileUpdateItemMapper get() {
    return newInstance();
  }

  public static WebtoonTTSFileUpdateItemMapper newInstance() {
    return new WebtoonTTSFileUpdateItemMapper();
  }

  // Nested holder that lets the JVM create one shared factory lazily and thread-safely.
  private static final class InstanceHolder {
    static final WebtoonTTSFileUpdateItemMapper_Factory INSTANCE = new WebtoonTTSFileUpdateItemMapper_Factory();
  }
}
