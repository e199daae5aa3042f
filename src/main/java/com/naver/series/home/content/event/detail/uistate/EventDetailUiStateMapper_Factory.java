/*
 * Creates EventDetailUiStateMapper objects, which need no dependencies. No scope is recorded, and
 * each get() or newInstance() call builds a new mapper.
 */
package com.naver.series.home.content.event.detail.uistate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDetailUiStateMapper_Factory implements Factory<EventDetailUiStateMapper> {
  public static EventDetailUiStateMapper newInstance() {
    return new EventDetailUiStateMapper();
  }

  @Override
  public EventDetailUiStateMapper get() {
    return newInstance();
  }

  /**
   * Holds one shared factory, created the first time this nested class is touched.
   */
  private static final class InstanceHolder {
    static final EventDetailUiStateMapper_Factory INSTANCE = new EventDetailUiStateMapper_Factory();
  }
}
