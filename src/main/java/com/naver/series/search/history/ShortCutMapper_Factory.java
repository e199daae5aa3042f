/*
 * Makes ShortCutMapper instances with no dependencies, through one shared factory instance.
 */
package com.naver.series.search.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortCutMapper_Factory implements Factory<ShortCutMapper> {
  @Override
  public ShortCutMapper get() {
    return newInstance();
  }

  public static ShortCutMapper_Factory create() {
    // The holder class creates the single factory the first time create runs.
    return InstanceHolder.INSTANCE;
  }

  public static ShortCutMapper newInstance() {
    // No caching: every get or newInstance call returns a new mapper.
    return new ShortCutMapper();
  }

  private static final class InstanceHolder {
    private static final ShortCutMapper_Factory INSTANCE = new ShortCutMapper_Factory();
  }
}
