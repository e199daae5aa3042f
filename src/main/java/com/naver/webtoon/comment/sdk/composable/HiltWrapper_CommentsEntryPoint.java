/*
 * Exposes CommentsEntryPoint through Hilt's singleton component, so its bindings can be fetched
 * application-wide without constructor injection.
 */
package com.naver.webtoon.comment.sdk.composable;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = CommentsEntryPoint.class)
public interface HiltWrapper_CommentsEntryPoint extends CommentsEntryPoint {
}
