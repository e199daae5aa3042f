package com.naver.ads.internal.video;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link gd} for reading from local assets.
 */
@ne0
public final class a5_2 extends o6 {

  /**
   * Thrown when an {@link a5_2} encounters an error reading an asset.
   */
  public static final class a_2 extends ld {

    /** @deprecated Use {@link #a_2(Throwable, int)} instead. */
    @Deprecated
    public a_2(IOException cause) {
      // Uses the same fixed code, 2000, that generic read failures get below.
      super(cause, 2000);
    }

    public a_2(@Nullable Throwable cause, int errorCode) {
      super(cause, errorCode);
    }
  }

  /** Asset manager of the context. */
  public final AssetManager f;

  /** Uri of the open asset. */
  @Nullable public Uri g;
  /** Stream of the open asset. */
  @Nullable public InputStream h;
  /** Bytes left to read, or -1 if unknown. */
  public long i;
  /** Whether an asset is open. */
  public boolean j;

  public a5_2(Context context) {
    super(false);
    f = context.getAssets();
  }

  @Override
  public long a(od dataSpec) throws a_2 {
    try {
      g = dataSpec.a;
      String path = (String) z4_2.a((Object) g.getPath());
      // "/android_asset/" is 15 characters. Example: "/android_asset/a/b.mp4" becomes "a/b.mp4".
      // AssetManager expects paths without a leading slash.
      if (path.startsWith("/android_asset/")) {
        path = path.substring(15);
      } else if (path.startsWith("/")) {
        path = path.substring(1);
      }
      b(dataSpec);
      h = f.open(path, AssetManager.ACCESS_RANDOM);
      long skipped = h.skip(dataSpec.g);
      // skip() may stop short. A start position past the end fails with 2008.
      if (skipped < dataSpec.g) {
        // The requested start position could not be reached.
        throw new a_2(null, 2008);
      }
      if (dataSpec.h != -1) {
        i = dataSpec.h;
      } else {
        // The remaining length is taken from available() when the spec gives none.
        i = h.available();
        if (i == Integer.MAX_VALUE) {
          // Treat Integer.MAX_VALUE as an unknown length.
          i = -1;
        }
      }
    } catch (a_2 e) {
      // Rethrown as is, so that 2008 is not rewrapped as 2000 below.
      throw e;
    } catch (IOException e) {
      // A missing asset maps to 2005, and any other I/O failure maps to 2000.
      throw new a_2(e, e instanceof FileNotFoundException
          ? 2005 : 2000);
    }
    // Set only after a successful open, so close() calls g() only for an open that completed.
    j = true;
    c(dataSpec);
    return i;
  }

  @Override
  @Nullable
  public Uri e() {
    return g;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws a_2 {
    // A zero-length read returns 0 even at the end. A remaining count of 0 signals the end with
    // -1.
    if (length == 0) {
      return 0;
    } else if (i == 0) {
      return -1;
    }
    int bytesToRead;
    int bytesRead;
    try {
      // The cast cannot overflow because the minimum is at most length.
      bytesToRead = i == -1 ? length : (int) Math.min(i, length);
      bytesRead = ((InputStream) ve0.a((Object) h)).read(buffer, offset, bytesToRead);
    } catch (IOException e) {
      throw new a_2(e, 2000);
    }

    if (bytesRead == -1) {
      return -1;
    }

    // An unknown length (-1) is never decremented.
    if (i != -1) {
      i -= bytesRead;
    }
    d(bytesRead);
    return bytesRead;
  }

  @Override
  public void close() throws a_2 {
    g = null;
    try {
      if (h != null) {
        h.close();
      }
    } catch (IOException e) {
      throw new a_2(e, 2000);
    } finally {
      // Cleared in finally, so that the state is reset even when closing the stream throws.
      h = null;
      if (j) {
        j = false;
        g();
      }
    }
  }

}
