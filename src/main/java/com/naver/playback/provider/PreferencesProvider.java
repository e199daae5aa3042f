package com.naver.playback.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.ArraySet;
import android.util.Log;

import com.naver.playback.logging.PlaybackLogger;

import java.util.Map;
import java.util.Set;

/**
 * A content provider enables your application to access data from preferences
 */
public class PreferencesProvider extends ContentProvider {
    /**
     * These strings are the second path segment of a query URI and select how the value is read.
     */
    public static final String STRING_TYPE = "string";
    public static final String BOOLEAN_TYPE = "boolean";
    public static final String INT_TYPE = "integer";
    public static final String LONG_TYPE = "long";
    public static final String FLOAT_TYPE = "float";

    /**
     * Static, so whichever of onCreate or a URI helper runs first initializes them for the whole
     * process, and onCreate skips initUris once they are set.
     */
    private static UriMatcher uriMatcher;
	private Context context;
	private static String authority;
    private static Uri baseUri;

	private static final int PREFERENCES_MATCH_TYPE = 0x00010000;

	public PreferencesProvider() {
	}

	@Override
	public boolean onCreate() {
        Context ctx = getContext();
        if (ctx == null) {
            return false;
        }
		context = ctx.getApplicationContext();
        try {
            if (uriMatcher == null) {
                initUris(context);
            }
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
            return false;
        }
		return true;
	}

    private static void initUris(Context context) throws PackageManager.NameNotFoundException {
        authority = resolveAuthority(context);

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "*/*", PREFERENCES_MATCH_TYPE);

