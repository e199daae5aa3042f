/*
 * Gives out ControlAirsLogSendClickToNetworkModelMapper objects built with no arguments, from one
 * factory instance that holds no state.
 */
package com.naver.series.data.airs.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ControlAirsLogSendClickToNetworkModelMapper_Factory implements Factory<ControlAirsLogSendClickToNetworkModelMapper> {
  @Override
  public ControlAirsLogSendClickToNetworkModelMapper get() {
    // Delegates to newInstance, so every call yields a separate mapper object.
    return newInstance();
  }

  public static ControlAirsLogSendClickToNetworkModelMapper_Factory create() {
    // Because the factory has no fields, one instance can be returned to every caller.
    return ControlAirsLogSendClickToNetworkModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static ControlAirsLogSendClickToNetworkModelMapper newInstance() {
    return new ControlAirsLogSendClickToNetworkModelMapper();
  }

  private static final class InstanceHolder {
    private static final ControlAirsLogSendClickToNetworkModelMapper_Factory INSTANCE = new ControlAirsLogSendClickToNetworkModelMapper_Factory();
  }
}
