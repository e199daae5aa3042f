/*
 * Declares the Hilt entry point in the fragment component whose one method injects an
 * AuthorOthersFragment; Hilt_AuthorOthersFragment casts its component to this type to call it.
 */
package com.naver.series.contentsintro.authorothers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorOthersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AuthorOthersFragment_GeneratedInjector {
  void injectAuthorOthersFragment(AuthorOthersFragment authorOthersFragment);
}
