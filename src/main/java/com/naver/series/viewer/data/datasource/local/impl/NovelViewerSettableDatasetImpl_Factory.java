/*
 * Builds NovelViewerSettableDatasetImpl objects from a Context supplied through a Provider, so the
 * Context is only fetched when an object is requested. The qualifier annotation records that the
 * Context is the application context. get pulls the Context and hands it to newInstance, and the
 * static create and newInstance methods let callers build the factory or the dataset directly.
 */
package com.naver.series.viewer.data.datasource.local.impl;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelViewerSettableDatasetImpl_Factory implements Factory<NovelViewerSettableDatasetImpl> {
  private final Provider<Context> contextProvider;

  public NovelViewerSettableDatasetImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NovelViewerSettableDatasetImpl get() {
    // Nothing is cached here, so two get calls build two separate datasets even when the provider
    // returns the same Context both times.
    return newInstance(contextProvider.get());
  }

  public static NovelViewerSettableDatasetImpl_Factory create(Provider<Context> contextProvider) {
    return new NovelViewerSettableDatasetImpl_Factory(contextProvider);
  }

  public static NovelViewerSettableDatasetImpl newInstance(Context context) {
    return new NovelViewerSettableDatasetImpl(context);
  }
}
