/*
 * Wraps one private Bundle so that every read and write runs in a synchronized method on the same
 * instance, letting several threads share one set of key-value pairs. The Integer and Long getters
 * check containsKey, so a missing key is told apart from a stored 0. Their setters treat null as
 * removal. reset replaces the whole contents from another Bundle, and toBundle hands out a new
 * Bundle built from the current entries, so callers work with snapshots rather than the guarded
 * Bundle.
 */
package com.naver.gfpsdk.internal.util;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public final class SynchronizedBundle {

	/**
	 * Guarded by this object's monitor and never returned directly, since toBundle copies it
	 * first.
	 */
	private final Bundle bundle = new Bundle();

	public synchronized boolean getBoolean(@NonNull final String key) {
		return bundle.getBoolean(key);
	}

	public synchronized boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
		return bundle.getBoolean(key, defaultValue);
	}

	@Nullable
	public synchronized Integer getInteger(@NonNull final String key) {
		// containsKey lets an absent key return null instead of the 0 that Bundle.getInt would
		// give, so "unset" and "stored 0" stay distinct.
		return bundle.containsKey(key) ? bundle.getInt(key) : null;
	}

	@NonNull
	public synchronized Integer getInteger(@NonNull final String key, final int defaultValue) {
		return bundle.containsKey(key) ? bundle.getInt(key) : defaultValue;
	}

	@Nullable
	public synchronized Long getLong(@NonNull final String key) {
		return bundle.containsKey(key) ? bundle.getLong(key) : null;
	}

	@NonNull
	public synchronized Long getLong(@NonNull final String key, final long defaultValue) {
		return bundle.containsKey(key) ? bundle.getLong(key) : defaultValue;
	}

	@Nullable
	public synchronized <T extends Parcelable> T getParcelable(@NonNull final String key) {
		return bundle.getParcelable(key);
	}

	@Nullable
	public synchronized Serializable getSerializable(@NonNull final String key) {
		return bundle.getSerializable(key);
	}

	@Nullable
	public synchronized String getString(@NonNull final String key) {
		return bundle.getString(key);
	}

	@Nullable
	public synchronized String getString(@NonNull final String key, final @Nullable String defaultValue) {
		return bundle.getString(key, defaultValue);
	}

	@Nullable
	public synchronized String[] getStringArray(@NonNull final String key) {
		return bundle.getStringArray(key);
	}

	@Nullable
	public synchronized ArrayList<String> getStringArrayList(@NonNull final String key) {
		return bundle.getStringArrayList(key);
	}

	public synchronized void putBoolean(@NonNull final String key, final boolean value) {
		bundle.putBoolean(key, value);
	}

	public synchronized void putInteger(@NonNull final String key, @Nullable final Integer value) {

		// A null value deletes the key, so a later getInteger(key) returns null rather than an
		// older value.
		if (value != null) {
			bundle.putInt(key, value);
		} else {
			bundle.remove(key);
		}
	}

	public synchronized void putLong(@NonNull final String key, @Nullable final Long value) {

		if (value != null) {
			bundle.putLong(key, value);
		} else {
			bundle.remove(key);
		}
	}

	public synchronized void putParcelable(@NonNull final String key, final Parcelable value) {
		bundle.putParcelable(key, value);
	}

	public synchronized void putSerializable(@NonNull final String key, final Serializable value) {
		bundle.putSerializable(key, value);
	}

	public synchronized void putString(@NonNull final String key, @Nullable final String value) {
		bundle.putString(key, value);
	}

	public synchronized void putStringArray(@NonNull final String key, final String[] value) {
		bundle.putStringArray(key, value);
	}

	public synchronized void putStringArrayList(@NonNull final String key, final ArrayList<String> value) {
		bundle.putStringArrayList(key, value);
	}

	/**
	 * Clearing first means keys missing from the given Bundle do not survive; clear and putAll run
	 * under one lock, so no reader sees a half-replaced state.
	 */
	public synchronized void reset(final Bundle bundle) {
		this.bundle.clear();
		this.bundle.putAll(bundle);
	}

	/**
	 * The Bundle copy constructor gives a separate key map, so later puts on either side do not
	 * reach the other; the stored values themselves, such as an ArrayList, are not deep-copied.
	 */
	public synchronized Bundle toBundle() {
		return new Bundle(bundle);
	}

}
