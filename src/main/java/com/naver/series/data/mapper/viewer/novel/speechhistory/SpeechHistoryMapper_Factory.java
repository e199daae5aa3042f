/*
 * Supplies SpeechHistoryMapper objects as a dagger Factory: get() forwards to newInstance(), which
 * calls the no-argument constructor, so every call returns a freshly built mapper.
 */
package com.naver.series.data.mapper.viewer.novel.speechhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SpeechHistoryMapper_Factory implements Factory<SpeechHistoryMapper> {
  @Override
  public SpeechHistoryMapper get() {
    return newInstance();
  }

  public static SpeechHistoryMapper newInstance() {
    return new SpeechHistoryMapper();
  }

  /**
   * The nested class delays creating the single factory object until INSTANCE is first read.
   */
  private static final class InstanceHolder {
    static final SpeechHistoryMapper_Factory INSTANCE = new SpeechHistoryMapper_Factory();
  }
}
