/*
 * Supplies EventDetailUiStateMapper objects to Dagger through one shared factory object; the
 * mapper needs no constructor arguments, so get() and newInstance() simply build a new mapper on
 * every call.
 */
package com.naver.series.home.novel.event.detail.uistate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDetailUiStateMapper_Factory implements Factory<EventDetailUiStateMapper> {
  @Override
  public EventDetailUiStateMapper get() {
    return newInstance();
  }

  public static EventDetailUiStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDetailUiStateMapper newInstance() {
    return new EventDetailUiStateMapper();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when create() first touches this class, so
   * the factory is a lazily built, thread-safe singleton without any locking.
   */
  private static final class InstanceHolder {
    private static final EventDetailUiStateMapper_Factory INSTANCE = new EventDetailUiStateMapper_Factory();
  }
}
