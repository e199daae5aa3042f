package com.naver.webtoon.comment.data.remote.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds no code. It includes RemoteDataSourceProvider to install its bindings into the
 * SingletonComponent.
 */
@Module(includes = RemoteDataSourceProvider.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RemoteDataSourceProvider.class
)
public final class HiltWrapper_RemoteDataSourceProvider {
}
