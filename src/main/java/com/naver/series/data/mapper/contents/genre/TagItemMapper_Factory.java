/*
 * Hands Dagger a fresh TagItemMapper on each get call through newInstance. All callers of create
 * share one stateless factory.
 */
package com.naver.series.data.mapper.contents.genre;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagItemMapper_Factory implements Factory<TagItemMapper> {
  @Override
  public TagItemMapper get() {
    return newInstance();
  }

  public static TagItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagItemMapper newInstance() {
    return new TagItemMapper();
  }

  /**
   * Holds the shared factory. Loading this nested class, on the first create call, is what creates
   * INSTANCE, safely across threads.
   */
  private static final class InstanceHolder {
    private static final TagItemMapper_Factory INSTANCE = new TagItemMapper_Factory();
  }
}
