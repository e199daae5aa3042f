/*
 * Hilt entry-point interface installed in the fragment component; the component implements it, and
 * injectAuthorOthersFragment fills the fragment's injected members.
 */
package com.naver.series.contentsdetail.authorothers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorOthersFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AuthorOthersFragment_GeneratedInjector {
  void injectAuthorOthersFragment(AuthorOthersFragment authorOthersFragment);
}
