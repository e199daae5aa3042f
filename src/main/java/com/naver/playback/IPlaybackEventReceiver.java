/*
 * Defines the intent actions and extra keys shared by the playback service and its event receiver.
 * The class adds no behavior to BroadcastReceiver. MediaService builds explicit intents to the
 * configured subclass and uses these actions. It puts the player id, snapshot, exception or seek
 * flag under these keys, so a receiver must read extras with the same constants.
 */
package com.naver.playback;

import android.content.BroadcastReceiver;

public abstract class IPlaybackEventReceiver extends BroadcastReceiver {

    /**
     * Fixed player id string; the class itself gives it no meaning.
     */
    public static final String PLAYER_ID_WILDCARD = "com.naver.playback.WILDCARD";

    public static final String PREFIX_PACKAGE_NAME = "com.naver.playback";
    /**
     * Every action is this prefix plus a suffix; for example STOP becomes the package prefix
     * followed by .action.STOP. Extra keys use the bare package prefix, so action strings and key
     * strings cannot collide.
     */
    public static final String PREFIX_ACTION_NAME = PREFIX_PACKAGE_NAME + ".action.";

    public static final String KEY_PLAYBACK_STATE_SNAPSHOT = PREFIX_PACKAGE_NAME + ".PLAYBACK_STATE_SNAPSHOT";
    public static final String KEY_PLAYBACK_EXCEPTION = PREFIX_PACKAGE_NAME + ".PLAYBACK_EXCEPTION";
    public static final String KEY_DISPLAY_MESSAGE = PREFIX_PACKAGE_NAME + ".DISPLAY_MESSAGE";
    public static final String KEY_PLAYER_EVENT_FROM = PREFIX_PACKAGE_NAME + ".PLAYER_EVENT_FROM";
    public static final String KEY_SEEK_BY_USER = PREFIX_PACKAGE_NAME + ".SEEK_BY_USER";


    /**
     * Sent by MediaService.broadcastPlaybackStateChanged with a snapshot under
     * KEY_PLAYBACK_STATE_SNAPSHOT.
     */
    public static final String ACTION_PLAYBACK_STATE_CHANGED = PREFIX_ACTION_NAME + "PLAYBACK_STATE_CHANGED";

    public static final String ACTION_PLAYBACK_ITEM_CHANGED = PREFIX_ACTION_NAME + "ITEM_CHANGED_EVENT";
    public static final String ACTION_ON_SEEK = PREFIX_ACTION_NAME + "ON_SEEK";

    public static final String ACTION_PLAYER_CHANGED = PREFIX_ACTION_NAME + "PLAYER_CHANGED";
    public static final String ACTION_QUE_ITEMS_CHANGED = PREFIX_ACTION_NAME + "QUE_ITEMS_CHANGED";
    public static final String ACTION_PLAY_INDEX_CHANGED = PREFIX_ACTION_NAME + "PLAY_INDEX_CHANGED";
    public static final String ACTION_DISPLAY_MSG = PREFIX_ACTION_NAME + "ACTION_DISPLAY_MSG";
    public static final String ACTION_ERROR = PREFIX_ACTION_NAME + "ERROR";


    /**
     * These request actions carry no payload of their own; MediaService.broadcastAction can send
     * any of them with only the player id attached.
     */
    public static final String ACTION_CANCEL_RUNNING_FOREGROUND = PREFIX_ACTION_NAME + "CANCEL_RUNNING_FOREGROUND";
    public static final String ACTION_REQUEST_PLAY_CURRENT = PREFIX_ACTION_NAME + "REQUEST_PLAY_CURRENT";
    public static final String ACTION_REQUEST_PLAY_NEXT = PREFIX_ACTION_NAME + "REQUEST_PLAY_NEXT";
    public static final String ACTION_REQUEST_PLAY_PREV = PREFIX_ACTION_NAME + "REQUEST_PLAY_PREV";
    public static final String ACTION_STOP = PREFIX_ACTION_NAME + "STOP";
    public static final String ACTION_FORCE_STOP_AND_PLAY_NEXT = PREFIX_ACTION_NAME + "FORCE_STOP_AND_PLAY_NEXT";

}
