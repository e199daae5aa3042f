/*
 * Supplies NoticeSectionMapper instances to Dagger's object graph. The mapper takes no
 * dependencies, so get() just delegates to newInstance(), which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoticeSectionMapper_Factory implements Factory<NoticeSectionMapper> {
  @Override
  public NoticeSectionMapper get() {
    // Builds a new mapper on every call, because no instance is kept here.
    return newInstance();
  }

  public static NoticeSectionMapper newInstance() {
    return new NoticeSectionMapper();
  }

  private static final class InstanceHolder {
    static final NoticeSectionMapper_Factory INSTANCE = new NoticeSectionMapper_Factory();
  }
}
