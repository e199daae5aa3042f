/*
 * Supplies DiViewModelFactory to the object graph. get() pulls the current map from ViewModel
 * class to Provider and passes it to the DiViewModelFactory constructor, so each call builds a new
 * factory.
 */
package com.naver.series.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DiViewModelFactory_Factory implements Factory<DiViewModelFactory> {
  /**
   * Holds a provider of the map rather than the map itself, so the map is resolved only when get()
   * runs.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelProviderMapProvider;

  public DiViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider) {
    this.viewModelProviderMapProvider = viewModelProviderMapProvider;
  }

  @Override
  public DiViewModelFactory get() {
    return newInstance(viewModelProviderMapProvider.get());
  }

  public static DiViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider) {
    return new DiViewModelFactory_Factory(viewModelProviderMapProvider);
  }

  /**
   * Builds the object directly from a given map, without going through any provider.
   */
  public static DiViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap) {
    return new DiViewModelFactory(viewModelProviderMap);
  }
}
