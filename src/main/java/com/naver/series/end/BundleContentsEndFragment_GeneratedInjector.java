/*
 * Declares the method a Hilt fragment component implements to inject a BundleContentsEndFragment.
 * Installing it in FragmentComponent ties that injection to the fragment-scoped bindings.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BundleContentsEndFragment.class
)
public interface BundleContentsEndFragment_GeneratedInjector {
  void injectBundleContentsEndFragment(BundleContentsEndFragment bundleContentsEndFragment);
}
