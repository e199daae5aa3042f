/*
 * Supplies ViewerBrazeEventDispatcher instances for injection: get delegates to the static
 * newInstance, which calls the no-argument constructor, so each call yields a fresh object and
 * nothing is cached.
 */
package com.naver.series.common.ui.viewer.event;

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
public final class ViewerBrazeEventDispatcher_Factory implements Factory<ViewerBrazeEventDispatcher> {
  @Override
  public ViewerBrazeEventDispatcher get() {
    return newInstance();
  }

  public static ViewerBrazeEventDispatcher newInstance() {
    return new ViewerBrazeEventDispatcher();
  }

  // Holds one shared factory instance, created only when this nested class is first loaded.
  private static final class InstanceHolder {
    static final ViewerBrazeEventDispatcher_Factory INSTANCE = new ViewerBrazeEventDispatcher_Factory();
  }
}
