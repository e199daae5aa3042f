package com.naver.webtoon.comment.data.network.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Carries only annotations, which install GsonProvider's bindings into the SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = GsonProvider.class
)
public final class HiltWrapper_GsonProvider {
}
