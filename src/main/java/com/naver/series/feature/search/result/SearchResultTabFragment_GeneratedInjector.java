/*
 * Installed in the fragment component as an entry point, so the tab fragment's Hilt base class can
 * cast its component here and inject the fragment.
 */
package com.naver.series.feature.search.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchResultTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchResultTabFragment_GeneratedInjector {
  void injectSearchResultTabFragment(SearchResultTabFragment searchResultTabFragment);
}
