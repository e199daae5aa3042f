/*
 * Supplies TicketEventResultMapper instances to Dagger's object graph. The mapper needs no
 * collaborators, so get() simply delegates to newInstance(), which calls the no-argument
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
public final class TicketEventResultMapper_Factory implements Factory<TicketEventResultMapper> {
  @Override
  public TicketEventResultMapper get() {
    // Returns a freshly constructed mapper every time, because this factory keeps no instance.
    return newInstance();
  }

  public static TicketEventResultMapper newInstance() {
    return new TicketEventResultMapper();
  }

  private static final class InstanceHolder {
    static final TicketEventResultMapper_Factory INSTANCE = new TicketEventResultMapper_Factory();
  }
}
