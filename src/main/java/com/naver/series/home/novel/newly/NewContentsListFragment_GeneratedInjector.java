/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_NewContentsListFragment casts its component to when it injects a NewContentsListFragment.
 */
package com.naver.series.home.novel.newly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewContentsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewContentsListFragment_GeneratedInjector {
  void injectNewContentsListFragment(NewContentsListFragment newContentsListFragment);
}
