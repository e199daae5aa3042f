/*
 * Declares the entry point that lets the Hilt fragment base class cast its component and inject
 * the search intro fragment's fields.
 */
package com.naver.series.feature.search.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchIntroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchIntroFragment_GeneratedInjector {
  void injectSearchIntroFragment(SearchIntroFragment searchIntroFragment);
}
