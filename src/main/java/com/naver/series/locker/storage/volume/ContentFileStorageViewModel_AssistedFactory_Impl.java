/*
 * Implements the view model's assisted factory by forwarding create(contentsNo) to
 * ContentFileStorageViewModel_Factory, which adds the context, login-state use case and clock from
 * its own providers.
 */
package com.naver.series.locker.storage.volume;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContentFileStorageViewModel_AssistedFactory_Impl implements ContentFileStorageViewModel.AssistedFactory {
  private final ContentFileStorageViewModel_Factory factory;

  ContentFileStorageViewModel_AssistedFactory_Impl(ContentFileStorageViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ContentFileStorageViewModel create(int contentsNo) {
    return factory.createViewModel(contentsNo);
  }
}
