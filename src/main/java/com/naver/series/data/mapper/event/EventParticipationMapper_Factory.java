/*
 * Supplies EventParticipationMapper instances to Dagger's object graph. The mapper has no
 * dependencies, so get() only delegates to newInstance(), which invokes the no-argument
 * constructor.
 */
package com.naver.series.data.mapper.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventParticipationMapper_Factory implements Factory<EventParticipationMapper> {
  @Override
  public EventParticipationMapper get() {
    // A new mapper results from each call, because this factory stores no instance.
    return newInstance();
  }

  public static EventParticipationMapper newInstance() {
    return new EventParticipationMapper();
  }

  private static final class InstanceHolder {
    static final EventParticipationMapper_Factory INSTANCE = new EventParticipationMapper_Factory();
  }
}
