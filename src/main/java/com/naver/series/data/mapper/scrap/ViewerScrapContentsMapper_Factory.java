/*
 * Creates ViewerScrapContentsMapper objects for Dagger through the no-argument constructor,
 * returning a new one on every get.
 */
package com.naver.series.data.mapper.scrap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata here names no scope, unlike the Singleton-marked factories nearby, so the mapper
 * is recorded as unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewerScrapContentsMapper_Factory implements Factory<ViewerScrapContentsMapper> {
  @Override
  public ViewerScrapContentsMapper get() {
    return newInstance();
  }

  public static ViewerScrapContentsMapper newInstance() {
    return new ViewerScrapContentsMapper();
  }

  private static final class InstanceHolder {
    static final ViewerScrapContentsMapper_Factory INSTANCE = new ViewerScrapContentsMapper_Factory();
  }
}
