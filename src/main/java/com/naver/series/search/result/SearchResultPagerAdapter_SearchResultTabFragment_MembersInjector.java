/*
 * Fills the itemClickHandler field of a SearchResultPagerAdapter.SearchResultTabFragment.
 * injectMembers resolves the handler from the provider and hands it to the static
 * injectItemClickHandler.
 */
package com.naver.series.search.result;

import com.naver.series.home.common.ItemClickHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchResultPagerAdapter_SearchResultTabFragment_MembersInjector implements MembersInjector<SearchResultPagerAdapter.SearchResultTabFragment> {
  /**
   * Resolved again on every injectMembers call, so each fragment gets whatever the provider
   * returns at that moment.
   */
  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public SearchResultPagerAdapter_SearchResultTabFragment_MembersInjector(
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  public static MembersInjector<SearchResultPagerAdapter.SearchResultTabFragment> create(
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    return new SearchResultPagerAdapter_SearchResultTabFragment_MembersInjector(itemClickHandlerProvider);
  }

  @Override
  public void injectMembers(SearchResultPagerAdapter.SearchResultTabFragment instance) {
    // Replaces any handler already set; injecting the same fragment twice asks the provider twice.
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.search.result.SearchResultPagerAdapter.SearchResultTabFragment.itemClickHandler")
  public static void injectItemClickHandler(SearchResultPagerAdapter.SearchResultTabFragment instance,
      ItemClickHandler itemClickHandler) {
    // Direct assignment, so the target field cannot be private; no null check is made on the
    // handler.
    instance.itemClickHandler = itemClickHandler;
  }
}
