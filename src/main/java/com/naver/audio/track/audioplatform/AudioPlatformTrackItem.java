/*
 * Fixed holder for a track's params, timeline options, metadata, headers, extras and flags.
 * createSourceLoader makes a new AudioPlatformSourceLoader on every call, handing it these same
 * references.
 */
package com.naver.audio.track.audioplatform;

import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.TimelineOptions;
import com.naver.playback.TrackItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * TrackItem containing AudioPlaybackSourceParams.
 * <p>
 * Using this value for create PlaybackSourceLoader.
 */
public class AudioPlatformTrackItem extends TrackItem {

	private final AudioPlaybackSourceParams sourceParams;
	private final TimelineOptions options;

	private final MetadataSource metadataSource;
	private final HashMap<String, Serializable> extras;

	private final HashMap<String, String> appendHeader;

	private final int flags;

	public AudioPlatformTrackItem(AudioPlaybackSourceParams sourceParams, MetadataSource metadataSource, HashMap<String, String> appendHeader) {
		// Options and extras default to null, and flags to 0.
		this(sourceParams, null, metadataSource, appendHeader, null);
	}

	public AudioPlatformTrackItem(AudioPlaybackSourceParams sourceParams, TimelineOptions options, MetadataSource metadataSource, HashMap<String, String> appendHeader, HashMap<String, Serializable> extras) {
		this(sourceParams, options, metadataSource, appendHeader, extras, 0);
	}

	public AudioPlatformTrackItem(AudioPlaybackSourceParams sourceParams, TimelineOptions options, MetadataSource metadataSource, HashMap<String, String> appendHeader, HashMap<String, Serializable> extras, int flags) {
		this.sourceParams = sourceParams;
		this.metadataSource = metadataSource;
		this.extras = extras;
		this.options = options;
		this.appendHeader = appendHeader;
		this.flags = flags;
	}

	@Override
	public long getId() {
		// Long.parseLong throws NumberFormatException for a null or non-numeric audio id, so a
		// numeric id is required here.
		return Long.parseLong(sourceParams.getAudioId());
	}

	@Override
	public String getContentId() {
		return sourceParams.getAudioId();
	}

	@Override
	public MetadataSource getMetadataSource() {
		return metadataSource;
	}

	@Override
	public TimelineOptions getTimelineOptions() {
		return options;
	}

	@Override
	public int getFlags() {
		return flags;
	}

	@Override
	public PlaybackSourceLoader createSourceLoader() {
		// Every loader gets the same extras map reference, so DRM keys written by one load are
		// visible to later loaders from this item.
		return new AudioPlatformSourceLoader(sourceParams, metadataSource, appendHeader, extras, flags);
	}

	@Override
	public String toString() {
		// Flags are left out of this string.
		return "AudioPlatformTrackItem{" +
				"sourceParams=" + sourceParams +
				", options=" + options +
				", metadataSource=" + metadataSource +
				", extras=" + extras +
				", appendHeader=" + appendHeader +
				'}';
	}
}
