/*
 * Maps a MIME type to a response category that gives the HTTP status text and says whether the
 * entry is read from a ByteBuffer instead of streamed. supportFor checks the constants in
 * declaration order.
 */
package com.naver.epub3.webserver;

public enum ContentType {
    AUDIO() {
        @Override public boolean hasSupportingFileExension(String mimeType) {
            return mimeType.equals("audio/mp3");
        }

        @Override public String httpResponseStatus() {
            return "200 OK";
        }
    },
    VIDEO() {
        @Override public boolean hasSupportingFileExension(String mimeType) {
            return mimeType.equals("video/mp4");
        }

        @Override public String httpResponseStatus() {
            // Video responses always claim partial content, even when no Range header was sent.
            return "206 Partial Content";
        }
    },
    FILENOTFOUND() {
        // Never matches, so supportFor never returns it; FileNotFoundResponseWriter uses it
        // directly.
        @Override public boolean hasSupportingFileExension(String mimeType) {
            return false;
        }

        @Override public String httpResponseStatus() {
            return "404 Not Found";
        }

    },
    FONT() {
        @Override public boolean hasSupportingFileExension(String mimeType) {
            return mimeType.equals("application/x-font");
        }

        @Override public String httpResponseStatus() {
            return "200 OK";
        }

        @Override public boolean shouldBeCached() {
            return true;
        }
    },
    ETC() {
        @Override public boolean hasSupportingFileExension(String mimeType) {
            // Matches every type, so the loop returns ETC at the latest.
            return true;
        }

        @Override public String httpResponseStatus() {
            return "200 OK";
        }
    };

    public boolean shouldBeCached() {
        return false;
    }

    /**
     * mimeType must not be null, since AUDIO calls equals on it first; for example, "video/mp4"
     * fails AUDIO and returns VIDEO.
     */
    public static ContentType supportFor(String mimeType) {
        for (ContentType c : ContentType.values()) {
            if (c.hasSupportingFileExension(mimeType)) {
                return c;
            }
        }

        return ETC;
    }

    public abstract boolean hasSupportingFileExension(String mimeType);

    public abstract String httpResponseStatus();
}
