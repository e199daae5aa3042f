/*
 * Builds EndViewAirsItemToContentsAdapter from an EndViewViewModel and an ItemClickHandler held as
 * providers. get() takes one value from each provider, view model first, and passes them to
 * newInstance, which calls the adapter's constructor; create() only stores the providers. Every
 * get() builds a new adapter, which receives whatever view model the provider yields at that
 * moment.
 */
package com.naver.series.viewer.ui.common.endview.adapter;

import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.viewer.ui.common.endview.EndViewViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndViewAirsItemToContentsAdapter_Factory implements Factory<EndViewAirsItemToContentsAdapter> {
  private final Provider<EndViewViewModel> viewModelProvider;

  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public EndViewAirsItemToContentsAdapter_Factory(Provider<EndViewViewModel> viewModelProvider,
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  @Override
  public EndViewAirsItemToContentsAdapter get() {
    return newInstance(viewModelProvider.get(), itemClickHandlerProvider.get());
  }

  public static EndViewAirsItemToContentsAdapter_Factory create(
      Provider<EndViewViewModel> viewModelProvider,
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    return new EndViewAirsItemToContentsAdapter_Factory(viewModelProvider, itemClickHandlerProvider);
  }

  /**
   * The arguments follow the constructor order, view model then click handler, so callers holding
   * both values can skip the providers.
   */
  public static EndViewAirsItemToContentsAdapter newInstance(EndViewViewModel viewModel,
      ItemClickHandler itemClickHandler) {
    return new EndViewAirsItemToContentsAdapter(viewModel, itemClickHandler);
  }
}
