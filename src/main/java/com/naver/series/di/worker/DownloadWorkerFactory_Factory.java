/*
 * Builds a DownloadWorkerFactory from a provider of a map that links each ListenableWorker
 * subclass to a provider of its ChildWorkerFactory. The map provider is held unresolved and read
 * again on every get, so each call constructs a separate DownloadWorkerFactory around whatever map
 * the provider returns at that moment.
 */
package com.naver.series.di.worker;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DownloadWorkerFactory_Factory implements Factory<DownloadWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> childWorkerFactories;

  public DownloadWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> childWorkerFactories) {
    this.childWorkerFactories = childWorkerFactories;
  }

  @Override
  public DownloadWorkerFactory get() {
    // The map is resolved only here, at request time, and newInstance receives the map itself
    // rather than its provider.
    return newInstance(childWorkerFactories.get());
  }

  public static DownloadWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> childWorkerFactories) {
    return new DownloadWorkerFactory_Factory(childWorkerFactories);
  }

  public static DownloadWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> childWorkerFactories) {
    return new DownloadWorkerFactory(childWorkerFactories);
  }
}
