package com.naver.webtoon.comment.data.remote.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds no code. Its annotations install RemoteDataSourceProvider's bindings into the
 * SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RemoteDataSourceProvider.class
)
public final class HiltWrapper_RemoteDataSourceProvider {
}
