/*
 * Implements the assisted builder for DownloadSelectViewModelFactory by forwarding its three
 * runtime arguments to a DownloadSelectViewModelFactory_Factory, which adds the repository and DAO
 * from its own providers.
 */
package com.naver.series.end.download.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadSelectViewModelFactory_Builder_Impl implements DownloadSelectViewModelFactory.Builder {
  private final DownloadSelectViewModelFactory_Factory delegateFactory;

  DownloadSelectViewModelFactory_Builder_Impl(
      DownloadSelectViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadSelectViewModelFactory create(int contentsId, String resourceUrl,
      FilterType currentFilter) {
    return delegateFactory.get(contentsId, resourceUrl, currentFilter);
  }

  public static Provider<DownloadSelectViewModelFactory.Builder> create(
      DownloadSelectViewModelFactory_Factory delegateFactory) {
    // Wraps a single builder instance in a Provider, so every get on it returns that same builder.
    return InstanceFactory.create(new DownloadSelectViewModelFactory_Builder_Impl(delegateFactory));
  }
}
