/*
 * Entry point on the fragment component; its single method injects a SearchIntroFragment's members
 * when the fragment first attaches.
 */
package com.naver.series.search.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchIntroFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchIntroFragment_GeneratedInjector {
  void injectSearchIntroFragment(SearchIntroFragment searchIntroFragment);
}
