/*
 * Builds StackPriorityHandlerManager objects without dependencies; get() delegates to
 * newInstance(), so direct callers and the component share one construction path, each call yields
 * a new object, and the ActivityScoped metadata asks the component for one per activity.
 */
package com.naver.series.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class StackPriorityHandlerManager_Factory implements Factory<StackPriorityHandlerManager> {
  @Override
  public StackPriorityHandlerManager get() {
    return newInstance();
  }

  public static StackPriorityHandlerManager newInstance() {
    return new StackPriorityHandlerManager();
  }

  private static final class InstanceHolder {
    static final StackPriorityHandlerManager_Factory INSTANCE = new StackPriorityHandlerManager_Factory();
  }
}
