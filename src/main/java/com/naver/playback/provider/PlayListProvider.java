/*
 * Serves playlist navigation through a content provider. A query on one of four paths asks the
 * configured IPlayList for the track on completion or the current, previous or next track, and
 * returns it as a Parcelable in the extras of a SimpleCursor. The call method with
 * METHOD_SYNC_PLAYBACK_CONTEXT replaces the PlaybackContext passed to those playlist requests, so
 * each request sees the source last synced. Insert, update and delete do nothing.
 */
package com.naver.playback.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.naver.playback.IPlayList;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackContext;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSource;
import com.naver.playback.TrackItem;
import com.naver.playback.logging.PlaybackLogger;

public class PlayListProvider extends ContentProvider {
    public static final String KEY_TRACK_ITEM = "trackItem";
    public static final String EXTRAS_KEY_PLAYBACK_SOURCE = "playbackSrc";
    public static final String PATH_TRACK_ITEM_ON_COMPLETION = "track_item_on_completion";
    public static final String PATH_CUR_TRACK_ITEM = "cur_track_item";
    public static final String PATH_PREV_TRACK_ITEM = "prev_track_item";
    public static final String PATH_NEXT_TRACK_ITEM = "next_track_item";

    /**
     * Match codes only need to differ from each other and from UriMatcher.NO_MATCH; they run from
     * 0x00010000 to 0x00010003.
     */
    private static final int TRACK_ITEM_ON_COMPLETION_MATCH_TYPE = 0x00010000;
    private static final int CUR_TRACK_ITEM_MATCH_TYPE = TRACK_ITEM_ON_COMPLETION_MATCH_TYPE + 1;
    private static final int PREV_TRACK_ITEM_MATCH_TYPE = CUR_TRACK_ITEM_MATCH_TYPE + 1;
    private static final int NEXT_TRACK_ITEM_MATCH_TYPE = PREV_TRACK_ITEM_MATCH_TYPE + 1;

    public static final String METHOD_SYNC_PLAYBACK_CONTEXT = "sync_playback_context";

    private UriMatcher uriMatcher;
    private String authority;
    /**
     * Starts empty in onCreate and is replaced on each sync call; every query hands the current
     * instance to the playlist.
     */
    private PlaybackContext playbackContext;
    private Context context;

    public PlayListProvider() {
    }

    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        if (ctx == null) return false;
        context = ctx.getApplicationContext();
        playbackContext = new PlaybackContext();
        try {
            // Authority lookup can throw NameNotFoundException; any exception is logged and makes
            // onCreate return false.
            if (uriMatcher == null) {
                initUriMatcher(context);
            }
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
            return false;
        }
        return true;
    }

    private void initUriMatcher(Context context) throws PackageManager.NameNotFoundException {
        authority = getAuthority(context);

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, PATH_TRACK_ITEM_ON_COMPLETION, TRACK_ITEM_ON_COMPLETION_MATCH_TYPE);
        uriMatcher.addURI(authority, PATH_CUR_TRACK_ITEM, CUR_TRACK_ITEM_MATCH_TYPE);
        uriMatcher.addURI(authority, PATH_PREV_TRACK_ITEM, PREV_TRACK_ITEM_MATCH_TYPE);
        uriMatcher.addURI(authority, PATH_NEXT_TRACK_ITEM, NEXT_TRACK_ITEM_MATCH_TYPE);
    }

    private static String getAuthority(Context context) throws PackageManager.NameNotFoundException {
        // The authority comes from this provider's manifest entry, so the paths match whatever
        // authority the app declares.
        ComponentName providerComponentName = new ComponentName(context, PlayListProvider.class.getName());

        ProviderInfo providerInfo = context.getPackageManager()
                .getProviderInfo(providerComponentName, 0);

        return providerInfo.authority;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd." + authority + ".item";
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // The configuration and its playlist are read on every query, so a playlist set later is
        // used at once; either being null yields a null cursor.
        PlaybackSettings.waitForConfigurationInitialized();
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return null;
        }

        IPlayList playList = configuration.getPlayList();
        if (playList == null) {
            return null;
        }

        TrackItem trackItem;
        switch (uriMatcher.match(uri)) {
            case TRACK_ITEM_ON_COMPLETION_MATCH_TYPE:
                trackItem = playList.onPlayingCompletion(playbackContext);
                break;
            case CUR_TRACK_ITEM_MATCH_TYPE:
                trackItem = playList.onRequestCurrentTrackItem(playbackContext);
                break;
            case PREV_TRACK_ITEM_MATCH_TYPE:
                trackItem = playList.onRequestPrevTrackItem(playbackContext);
                break;
            case NEXT_TRACK_ITEM_MATCH_TYPE:
                trackItem = playList.onRequestNextTrackItem(playbackContext);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // A null item also returns a null cursor, so callers must check for null before reading
        // extras.
        if (trackItem == null) {
            return null;
        }

        Bundle extras = new Bundle();
        // The track travels in the cursor's extras rather than in rows, so readers fetch it with
        // getExtras and KEY_TRACK_ITEM.
        extras.putParcelable(KEY_TRACK_ITEM, trackItem);
        SimpleCursor simpleCursor = new SimpleCursor();
        simpleCursor.setExtras(extras);

        return simpleCursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (METHOD_SYNC_PLAYBACK_CONTEXT.equals(method) && extras != null) {
            // The class loader must be set before get, or unparceling the PlaybackSource cannot
            // find its class.
            extras.setClassLoader(PlaybackSource.class.getClassLoader());
            PlaybackSource playbackSrc = (PlaybackSource) extras.get(EXTRAS_KEY_PLAYBACK_SOURCE);
            // A missing source still replaces the context, built from the null value.
            playbackContext = new PlaybackContext(playbackSrc);
        }
        // Returns null for every method; unknown methods and null extras are ignored.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
