/*
 * Dagger factory for SpeechHistoryMapper. It holds no providers, and each get() produces a new
 * mapper via newInstance().
 */
package com.naver.series.data.mapper.viewer.speechhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpeechHistoryMapper_Factory implements Factory<SpeechHistoryMapper> {
  // Nothing is cached here: two get() calls return two distinct mapper objects, so any sharing of
  // one mapper has to come from outside this factory.
  @Override
  public SpeechHistoryMapper get() {
    return newInstance();
  }

  public static SpeechHistoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeechHistoryMapper newInstance() {
    return new SpeechHistoryMapper();
  }

  private static final class InstanceHolder {
    private static final SpeechHistoryMapper_Factory INSTANCE = new SpeechHistoryMapper_Factory();
  }
}
