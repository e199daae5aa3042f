package com.naver.webtoon.comment.data.network.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Includes GsonProvider to install its bindings into the SingletonComponent.
 */
@Module(includes = GsonProvider.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = GsonProvider.class
)
public final class HiltWrapper_GsonProvider {
}
