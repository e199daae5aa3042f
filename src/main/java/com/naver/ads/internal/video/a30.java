package com.naver.ads.internal.video;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Extracts media data read from a {@link gd}. */
@ne0
public interface a30 {

  /** A factory for creating {@link a30} instances. */
  interface a_2 {
    /** Creates a new instance. */
    a30 a(h20 playerId);
  }

  /**
   * Initializes reading of the media at {@code uri} from {@code dataSource}, passing parsed data
   * to {@code output}.
   */
  void a(gd dataSource, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, uj output) throws IOException;

  /**
   * Declared to throw IOException, so implementations may pass read failures up to the caller
   * here.
   */
  int a(l20 input) throws IOException;

  void release();

  void b();

  long a();

  void a(long seekPosition, long timeUs);
}
