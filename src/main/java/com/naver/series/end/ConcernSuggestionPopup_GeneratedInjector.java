/*
 * Declares the method a Hilt fragment component implements to inject a ConcernSuggestionPopup,
 * using bindings installed in FragmentComponent.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConcernSuggestionPopup.class
)
public interface ConcernSuggestionPopup_GeneratedInjector {
  void injectConcernSuggestionPopup(ConcernSuggestionPopup concernSuggestionPopup);
}
