/*
 * Final subclass of MediaPlaybackService that adds no members, inheriting all of its behavior.
 */
package com.naver.playback.service;

public final class RemoteMediaPlaybackService extends MediaPlaybackService {
}
