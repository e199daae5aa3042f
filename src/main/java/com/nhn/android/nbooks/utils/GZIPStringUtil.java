package com.nhn.android.nbooks.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPStringUtil {
    private static final String TAG = "GZIPStringUtil";

    /**
     * Null or empty input is returned unchanged; otherwise the UTF-8 bytes are gzipped and
     * Base64-encoded. Any failure returns null.
     */
    public static String compress(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(s.getBytes("UTF-8"));
            gzip.close();
            return new String(Base64.encode(out.toByteArray(), Base64.DEFAULT), "UTF-8");
        } catch (IOException e) {
            DebugLogger.e(TAG, "compress() : " + e.getMessage());
            return null;
        }
    }

    /** A stream that gunzips the given one. */
    public static InputStream decompress(InputStream in) throws IOException {
        return new GZIPInputStream(in);
    }
}
