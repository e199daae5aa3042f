/*
 * Supplies EventMapper objects to Dagger. Each get call builds a new mapper with no arguments, and
 * create hands back one shared factory.
 */
package com.naver.series.data.mapper.contents.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventMapper_Factory implements Factory<EventMapper> {
  @Override
  public EventMapper get() {
    return newInstance();
  }

  public static EventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventMapper newInstance() {
    return new EventMapper();
  }

  /**
   * The JVM builds INSTANCE only when create first reads it, and class initialization rules make
   * that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final EventMapper_Factory INSTANCE = new EventMapper_Factory();
  }
}
