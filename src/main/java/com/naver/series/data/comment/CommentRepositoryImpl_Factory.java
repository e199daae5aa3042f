/*
 * Builds the singleton-scoped CommentRepositoryImpl for Dagger from four dependencies: a
 * PostRemoteDataSource, a CommentMapper, a SeriesApiService and a CommentTitleVolumeNameMapMapper.
 * Either create or the public constructor stores one provider per dependency. get() resolves all
 * four and forwards the values to newInstance, which calls the repository constructor with the
 * same argument order.
 */
package com.naver.series.data.comment;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.comment.CommentMapper;
import com.naver.series.data.mapper.comment.CommentTitleVolumeNameMapMapper;
import com.naver.webtoon.comment.data.remote.post.PostRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CommentRepositoryImpl_Factory implements Factory<CommentRepositoryImpl> {
  private Provider<PostRemoteDataSource> sourceProvider;

  private Provider<CommentMapper> commentMapperProvider;

  private Provider<SeriesApiService> serviceProvider;

  private Provider<CommentTitleVolumeNameMapMapper> titleVolumeNameMapMapperProvider;

  public CommentRepositoryImpl_Factory(Provider<PostRemoteDataSource> sourceProvider,
      Provider<CommentMapper> commentMapperProvider, Provider<SeriesApiService> serviceProvider,
      Provider<CommentTitleVolumeNameMapMapper> titleVolumeNameMapMapperProvider) {
    this.sourceProvider = sourceProvider;
    this.commentMapperProvider = commentMapperProvider;
    this.serviceProvider = serviceProvider;
    this.titleVolumeNameMapMapperProvider = titleVolumeNameMapMapperProvider;
  }

  /**
   * Static counterpart of the constructor, which stores the four providers as given and resolves
   * none of them until get() is called.
   */
  public static CommentRepositoryImpl_Factory create(Provider<PostRemoteDataSource> sourceProvider,
      Provider<CommentMapper> commentMapperProvider, Provider<SeriesApiService> serviceProvider,
      Provider<CommentTitleVolumeNameMapMapper> titleVolumeNameMapMapperProvider) {
    return new CommentRepositoryImpl_Factory(sourceProvider, commentMapperProvider, serviceProvider, titleVolumeNameMapMapperProvider);
  }

  @Override
  public CommentRepositoryImpl get() {
    return newInstance(sourceProvider.get(), commentMapperProvider.get(), serviceProvider.get(), titleVolumeNameMapMapperProvider.get());
  }

  public static CommentRepositoryImpl newInstance(PostRemoteDataSource source,
      CommentMapper commentMapper, SeriesApiService service,
      CommentTitleVolumeNameMapMapper titleVolumeNameMapMapper) {
    return new CommentRepositoryImpl(source, commentMapper, service, titleVolumeNameMapMapper);
  }
}
