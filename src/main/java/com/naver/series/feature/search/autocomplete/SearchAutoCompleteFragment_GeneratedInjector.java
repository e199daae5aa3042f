/*
 * Entry point in the fragment component whose single method injects a SearchAutoCompleteFragment;
 * Hilt_SearchAutoCompleteFragment casts its component to this interface to run that injection.
 */
package com.naver.series.feature.search.autocomplete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchAutoCompleteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchAutoCompleteFragment_GeneratedInjector {
  void injectSearchAutoCompleteFragment(SearchAutoCompleteFragment searchAutoCompleteFragment);
}
