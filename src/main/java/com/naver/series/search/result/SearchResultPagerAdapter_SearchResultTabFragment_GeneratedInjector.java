/*
 * Fragment component entry point whose only method injects the members of a
 * SearchResultPagerAdapter.SearchResultTabFragment when that fragment attaches.
 */
package com.naver.series.search.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchResultPagerAdapter.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchResultPagerAdapter_SearchResultTabFragment_GeneratedInjector {
  void injectSearchResultPagerAdapter_SearchResultTabFragment(
      SearchResultPagerAdapter.SearchResultTabFragment searchResultTabFragment);
}