        baseUri = Uri.parse("content://" + authority);
    }

    private static String resolveAuthority(Context context) throws PackageManager.NameNotFoundException {
		ComponentName providerComponentName = new ComponentName(context, PreferencesProvider.class.getName());

		ProviderInfo providerInfo = context.getPackageManager()
			.getProviderInfo(providerComponentName, 0);

        return providerInfo.authority;
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.item/vnd." + authority + ".item";
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (uriMatcher.match(uri) != PREFERENCES_MATCH_TYPE) {
			throw new IllegalArgumentException("Unsupported uri " + uri);
        }

		// The URI is only matched, not parsed: every key in the default preferences is removed,
		// and 0 is returned however many existed.
		PreferenceManager.getDefaultSharedPreferences(context)
			.edit()
			.clear()
			.apply();

        // Notifies the base URI, which reaches observers registered on it or on an ancestor with
        // descendants.
        context.getContentResolver().notifyChange(baseUri, null);
		return 0;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (uriMatcher.match(uri) != PREFERENCES_MATCH_TYPE) {
			throw new IllegalArgumentException("Unsupported uri " + uri);
        }

		SharedPreferences.Editor editor =
			PreferenceManager.getDefaultSharedPreferences(context).edit();

		ArraySet<String> changedKeys = new ArraySet<>();
		// The URI path is ignored here; keys and values come from ContentValues. Example:
		// {volume=0.5f, mode=null} puts a float for volume and removes mode.
		Set<Map.Entry<String, Object>> valueSet = values.valueSet();

		for (Map.Entry<String, Object> entry : valueSet) {
			Object value = entry.getValue();
			String key = entry.getKey();

			//clear key
			if (value == null) {
				editor.remove(key);
				changedKeys.add(key);

			} else {
                // Types are tested in this order; any other type, such as a Double, throws
                // IllegalArgumentException before editor.apply, so none of the batch is written.
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                    changedKeys.add(key);

                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                    changedKeys.add(key);

                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                    changedKeys.add(key);

                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                    changedKeys.add(key);

                } else if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                    changedKeys.add(key);

                } else {
                    throw new IllegalArgumentException("Unsupported type " + uri);
                }
            }
		}

	    editor.apply();

        //Notification only changed keys
        try {
            // One notification per changed key on base/key, whose first segment the observer reads
            // as the key; a failure here is only logged and the values stay written.
            for (String changedKey : changedKeys) {
                Uri contentUri = getContentUri(context, changedKey);
                context.getContentResolver().notifyChange(contentUri, null);
            }
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		if (uriMatcher.match(uri) != PREFERENCES_MATCH_TYPE) {
			throw new IllegalArgumentException("Unsupported uri " + uri);
        }

		String key = resolveKeyFromQueryUri(uri);
		String type = getTypeFromQueryUri(uri);

		MatrixCursor matrixCursor = new MatrixCursor(new String[]{ key });

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		// An absent key returns the empty cursor, so the client decoders fall back to their
		// default value.
		if (!sharedPreferences.contains(key)) {
			return matrixCursor;
        }

		Object value;
		MatrixCursor.RowBuilder rowBuilder = matrixCursor.newRow();

        if (STRING_TYPE.equals(type)) {
			value = sharedPreferences.getString(key, null);

        } else if (BOOLEAN_TYPE.equals(type)) {
			// Stored as 1 or 0, which getBooleanValue turns back into a boolean by testing greater
			// than zero.
			value = sharedPreferences.getBoolean(key, false) ? 1 : 0;

        } else if (LONG_TYPE.equals(type)) {
			// The 0 defaults are not reached for a present key; a key stored under another type
			// makes these getters throw ClassCastException.
			value = sharedPreferences.getLong(key, 0);

        } else if (INT_TYPE.equals(type)) {
			value = sharedPreferences.getInt(key, 0);

        } else if (FLOAT_TYPE.equals(type)) {
			value = sharedPreferences.getFloat(key, 0);

        } else {
			throw new IllegalArgumentException("Unsupported type " + uri);
        }
		rowBuilder.add(value);

		return matrixCursor;
	}

    /**
     * Returns the first path segment, or null when the URI has none, as with the bare base URI
     * sent on delete.
     */
    public static String resolveKeyFromQueryUri(Uri uri) {
        try {
            return uri.getPathSegments().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Second path segment, or null when absent; a null type falls through to the unsupported-type
     * exception in query.
     */
    private static String getTypeFromQueryUri(Uri uri) {
        try {
            return uri.getPathSegments().get(1);
        } catch (Exception e) {
            return null;
        }
    }

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	/** @return String */
	public static String getStringValue(final Cursor cursor, final String defaultValue) {
		// Each decoder returns defaultValue for a null cursor or one with no row, otherwise reads
		// column 0, and closes the cursor it was given.
		if (cursor == null) {
			return defaultValue;
		}

		String data = defaultValue;
		if (cursor.moveToFirst()) {
			data = cursor.getString(0);
		}
		cursor.close();
		return data;
	}

	/** @return Boolean */
	public static boolean getBooleanValue(final Cursor cursor, final boolean defaultValue) {
		if (cursor == null) {
			return defaultValue;
		}

		boolean data = defaultValue;
		if (cursor.moveToFirst()) {
			// Any positive integer counts as true, matching the 1 or 0 written by query.
			data = cursor.getInt(0) > 0;
		}
		cursor.close();
		return data;
	}

	/** @return Integer */
	public static int getIntValue(final Cursor cursor, final int defaultValue) {
		if (cursor == null) {
			return defaultValue;
		}

		int data = defaultValue;
		if (cursor.moveToFirst()) {
			data = cursor.getInt(0);
		}
		cursor.close();
		return data;
	}

	/** @return Long */
	public static long getLongValue(final Cursor cursor, final long defaultValue) {
		if (cursor == null) {
			return defaultValue;
		}

		long data = defaultValue;
		if (cursor.moveToFirst()) {
			data = cursor.getLong(0);
		}
		cursor.close();
		return data;
	}

	/** @return Float */
	public static float getFloatValue(final Cursor cursor, final float defaultValue) {
		if (cursor == null) {
			return defaultValue;
		}

		float data = defaultValue;
		if (cursor.moveToFirst()) {
			data = cursor.getFloat(0);
		}
		cursor.close();
		return data;
	}


    /**
     * Return the full content URI for a single key in sharedPreferences.
     */
    public static Uri getContentUri(Context context, String key) throws PackageManager.NameNotFoundException {
        // Lazy initialization lets a client process build URIs without this provider's onCreate
        // having run there; getProviderInfo throws NameNotFoundException if the provider is not
        // declared in the context's package.
        if (baseUri == null) {
            initUris(context);
        }
        Uri.Builder builder = baseUri.buildUpon();
        return builder.appendPath(key).build();
    }

    public static Uri getContentUri(Context context, String key, String type) throws PackageManager.NameNotFoundException {
        if (baseUri == null) {
            initUris(context);
        }
        Uri.Builder builder = baseUri.buildUpon();
        return builder.appendPath(key).appendPath(type).build();
    }

    public static Uri getBaseUri(Context context) throws PackageManager.NameNotFoundException {
        if (baseUri == null) {
            initUris(context);
        }
        return baseUri;
    }
}
