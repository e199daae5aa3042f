/*
 * Supplies EventParticipationProgressMapper to Dagger. It is built from a styled text span mapper,
 * which get() resolves and newInstance() forwards to the constructor.
 */
package com.naver.series.data.mapper.event;

import com.naver.series.data.mapper.common.StyledTextSpanMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This scope annotation names no scope, unlike the Singleton metadata on the other factories in
 * this package, so the binding is declared unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventParticipationProgressMapper_Factory implements Factory<EventParticipationProgressMapper> {
  private Provider<StyledTextSpanMapper> styledTextSpanMapperProvider;

  @Override
  public EventParticipationProgressMapper get() {
    // Resolves the span mapper on each call and returns a new progress mapper.
    return newInstance(styledTextSpanMapperProvider.get());
  }

  public static EventParticipationProgressMapper newInstance(
      StyledTextSpanMapper styledTextSpanMapper) {
    return new EventParticipationProgressMapper(styledTextSpanMapper);
  }
}
