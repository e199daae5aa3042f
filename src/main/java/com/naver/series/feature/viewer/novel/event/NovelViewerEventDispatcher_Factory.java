/*
 * Builds NovelViewerEventDispatcher objects, each wrapping an EventDispatcher taken from the
 * supplied provider. get() asks the provider and passes the result to newInstance. Callers that
 * already hold a dispatcher can call newInstance directly.
 */
package com.naver.series.feature.viewer.novel.event;

import com.naver.webtoon.event.EventDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerEventDispatcher_Factory implements Factory<NovelViewerEventDispatcher> {
  private Provider<EventDispatcher> eventDispatcherProvider;

  public NovelViewerEventDispatcher_Factory(Provider<EventDispatcher> eventDispatcherProvider) {
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  public static NovelViewerEventDispatcher newInstance(EventDispatcher eventDispatcher) {
    return new NovelViewerEventDispatcher(eventDispatcher);
  }

  @Override
  public NovelViewerEventDispatcher get() {
    // The provider is queried on every call, so whether the resulting objects share one
    // EventDispatcher is decided by that provider, not here.
    return newInstance(eventDispatcherProvider.get());
  }
}
