/*
 * Declares the injection entry point for the fragment-scoped component;
 * Hilt_StorageManagerFragment.inject casts the component to this interface to fill
 * StorageManagerFragment's members.
 */
package com.naver.series.locker.storage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StorageManagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StorageManagerFragment_GeneratedInjector {
  void injectStorageManagerFragment(StorageManagerFragment storageManagerFragment);
}
