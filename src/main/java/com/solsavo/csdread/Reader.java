/*
 * Wraps a native document engine in static Java methods that open a document, render pages into
 * int pixel buffers, and read its links, table of contents, media, quiz entries, metadata, text
 * and search hits. Each public method forwards to one of two native families, the plain JNI* calls
 * or the JNIDRM* calls. The choice depends on whether a DRM input stream is held in gEis, or in
 * gEis4meta for the separate metadata session. open and open4meta create that stream through a
 * DCFManager when one is given and pass its handle to the native open; close and close4meta
 * release the native document first and the stream after it. Most other calls take the long handle
 * that open returned, read native results from one-element out arrays plus a return code, and turn
 * a failed code into a null result when they build objects.
 */
package com.solsavo.csdread;

import com.dalrinex.m.dcf.DCFFile;
import com.dalrinex.m.dcf.DCFManager;
import com.dalrinex.m.dcf.FileInitializeException;
import com.dalrinex.m.dcf.FileNotExistsException;
import com.dalrinex.m.dcf.NotDRMFileException;
import com.dalrinex.m.http.HttpRequestFailException;
import com.dalrinex.m.http.HttpResponseFailException;
import com.dalrinex.m.http.NullQueryValueException;
import com.dalrinex.m.io.DCFFileInitializeException;
import com.dalrinex.m.io.DCFInputStream;
import com.dalrinex.m.license.ExpiredLicenseException;
import com.dalrinex.m.license.InvalidLicenseException;
import com.dalrinex.m.license.LicenseXmlException;
import com.dalrinex.m.license.NotStartedLicenseException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * All state is static, so the class holds at most one DRM stream for the main path and one for the
 * metadata path at any time.
 */
public class Reader {
	/**
	 * Non-null while a document opened through the DRM branch of open is active, and every
	 * main-path wrapper tests it to pick the JNIDRM* native over the JNI* one. It is set only in
	 * open and cleared only by fClose.
	 */
	private static DCFInputStream gEis = null;

	/**
	 * Instances carry no state; every member is static.
	 */
	public Reader() {
	}

	static {
		// The three native libraries load in this fixed order when the class initializes, and a
		// failure stops the later loads. An UnsatisfiedLinkError is rethrown as is, while a
		// SecurityException or NullPointerException leaving a static initializer reaches the
		// caller wrapped in ExceptionInInitializerError, so the class cannot be used after any
		// load fails.
		try {
			System.loadLibrary("dalrinex_mdrm");
		} catch (SecurityException e1) {
			throw e1;
		} catch (UnsatisfiedLinkError e2) {
			throw e2;
		} catch (NullPointerException e3) {
			throw e3;
		}

		try {
			System.loadLibrary("AndroidLibForUbpDRM");
		} catch (SecurityException e1) {
			throw e1;
		} catch (UnsatisfiedLinkError e2) {
			throw e2;
		} catch (NullPointerException e3) {
			throw e3;
		}

		try {
			System.loadLibrary("AndroidLibForUbp");
		} catch (SecurityException e1) {
			throw e1;
		} catch (UnsatisfiedLinkError e2) {
			throw e2;
		} catch (NullPointerException e3) {
			throw e3;
		}
	}

	/**
	 * Builds a DCFFile for the path and asks the manager for a DCFInputStream over it. The result
	 * is the stream whose handle the DRM native open consumes.
	 */
	private static DCFInputStream fOpen(String srcFilepath, DCFManager dcfMgr)
			throws Exception {
		DCFInputStream eis_org = null;
		DCFFile srcFile = null;
		DCFInputStream eis = null;

		// With either argument null the method returns null, and open and open4meta then report
		// failure by returning 0.
		if (dcfMgr == null || srcFilepath == null)
			return eis;

		srcFile = new DCFFile(srcFilepath);

		try {
			eis_org = dcfMgr.getDCFInputStream(srcFile, false);
			eis = eis_org;
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (FileInitializeException e) {
			throw e;
		} catch (FileNotExistsException e) {
			throw e;
		} catch (NotDRMFileException e0) {
			throw e0;
		} catch (LicenseXmlException e1) {
			throw e1;
		} catch (DCFFileInitializeException e2) {
			throw e2;
		} catch (IOException e3) {
			throw e3;
		} catch (InvalidLicenseException e4) {
			throw e4;
		} catch (ExpiredLicenseException e5) {
			throw e5;
		} catch (HttpRequestFailException e6) {
			throw e6;
		} catch (HttpResponseFailException e7) {
			throw e7;
		} catch (NullQueryValueException e8) {
			throw e8;
		} catch (NotStartedLicenseException e9) {
			throw e9;
		}

		return eis;
	}

	/**
	 * Releases the main-path stream. The finally block clears gEis even when close throws, so
	 * later wrappers go back to the JNI* path rather than staying bound to that stream.
	 */
	private static void fClose() throws Exception {
		if (gEis != null) {
			try {
				gEis.close();
			} catch (IOException e) {
				throw e;
			} finally {
				gEis = null;
			}
		}
	}

	private static DCFInputStream gEis4meta = null;

	/**
	 * Same release rule as fClose, applied to the metadata-path stream, with gEis4meta cleared on
	 * every exit.
	 */
	private static void fClose4meta() throws Exception {
		if (gEis4meta != null) {
			try {
				gEis4meta.close();
			} catch (IOException e) {
				throw e;
			} finally {
				gEis4meta = null;
			}
		}
	}

	/**
	 * Set to 1 for the length of open; a call that finds it non-zero returns -100 at once without
	 * touching gEis or the native engine.
	 */
	private static int gCheckRun = 0;

	/**
	 * Returns -100 while another open is in progress, 0 when the stream cannot be made or the
	 * native open returns 0, and otherwise the native document handle. maxPage is passed straight
	 * to the native open.
	 */
	public static long open(int[] maxPage, String srcFilepath, iProgress ip,
			DCFManager dcfMgr) throws Exception {
		long ret = 0;
		if (gCheckRun != 0) {
			return -100;
		}
		gCheckRun = 1;

		// Requests a collection before the native engine allocates for the new document.
		System.gc();

		try {

			if (dcfMgr == null) {
				// The plain path passes 0 as the stream handle and leaves gEis as it is, since
				// routing follows gEis alone.
				ret = JNIopen(maxPage, srcFilepath, 0);
			} else {
				// Any stream left by an earlier DRM open is released first, so gEis only ever
				// refers to the newest stream.
				fClose();
				gEis = fOpen(srcFilepath, dcfMgr);
				// dcfMgr is non-null here, so a null stream comes only from a null srcFilepath;
				// ret is still 0 at this point.
				if (gEis == null) {
					gCheckRun = 0;
					return ret;
				}
				// The native document is built on the stream's handle, which is why gEis has to
				// stay open until close.
				ret = JNIDRMopen(maxPage, srcFilepath, gEis.getHandle());
				// A zero handle from the native open releases the stream again, so gEis returns to
				// null and later calls use the plain path.
				if (ret == 0) {
					fClose();
					gCheckRun = 0;
					return ret;
				}
			}
		} catch (Exception e) {
			fClose();
			throw e;
		} finally {
			gCheckRun = 0;
		}

		return ret;
	}

	/**
	 * Picks the native close by the same gEis test used when the document was opened.
	 */
	public static int close(long handle) throws Exception {
		int ret = 0;
		if (gEis == null) {
			ret = JNIclose(handle);
		} else {
			// The native document is closed before fClose because it was opened on the stream's
			// handle; fClose then clears gEis for the next open.
			ret = JNIDRMclose(handle);
			fClose();
		}

		System.gc();
		return ret;
	}

	/**
	 * Reads the link count, then fills one cHyperText per index by reusing the same one-element
	 * out arrays on each pass. A count of 0 gives an empty array, not null.
	 */
	public static cHyperText[] getHyperTexts(long handle) {
		System.gc();

		cHyperText[] ht;
		int ht_num;
		int[] srcpage = new int[1];
		int[] upx = new int[1];
		int[] upy = new int[1];
		int[] dnx = new int[1];
		int[] dny = new int[1];
		int[] trgpage = new int[1];
		// One 100-byte buffer is shared by all entries and zeroed before each one is read.
		byte[] url = new byte[100];
		int i = 0;

		if (gEis == null) {
			ht_num = JNIgetHyperTextNum(handle);
			ht = new cHyperText[ht_num];
			for (i = 0; i < ht_num; i++) {
				ht[i] = new cHyperText();
				// Zeroing keeps bytes from a longer earlier URL out of the next entry's string.
				Arrays.fill(url, (byte) 0);
				JNIgetHyperText(handle, i, srcpage, upx, upy, dnx, dny,
						trgpage, url);
				// The char cast keeps the low 16 bits, so 70000 becomes 4464 and -1 becomes 65535.
				ht[i].src_page = (char) srcpage[0];
				ht[i].upx = (char) upx[0];
				ht[i].upy = (char) upy[0];
				ht[i].dnx = (char) dnx[0];
				ht[i].dny = (char) dny[0];
				ht[i].trg_page = (char) trgpage[0];
				// The String is decoded from all 100 bytes with the default charset, so bytes past
				// the URL text stay in it as NUL characters.
				ht[i].URL = new String(url);
			}
		} else {
			ht_num = JNIDRMgetHyperTextNum(handle);
			ht = new cHyperText[ht_num];
			for (i = 0; i < ht_num; i++) {
				ht[i] = new cHyperText();
				Arrays.fill(url, (byte) 0);
				JNIDRMgetHyperText(handle, i, srcpage, upx, upy, dnx, dny,
						trgpage, url);
				ht[i].src_page = (char) srcpage[0];
				ht[i].upx = (char) upx[0];
				ht[i].upy = (char) upy[0];
				ht[i].dnx = (char) dnx[0];
				ht[i].dny = (char) dny[0];
				ht[i].trg_page = (char) trgpage[0];
				ht[i].URL = new String(url);
			}
		}
		return ht;
	}

	/**
	 * Sets every slot to null, keeps the array itself, and then requests a collection; a null
	 * array raises NullPointerException.
	 */
	public static void freeHyperText(cHyperText[] ht) {
		int i;
		for (i = 0; i < ht.length; i++) {
			ht[i] = null;
		}
		System.gc();
	}

	/**
	 * The wrappers from here on share one pattern: the same arguments go to the JNI* call when
	 * gEis is null and to its JNIDRM* twin otherwise, and the native result is passed back
	 * unchanged.
	 */
	public static void setFontFast(long handle, byte fast) {
		if (gEis == null) {
			JNIsetFontFast(handle, fast);
		} else {
			JNIDRMsetFontFast(handle, fast);
		}
	}

	/**
	 * Renders into a caller-reused or fresh int buffer and wraps it in a cBitmap, with width and
	 * height from the native cx and cy outputs. It returns null when the native call returns 0.
	 */
	public static cBitmap getBitmap(long handle, int page, int zoom_ratio,
			int screen_xsize, int screen_ysize, int upx, int upy,
			cBitmap previous_bitmap) {
		int ret = 0;
		System.gc();

		int[] bitmap;
		int[] cx = new int[1];
		int[] cy = new int[1];
		cBitmap hbitmap = null;

		// A fresh buffer holds screen_xsize * screen_ysize ints, for example 480 * 800 = 384000. A
		// reused buffer is passed on without a length check, so it must come from a call with the
		// same screen size.
		if (previous_bitmap == null || previous_bitmap.data == null)
			bitmap = new int[screen_xsize * screen_ysize];
		else
			bitmap = previous_bitmap.data;

		if (gEis == null) {
			ret = JNIgetBitmap(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, bitmap, cx, cy);
		} else {
			ret = JNIDRMgetBitmap(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, bitmap, cx, cy);
		}

		// Any non-zero native result, negative included, counts as success in this method.
		if (ret != 0) {
			hbitmap = new cBitmap();
			// The new cBitmap holds the same array as previous_bitmap when one was given, so both
			// objects see the new pixels.
			hbitmap.data = bitmap;
			hbitmap.biHeight = cy[0];
			hbitmap.biWidth = cx[0];
			hbitmap.imgHeight = cy[0];
			hbitmap.imgWidth = cx[0];
		}
		return hbitmap;
	}

	/**
	 * Same buffer reuse, size and result rules as getBitmap; only the native call differs.
	 */
	public static cBitmap getBitmapBuf(long handle, int page, int zoom_ratio,
			int screen_xsize, int screen_ysize, int upx, int upy,
			cBitmap previous_bitmap) {
		int ret = 0;
		System.gc();

		int[] bitmap;
		int[] cx = new int[1];
		int[] cy = new int[1];
		cBitmap hbitmap = null;

		if (previous_bitmap == null || previous_bitmap.data == null)
			bitmap = new int[screen_xsize * screen_ysize];
		else
			bitmap = previous_bitmap.data;

		if (gEis == null) {
			ret = JNIgetBitmapBuf(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, bitmap, cx, cy);
		} else {
			ret = JNIDRMgetBitmapBuf(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, bitmap, cx, cy);
		}

		if (ret != 0) {
			hbitmap = new cBitmap();
			hbitmap.data = bitmap;
			hbitmap.biHeight = cy[0];
			hbitmap.biWidth = cx[0];
			hbitmap.imgHeight = cy[0];
			hbitmap.imgWidth = cx[0];
		}

		return hbitmap;
	}

	/**
	 * Same buffer reuse, size and result rules as getBitmap, through the text-rendering native.
	 */
	public static cBitmap getBitmapText(long handle, int page, int zoom_ratio,
			int screen_xsize, int screen_ysize, int upx, int upy,
			cBitmap previous_bitmap) {
		int ret = 0;
		System.gc();

		int[] bitmap;
		int[] cx = new int[1];
		int[] cy = new int[1];
		cBitmap hbitmap = null;

		if (previous_bitmap == null || previous_bitmap.data == null)
			bitmap = new int[screen_xsize * screen_ysize];
		else
			bitmap = previous_bitmap.data;

		if (gEis == null) {
			ret = JNIgetBitmapText(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, bitmap, cx, cy);
		} else {
			ret = JNIDRMgetBitmapText(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, bitmap, cx, cy);
		}

		if (ret != 0) {
			hbitmap = new cBitmap();
			hbitmap.data = bitmap;
			hbitmap.biHeight = cy[0];
			hbitmap.biWidth = cx[0];
			hbitmap.imgHeight = cy[0];
			hbitmap.imgWidth = cx[0];
		}

		return hbitmap;
	}

	/**
	 * Same buffer reuse, size and result rules as getBitmap, with q_or_g passed through to the
	 * native.
	 */
	public static cBitmap getBitmapQTI(long handle, int page, int zoom_ratio,
			int screen_xsize, int screen_ysize, int upx, int upy, int q_or_g,
			cBitmap previous_bitmap) {
		int ret = 0;
		System.gc();

		int[] bitmap;
		int[] cx = new int[1];
		int[] cy = new int[1];
		cBitmap hbitmap = null;

		if (previous_bitmap == null || previous_bitmap.data == null)
			bitmap = new int[screen_xsize * screen_ysize];
		else
			bitmap = previous_bitmap.data;

		if (gEis == null) {
			ret = JNIgetBitmapQTI(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, q_or_g, bitmap, cx, cy);
		} else {
			ret = JNIDRMgetBitmapQTI(handle, page, zoom_ratio, screen_xsize,
					screen_ysize, upx, upy, q_or_g, bitmap, cx, cy);
		}

		if (ret != 0) {
			hbitmap = new cBitmap();
			hbitmap.data = bitmap;
			hbitmap.biHeight = cy[0];
			hbitmap.biWidth = cx[0];
			hbitmap.imgHeight = cy[0];
			hbitmap.imgWidth = cx[0];
		}

		return hbitmap;
	}

	/**
	 * Drops the pixel array reference and requests a collection; a null argument raises
	 * NullPointerException.
	 */
	public static void freeBitmap(cBitmap hBitmap) {
		hBitmap.data = null;
		System.gc();
	}

	/**
	 * xs and ys are supplied by the caller and handed to the native as its cx and cy out arrays.
	 */
	public static int getPageSize(long handle, int page, int resize_ratio,
			int[] xs, int[] ys) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIgetPageSize(handle, page, resize_ratio, xs, ys);
		} else {
			ret = JNIDRMgetPageSize(handle, page, resize_ratio, xs, ys);
		}
		return ret;
	}

	/**
	 * Same as getPageSize with q_or_g passed through to the native.
	 */
	public static int getPageSizeQTI(long handle, int page, int resize_ratio,
			int q_or_g, int[] xs, int[] ys) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIgetPageSizeQTI(handle, page, resize_ratio, q_or_g, xs, ys);
		} else {
			ret = JNIDRMgetPageSizeQTI(handle, page, resize_ratio, q_or_g, xs,
					ys);
		}
		return ret;
	}

	/**
	 * Pure dispatch; there is no return value to check.
	 */
	public static void SetCurrentState(long handle, byte current_state) {
		if (gEis == null) {
			JNIsetCurrentState(handle, current_state);
		} else {
			JNIDRMsetCurrentState(handle, current_state);
		}
	}

	public static void setRotate(long handle, int status) {
		if (gEis == null) {
			JNIsetRotate(handle, status);
		} else {
			JNIDRMsetRotate(handle, status);
		}
	}

	public static int getRotate(long handle) {
		if (gEis == null) {
			return JNIgetRotate(handle);
		} else {
			return JNIDRMgetRotate(handle);
		}
	}

	/**
	 * The raw native code is returned; the caller must interpret it.
	 */
	public static int hasPassword(long handle) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIhasPassword(handle);
		} else {
			ret = JNIDRMhasPassword(handle);
		}

		return ret;
	}

	public static int checkPassword(long handle, byte[] password) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIcheckPassword(handle, password);
		} else {
			ret = JNIDRMcheckPassword(handle, password);
		}
		return ret;

	}

	/**
	 * The metadata readers in this group route by gEis and so match handles from open. The *4meta
	 * variants below call the same natives but route by gEis4meta.
	 */
	public static int getMetaCount(long handle) {
		if (gEis == null) {
			return JNIgetMetaCount(handle);
		} else {
			return JNIDRMgetMetaCount(handle);
		}
	}

	/**
	 * key is a caller-sized buffer that the native writes into; its size is not checked here.
	 */
	public static int getMetaKey(long handle, int idx, byte[] key) {
		if (gEis == null) {
			return JNIgetMetaKey(handle, idx, key);
		} else {
			return JNIDRMgetMetaKey(handle, idx, key);
		}
	}

	public static int getMetaValueLength(long handle, int idx) {
		if (gEis == null) {
			return JNIgetMetaValueLength(handle, idx);
		} else {
			return JNIDRMgetMetaValueLength(handle, idx);
		}
	}

	public static int getMetaValue(long handle, int idx, byte[] value) {
		if (gEis == null) {
			return JNIgetMetaValue(handle, idx, value);
		} else {
			return JNIDRMgetMetaValue(handle, idx, value);
		}
	}

	public static int setHyperTextColor(long handle, int idx, byte option,
			byte r, byte g, byte b) {
		if (gEis == null) {
			return JNIsetHyperTextColor(handle, idx, option, r, g, b);
		} else {
			return JNIDRMsetHyperTextColor(handle, idx, option, r, g, b);
		}
	}

	/**
	 * Pure dispatch; the count comes from the native engine unchanged.
	 */
	public static int getMediaCount(long handle) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetMediaCount(handle);
		} else {
			ret = JNIDRMgetMediaCount(handle);
		}

		return ret;
	}

	/**
	 * Two native calls: the first returns the types, the data length and the file name, and the
	 * second fills a byte array of that length. A result of 0 or less from either call yields
	 * null.
	 */
	public static cMediaInfo getMediaInfo(long handle, int mediainfo_idx) {
		int ret = 0;
		int[] embed_type = new int[1];
		int[] media_type = new int[1];
		int[] media_length = new int[1];
		// The String built from this buffer spans all 256 bytes, so a shorter name is followed by
		// NUL characters.
		byte[] media_fname = new byte[256];
		cMediaInfo mediaInfo = new cMediaInfo();

		if (gEis == null) {
			ret = JNIgetMediaInfo(handle, mediainfo_idx, embed_type,
					media_type, media_length, media_fname);
		} else {
			ret = JNIDRMgetMediaInfo(handle, mediainfo_idx, embed_type,
					media_type, media_length, media_fname);
		}

		// A failed info call returns null without making the data call.
		if (ret <= 0) {
			mediaInfo = null;
		} else {
			mediaInfo.media_fname = new String(media_fname);

			// The array is sized from the native length, so a length of 0 gives an empty array and
			// a negative length raises NegativeArraySizeException.
			mediaInfo.media_data = new byte[media_length[0]];

			if (gEis == null) {
				ret = JNIgetMediaData(handle, mediainfo_idx, mediaInfo.media_data);
			} else {
				ret = JNIDRMgetMediaData(handle, mediainfo_idx, mediaInfo.media_data);
			}

			// A failed data read drops the partly filled object so that no half-built result
			// escapes.
			if (ret <= 0) {
				mediaInfo.media_fname = null;
				mediaInfo.media_data = null;
				mediaInfo = null;
			} else {
				// The type and length fields are copied only after the data read succeeds.
				mediaInfo.embed_type = embed_type[0];
				mediaInfo.media_type = media_type[0];
				mediaInfo.media_length = media_length[0];
			}
		}

		return mediaInfo;
	}

	public static int getMediaLinkCount(long handle) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetMediaLinkCount(handle);
		} else {
			ret = JNIDRMgetMediaLinkCount(handle);
		}

		return ret;
	}

	/**
	 * Fills a cMediaLink from nine out arrays, mapping cx and cy to width and height, and returns
	 * null when the native result is 0 or less.
	 */
	public static cMediaLink getMediaLinkInfo(long handle, int medialink_idx) {
		int ret = 0;

		int[] link_type = new int[1];
		int[] play_type = new int[1];
		int[] page_index = new int[1];
		int[] wait_time = new int[1];
		int[] upx = new int[1];
		int[] upy = new int[1];
		int[] cx = new int[1];
		int[] cy = new int[1];
		int[] media_index = new int[1];
		cMediaLink mediaLink = new cMediaLink();

		if (gEis == null) {
			ret = JNIgetMediaLinkInfo(handle, medialink_idx, link_type,
					play_type, page_index, wait_time, upx, upy, cx, cy,
					media_index);
		} else {
			ret = JNIDRMgetMediaLinkInfo(handle, medialink_idx, link_type,
					play_type, page_index, wait_time, upx, upy, cx, cy,
					media_index);
		}

		if (ret <= 0) {
			mediaLink = null;
		} else {
			mediaLink.link_type = link_type[0];
			mediaLink.play_type = play_type[0];
			mediaLink.page_index = page_index[0];
			mediaLink.wait_time = wait_time[0];
			mediaLink.upx = upx[0];
			mediaLink.upy = upy[0];
			mediaLink.width = cx[0];
			mediaLink.height = cy[0];
			mediaLink.media_index = media_index[0];
		}

		return mediaLink;
	}

	public static int getTocCount(long handle) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetTocCount(handle);
		} else {
			ret = JNIDRMgetTocCount(handle);
		}

		return ret;
	}

	/**
	 * The native fills a 256-char title buffer. The String keeps all 256 chars, and page_index and
	 * level are truncated to 16 bits by the char cast.
	 */
	public static cTocInfo getTocInfoIndex(long handle, int toc_idx) {
		int ret = 0;

		int[] page_index = new int[1];
		int[] level = new int[1];
		char[] str = new char[256];
		cTocInfo tocInfo = new cTocInfo();

		if (gEis == null) {
			ret = JNIgetTocInfoIndex(handle, toc_idx, str, page_index, level);
		} else {
			ret = JNIDRMgetTocInfoIndex(handle, toc_idx, str, page_index, level);
		}

		if (ret <= 0) {
			tocInfo = null;
		} else {
			tocInfo.str = new String(str);
			tocInfo.page_index = (char) page_index[0];
			tocInfo.level = (char) level[0];
		}

		return tocInfo;
	}

	/**
	 * Returns null on a native result of 0 or less; otherwise the String spans all 256 bytes of
	 * the buffer.
	 */
	public static String getSrcFilename(long handle) {
		int ret = 0;

		byte[] str = new byte[256];

		if (gEis == null) {
			ret = JNIgetSrcFilename(handle, str);
		} else {
			ret = JNIDRMgetSrcFilename(handle, str);
		}

		if (ret <= 0)
			return null;
		else
			return new String(str);
	}

	/**
	 * Pure dispatch; the count is returned unchanged.
	 */
	public static int getQTICount(long handle) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetQTICount(handle);
		} else {
			ret = JNIDRMgetQTICount(handle);
		}

		return ret;
	}

	public static int getQTITime(long handle) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetQTITime(handle);
		} else {
			ret = JNIDRMgetQTITime(handle);
		}

		return ret;
	}

	/**
	 * Reads one quiz entry into flat buffers and unpacks them into a cQTIInfo, or returns null
	 * when the native result is 0 or less.
	 */
	public static cQTIInfo getQTIInfo(long handle, int idx) {
		int ret = 0;
		// Holds 15 rectangles of 4 coordinates each, 15 * 4 = 60 ints.
		int[] choice_rect = new int[60];
		int[] correct_choice = new int[1];
		byte[] type = new byte[1];
		byte[] choice_count = new byte[1];
		byte[] no_guide = new byte[1];
		cQTIInfo qtiInfo = new cQTIInfo();

		if (gEis == null) {
			ret = JNIgetQTIInfo(handle, idx, choice_rect, correct_choice,
					type, choice_count, no_guide);
		} else {
			ret = JNIDRMgetQTIInfo(handle, idx, choice_rect, correct_choice,
					type, choice_count, no_guide);
		}

		if (ret > 0) {
			// Rectangle i takes the four ints starting at i * 4, so rectangle 2 reads indexes 8,
			// 9, 10 and 11 as upx, upy, dnx and dny, each truncated by the char cast.
			for (int i = 0; i < 15; i++) {
				qtiInfo.choice_rect[i] = new cCsdRect();
				qtiInfo.choice_rect[i].upx = (char) choice_rect[i*4+0];
				qtiInfo.choice_rect[i].upy = (char) choice_rect[i*4+1];
				qtiInfo.choice_rect[i].dnx = (char) choice_rect[i*4+2];
				qtiInfo.choice_rect[i].dny = (char) choice_rect[i*4+3];
			}

			qtiInfo.correct_choice = (char) correct_choice[0];
			qtiInfo.type = type[0];
			qtiInfo.choice_count = choice_count[0];
			qtiInfo.no_guide = no_guide[0];
		} else {
			qtiInfo = null;
		}

		return qtiInfo;
	}

	/**
	 * Both length arrays are caller-supplied out parameters; the native return code is passed back
	 * as is.
	 */
	public static int getQTIUrlLen(long handle, int[] url_dst_len, int[] url_rel_len) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetQTIUrlLen(handle, url_dst_len, url_rel_len);
		} else {
			ret = JNIDRMgetQTIUrlLen(handle, url_dst_len, url_rel_len);
		}

		return ret;
	}

	/**
	 * url_dst and url_rel are caller-sized buffers that the native writes into.
	 */
	public static int getQTIUrl(long handle, byte[] url_dst, byte[] url_rel) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetQTIUrl(handle, url_dst, url_rel);
		} else {
			ret = JNIDRMgetQTIUrl(handle, url_dst, url_rel);
		}

		return ret;
	}

	/**
	 * Forwards to the native setter named with Hbitmap; the value is passed through untouched.
	 */
	public static int setInterrupt4Bitmap(long handle, int inter4bitmap) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIsetInterrupt4Hbitmap(handle, inter4bitmap);
		} else {
			ret = JNIDRMsetInterrupt4Hbitmap(handle, inter4bitmap);
		}

		return ret;
	}

	/**
	 * Pure dispatch; end_page is passed through untouched.
	 */
	public static int setFindPage(long handle, int end_page) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIsetFindPage(handle, end_page);
		} else {
			ret = JNIDRMsetFindPage(handle, end_page);
		}

		return ret;
	}

	/**
	 * Starts a search over start_page to end_page and returns the match page and bounding box, or
	 * null when the native result is 0 or less.
	 */
	public static cFindText findFirst(long handle, char[] str, int zoom_ratio,
			int start_page, int end_page, int dir, int opt) {
		int ret = 0;
		int[] page = new int[1];
		int[] left = new int[1];
		int[] top = new int[1];
		int[] right = new int[1];
		int[] bottom = new int[1];
		cFindText findText = new cFindText();

		if (gEis == null) {
			ret = JNIfindFirst(handle, str, zoom_ratio, start_page, end_page,
					dir, opt, page, left, top, right, bottom);
		} else {
			ret = JNIDRMfindFirst(handle, str, zoom_ratio, start_page,
					end_page, dir, opt, page, left, top, right, bottom);
		}

		if (ret <= 0) {
			findText = null;
		} else {
			findText.page = page[0];
			findText.left = left[0];
			findText.top = top[0];
			findText.right = right[0];
			findText.bottom = bottom[0];
		}

		return findText;
	}

	/**
	 * Takes no page range or direction; the result is built and nulled by the same rule as
	 * findFirst.
	 */
	public static cFindText findNext(long handle, char[] str, int zoom_ratio) {
		int ret = 0;
		int[] page = new int[1];
		int[] left = new int[1];
		int[] top = new int[1];
		int[] right = new int[1];
		int[] bottom = new int[1];
		cFindText findText = new cFindText();

		if (gEis == null) {
			ret = JNIfindNext(handle, str, zoom_ratio, page, left, top, right,
					bottom);
		} else {
			ret = JNIDRMfindNext(handle, str, zoom_ratio, page, left, top,
					right, bottom);
		}

		if (ret <= 0) {
			findText = null;
		} else {
			findText.page = page[0];
			findText.left = left[0];
			findText.top = top[0];
			findText.right = right[0];
			findText.bottom = bottom[0];
		}

		return findText;
	}

	/**
	 * Same result shape and null rule as findFirst.
	 */
	public static cFindText findPrev(long handle, char[] str, int zoom_ratio) {
		int ret = 0;
		int[] page = new int[1];
		int[] left = new int[1];
		int[] top = new int[1];
		int[] right = new int[1];
		int[] bottom = new int[1];
		cFindText findText = new cFindText();

		if (gEis == null) {
			ret = JNIfindPrev(handle, str, zoom_ratio, page, left, top, right,
					bottom);
		} else {
			ret = JNIDRMfindPrev(handle, str, zoom_ratio, page, left, top,
					right, bottom);
		}

		if (ret <= 0) {
			findText = null;
		} else {
			findText.page = page[0];
			findText.left = left[0];
			findText.top = top[0];
			findText.right = right[0];
			findText.bottom = bottom[0];
		}

		return findText;
	}

	/**
	 * Same result shape and null rule as findFirst.
	 */
	public static cFindText findAgain(long handle, char[] str, int zoom_ratio) {
		int ret = 0;
		int[] page = new int[1];
		int[] left = new int[1];
		int[] top = new int[1];
		int[] right = new int[1];
		int[] bottom = new int[1];
		cFindText findText = new cFindText();

		if (gEis == null) {
			ret = JNIfindAgain(handle, str, zoom_ratio, page, left, top, right,
					bottom);
		} else {
			ret = JNIDRMfindAgain(handle, str, zoom_ratio, page, left, top,
					right, bottom);
		}

		if (ret <= 0) {
			findText = null;
		} else {
			findText.page = page[0];
			findText.left = left[0];
			findText.top = top[0];
			findText.right = right[0];
			findText.bottom = bottom[0];
		}

		return findText;
	}

	/**
	 * Asks for the encoded size first, allocates exactly that many bytes, then has the native fill
	 * them. Either step turns a non-positive result into an exception instead of returning.
	 */
	public static byte[] getBitmapJPG(long handle, int page)
			throws LibCsdNormalException, LibCsdMemoryException,
			LibCsdFileException, LibCsdDataException, LibCsdUnknownException,
			Exception, Throwable {
		int imglen = 0;
		byte[] imgdata = null;

		if (gEis == null) {
			imglen = JNIgetBitmapJPGSize(handle, page);
		} else {
			imglen = JNIDRMgetBitmapJPGSize(handle, page);
		}

		// Codes map to exception types: 0 to LibCsdNormalException, -1 to LibCsdMemoryException,
		// -3 to LibCsdFileException, -9 to LibCsdDataException, and any other negative value, for
		// example -5, to LibCsdUnknownException.
		if (0 == imglen) {
			throw new LibCsdNormalException("getBitmapJPG() : JNIDRMgetBitmapJPGSize() ret=" + imglen);
		} else if (-1 == imglen) {
			throw new LibCsdMemoryException("getBitmapJPG() : JNIDRMgetBitmapJPGSize() ret=" + imglen);
		} else if (-3 == imglen) {
			throw new LibCsdFileException("getBitmapJPG() : JNIDRMgetBitmapJPGSize() ret=" + imglen);
		} else if (-9 == imglen) {
			throw new LibCsdDataException("getBitmapJPG() : JNIDRMgetBitmapJPGSize() ret=" + imglen);
		} else if (0 > imglen) {
			throw new LibCsdUnknownException("getBitmapJPG() : JNIDRMgetBitmapJPGSize() ret=" + imglen);
		}

		imgdata = new byte[imglen];

		if (gEis == null) {
			imglen = JNIgetBitmapJPG(handle, page, imgdata);
		} else {
			imglen = JNIDRMgetBitmapJPG(handle, page, imgdata);
		}

		// The buffer reference is dropped before the same code-to-exception mapping runs on the
		// fill result.
		if (imglen <= 0) {
			imgdata = null;
		}

		if (0 == imglen) {
			throw new LibCsdNormalException("getBitmapJPG() : JNIDRMgetBitmapJPG() ret=" + imglen);
		} else if (-1 == imglen) {
			throw new LibCsdMemoryException("getBitmapJPG() : JNIDRMgetBitmapJPG() ret=" + imglen);
		} else if (-3 == imglen) {
			throw new LibCsdFileException("getBitmapJPG() : JNIDRMgetBitmapJPG() ret=" + imglen);
		} else if (-9 == imglen) {
			throw new LibCsdDataException("getBitmapJPG() : JNIDRMgetBitmapJPG() ret=" + imglen);
		} else if (0 > imglen) {
			throw new LibCsdUnknownException("getBitmapJPG() : JNIDRMgetBitmapJPG() ret=" + imglen);
		}

		return imgdata;
	}

	/**
	 * Pure dispatch; the native value is returned unchanged.
	 */
	public static int getPageDpi(long handle, int page) {
		int dpi = 0;

		if (gEis == null) {
			dpi = JNIgetPageDpi(handle, page);
		} else {
			dpi = JNIDRMgetPageDpi(handle, page);
		}

		return dpi;
	}

	/**
	 * Routes by gEis, so it serves handles from open; hasPassword4JETPACK4meta is the
	 * metadata-path counterpart.
	 */
	public static int hasPassword4JETPACK(long handle) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIhasPassword4JETPACK(handle);
		} else {
			ret = JNIDRMhasPassword4JETPACK(handle);
		}

		return ret;
	}

	public static int checkPassword4JETPACK(long handle, byte[] password) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIcheckPassword4JETPACK(handle, password);
		} else {
			ret = JNIDRMcheckPassword4JETPACK(handle, password);
		}

		return ret;
	}

	/**
	 * Busy flag for open4meta, kept apart from gCheckRun so that a metadata open does not block a
	 * main open.
	 */
	private static int gCheckRun4meta = 0;
	
	/**
	 * Mirrors open for the metadata path: -100 while busy, 0 on failure, otherwise the native
	 * handle. The stream goes to gEis4meta and leaves gEis untouched, and srcUrl serves both as
	 * the DCFFile path and as the native argument.
	 */
	public static long open4meta(int[] maxPage, String srcUrl, iProgress ip,
			DCFManager dcfMgr) throws Exception {
		long ret = 0;
		if (gCheckRun4meta != 0) {
			return -100;
		}
		gCheckRun4meta = 1;
		try {
			System.gc();
			if (dcfMgr == null) {
				ret = JNIopen4meta(maxPage, srcUrl, 0);
			} else {
				fClose4meta();
				gEis4meta = fOpen(srcUrl, dcfMgr);
				if (gEis4meta == null) {
					gCheckRun4meta = 0;
					return ret;
				}

				ret = JNIDRMopen4meta(maxPage, srcUrl, gEis4meta.getHandle());
				if (ret == 0) {
					fClose4meta();
					gCheckRun4meta = 0;
					return ret;
				}
			}
		} catch (Exception e) {
			fClose4meta();
			throw e;
		} finally {
			gCheckRun4meta = 0;
		}
		return ret;
	}

	/**
	 * Closes the native metadata document before releasing gEis4meta, the same order close uses,
	 * then requests a collection.
	 */
	public static int close4meta(long handle) throws Exception {
		int ret = 0;
		if (gEis4meta == null) {
			ret = JNIclose4meta(handle);
		} else {
			ret = JNIDRMclose4meta(handle);
			fClose4meta();
		}
		System.gc();
		return ret;
	}

	/**
	 * Routes by gEis4meta and calls the 4meta natives.
	 */
	public static int hasPassword4JETPACK4meta(long handle) {
		int ret = 0;
		if (gEis4meta == null) {
			ret = JNIhasPassword4JETPACK4meta(handle);
		} else {
			ret = JNIDRMhasPassword4JETPACK4meta(handle);
		}

		return ret;
	}

	public static int checkPassword4JETPACK4meta(long handle, byte[] password) {
		int ret = 0;

		if (gEis4meta == null) {
			ret = JNIcheckPassword4JETPACK4meta(handle, password);
		} else {
			ret = JNIDRMcheckPassword4JETPACK4meta(handle, password);
		}

		return ret;
	}

	/**
	 * Calls the same natives as hasPassword but routes by gEis4meta, so a handle from open4meta
	 * must use this variant.
	 */
	public static int hasPassword4meta(long handle) {
		int ret = 0;
		if (gEis4meta == null) {
			ret = JNIhasPassword(handle);
		} else {
			ret = JNIDRMhasPassword(handle);
		}

		return ret;
	}

	/**
	 * Same natives as checkPassword, routed by gEis4meta.
	 */
	public static int checkPassword4meta(long handle, byte[] password) {
		int ret = 0;

		if (gEis4meta == null) {
			ret = JNIcheckPassword(handle, password);
		} else {
			ret = JNIDRMcheckPassword(handle, password);
		}

		return ret;
	}

	/**
	 * The four metadata readers here match the main-path ones except that they route by gEis4meta.
	 */
	public static int getMetaCount4meta(long handle) {
		if (gEis4meta == null) {
			return JNIgetMetaCount(handle);
		} else {
			return JNIDRMgetMetaCount(handle);
		}
	}

	public static int getMetaKey4meta(long handle, int idx, byte[] key) {
		if (gEis4meta == null) {
			return JNIgetMetaKey(handle, idx, key);
		} else {
			return JNIDRMgetMetaKey(handle, idx, key);
		}
	}

	public static int getMetaValueLength4meta(long handle, int idx) {
		if (gEis4meta == null) {
			return JNIgetMetaValueLength(handle, idx);
		} else {
			return JNIDRMgetMetaValueLength(handle, idx);
		}
	}

	public static int getMetaValue4meta(long handle, int idx, byte[] value) {
		if (gEis4meta == null) {
			return JNIgetMetaValue(handle, idx, value);
		} else {
			return JNIDRMgetMetaValue(handle, idx, value);
		}
	}

	/**
	 * Routes by gEis4meta, so it is meant for handles from open4meta. It reads the thumbnail size,
	 * allocates an exact buffer, and fills it, returning null if either native call returns 0 or
	 * less.
	 */
	public static cBitmap getThumbnail(long handle) {

		System.gc();

		int ret = 0;

		int[] cx = new int[1];
		int[] cy = new int[1];
		int[] bitmap = null;
		cBitmap hbitmap = null;

		if (gEis4meta == null) {
			ret = JNIgetThumbnailSize(handle, cx, cy);
			if (ret <= 0)
				return null;
			// A 120 by 160 thumbnail needs 120 * 160 = 19200 ints.
			bitmap = new int[cx[0] * cy[0]];
			ret = JNIgetThumbnail(handle, bitmap, cx, cy);
			if (ret <= 0)
				return null;
			hbitmap = new cBitmap();
			hbitmap.data = bitmap;
			hbitmap.biHeight = cy[0];
			hbitmap.biWidth = cx[0];
			hbitmap.imgHeight = cy[0];
			hbitmap.imgWidth = cx[0];
		} else {
			ret = JNIDRMgetThumbnailSize(handle, cx, cy);
			if (ret <= 0)
				return null;
			bitmap = new int[cx[0] * cy[0]];
			ret = JNIDRMgetThumbnail(handle, bitmap, cx, cy);
			if (ret <= 0)
				return null;
			hbitmap = new cBitmap();
			hbitmap.data = bitmap;
			hbitmap.biHeight = cy[0];
			hbitmap.biWidth = cx[0];
			hbitmap.imgHeight = cy[0];
			hbitmap.imgWidth = cx[0];

		}

		return hbitmap;

	}

	/**
	 * Passes the x and y fields of both points to the native; a null point raises
	 * NullPointerException.
	 */
	public static int getRectLineNum(long handle, int page, cCsdPoint start,
			cCsdPoint end) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIgetRectLineNum(handle, page, start.x, start.y, end.x,
					end.y);
		} else {
			ret = JNIDRMgetRectLineNum(handle, page, start.x, start.y, end.x,
					end.y);
		}

		return ret;
	}

	/**
	 * Fills the caller's existing rectout elements from a flat buffer of ret_num * 4 ints; rectout
	 * must hold ret_num non-null cCsdRect objects.
	 */
	public static int getRectLine(long handle, int page, cCsdPoint start,
			cCsdPoint end, int ret_num, cCsdRect[] rectout) {
		int ret = 0;

		// For example, ret_num 3 gives a buffer of 12 ints.
		int[] rect = new int[ret_num * 4];

		if (gEis == null) {
			ret = JNIgetRectLine(handle, page, start.x, start.y, end.x, end.y,
					ret_num, rect);
		} else {
			ret = JNIDRMgetRectLine(handle, page, start.x, start.y, end.x,
					end.y, ret_num, rect);
		}
		
		if (ret > 0) {
			// Copies ret_num rectangles whenever the native result is positive; rectangle i takes
			// indexes i * 4 to i * 4 + 3, so rectangle 1 reads 4, 5, 6 and 7.
			for (int i = 0; i < ret_num; i++) {
				rectout[i].upx = rect[i*4+0];
				rectout[i].upy = rect[i*4+1];
				rectout[i].dnx = rect[i*4+2];
				rectout[i].dny = rect[i*4+3];
			}
		}

		return ret;
	}

	/**
	 * rectout is only read here; its four corners bound the area, and the native writes into the
	 * caller-sized str buffer.
	 */
	public static int getRectText(long handle, int page, cCsdRect rectout,
			char[] str) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIgetRectText(handle, page, rectout.upx, rectout.upy,
					rectout.dnx, rectout.dny, str);
		} else {
			ret = JNIDRMgetRectText(handle, page, rectout.upx, rectout.upy,
					rectout.dnx, rectout.dny, str);
		}

		return ret;
	}

	/**
	 * Pure dispatch; the count is returned unchanged.
	 */
	public static int getPageCount(long handle) {
		int ret = 0;

		if (gEis == null) {
			ret = JNIgetPageCount(handle);
		} else {
			ret = JNIDRMgetPageCount(handle);
		}

		return ret;
	}

	/**
	 * Pure dispatch; the native code is returned unchanged.
	 */
	public static int checkImageBlock(long handle) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIcheckImageBlock(handle);
		} else {
			ret = JNIDRMcheckImageBlock(handle);
		}

		return ret;
	}

	/**
	 * value_length is passed separately from the value array and is not checked against it here.
	 */
	public static int setMetaValue(long handle, byte[] key, byte[] value,
			int value_length) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIsetMetaValue(handle, key, value, value_length);
		} else {
			ret = JNIDRMsetMetaValue(handle, key, value, value_length);
		}

		return ret;
	}

	/**
	 * Pure dispatch; key is passed through as given.
	 */
	public static int delMetaValue(long handle, byte[] key) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIdelMetaValue(handle, key);
		} else {
			ret = JNIDRMdelMetaValue(handle, key);
		}

		return ret;
	}

	/**
	 * out_file is passed to the native as given, and its return code comes back unchanged.
	 */
	public static int save(long handle, String out_file) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIsave(handle, out_file);
		} else {
			ret = JNIDRMsave(handle, out_file);
		}

		return ret;
	}

	/**
	 * Every text, color and layout argument is passed through untouched to the native of the
	 * active path.
	 */
	public static int inputText(long handle, int pageIndex, byte textColorR,
			byte textColorG, byte textColorB, int textPixel, int textXpos,
			int textYpos, String textData, int textboxWidth, int lineSpace,
			int lineAlign) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIinputText(handle, pageIndex, textColorR, textColorG,
					textColorB, textPixel, textXpos, textYpos, textData,
					textboxWidth, lineSpace, lineAlign);
		} else {
			ret = JNIDRMinputText(handle, pageIndex, textColorR, textColorG,
					textColorB, textPixel, textXpos, textYpos, textData,
					textboxWidth, lineSpace, lineAlign);
		}

		return ret;
	}

	/**
	 * imgsize is passed separately from imgFileData and is not checked against its length here.
	 */
	public static int inputImageJPG(long handle, int pageIndex,
			byte[] imgFileData, int imgsize, int xpos, int ypos, int xsize,
			int ysize) {
		int ret = 0;
		if (gEis == null) {
			ret = JNIinputImageJPG(handle, pageIndex, imgFileData, imgsize,
					xpos, ypos, xsize, ysize);
		} else {
			ret = JNIDRMinputImageJPG(handle, pageIndex, imgFileData, imgsize,
					xpos, ypos, xsize, ysize);
		}

		return ret;
	}
	

	/*
	 * native methods
	 */
	private native static void JNImainMemoryAlloc(byte[] ivec_xor);

	/**
	 * The last argument is a stream handle; open passes 0 on the plain path.
	 */
	private native static long JNIopen(int[] maxPage, String srcFilepath,
			long dcfHandle);

	private native static int JNIclose(long handle);

	private native static void JNIfreeBitmap(long handle, int[] bitmap);

	private native static int JNIgetPageSize(long handle, int page,
			int resize_ratio, int[] cx, int[] cy);

	private native static int JNIgetBitmap(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int[] bitmap, int[] cx, int[] cy);

	private native static int JNIgetBitmapBuf(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int[] bitmap, int[] cx, int[] cy);

	private native static int JNIgetBitmapText(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int[] bitmap, int[] cx, int[] cy);

	private native static int JNIgetBitmapQTI(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int q_or_g, int[] bitmap, int[] cx, int[] cy);

	private native static void JNIsetCurrentState(long handle, byte current_state);

	private native static void JNIsetRotate(long handle, int status);

	private native static int JNIgetRotate(long handle);

	private native static int JNIgetPageSizeQTI(long handle, int page,
			int resize_ratio, int q_or_g, int[] cx, int[] cy);

	private native static int JNIgetMetaCount(long handle);

	private native static int JNIgetMetaKey(long handle, int idx, byte[] key);

	private native static int JNIgetMetaValue(long handle, int idx, byte[] value);

	private native static int JNIgetMetaValueLength(long handle, int idx);

	private native static int JNIgetHyperTextNum(long handle);

	/**
	 * open supplies a 100-byte url buffer that is zeroed before each call.
	 */
	private native static int JNIgetHyperText(long handle, int idx, int[] srcpage,
			int[] upx, int[] upy, int[] dnx, int[] dny, int[] trgpage, byte[] url);

	private native static int JNIsetHyperTextColor(long handle, int idx,
			byte option, byte r, byte g, byte b);
	
	private native static int JNIgetMediaCount(long handle);

	private native static int JNIgetMediaInfo(long handle, int mediainfo_idx,
			int[] embed_type, int[] media_type, int[] media_length,
			byte[] media_fname);

	private native static int JNIgetMediaData(long handle, int mediainfo_idx,
			byte[] media_data);

	private native static int JNIgetMediaLinkCount(long handle);

	private native static int JNIgetMediaLinkInfo(long handle,
			int medialink_idx, int[] link_type, int[] play_type,
			int[] page_index, int[] wait_time, int[] upx, int[] upy, int[] cx, int[] cy,
			int[] media_index);

	private native static int JNIgetTocCount(long handle);

	private native static int JNIgetTocInfoIndex(long handle, int toc_idx,
			char[] str, int[] page_index, int[] level);

	private native static int JNIgetSrcFilename(long handle, byte[] str);

	private native static int JNIgetQTICount(long handle);

	private native static int JNIgetQTITime(long handle);

	/**
	 * choice_rect receives 60 ints, four per rectangle, which getQTIInfo unpacks.
	 */
	private native static int JNIgetQTIInfo(long handle, int idx, int[] choice_rect,
			int[] correct_choice, byte[] type, byte[] choice_count, byte[] no_guide);

	private native static int JNIgetQTIUrlLen(long handle, int[] url_dst_len, int[] url_rel_len);

	private native static int JNIgetQTIUrl(long handle, byte[] url_dst, byte[] url_rel);
	
	private native static int JNIsetInterrupt4Hbitmap(long handle, int inter4bitmap);

	private native static int JNIgetInterrupt4Hbitmap(long handle);

	private native static int JNIsetFindPage(long handle, int end_page);

	private native static int JNIfindFirst(long handle, char[] str, int zoom_ratio,
			int start_page, int end_page, int dir, int opt,int[] page,
			int[] left, int[] top, int[] right, int[] bottom);

	private native static int JNIfindNext(long handle, char[] str, int zoom_ratio,
			int[] page, int[] left, int[] top, int[] right, int[] bottom);

	private native static int JNIfindPrev(long handle, char[] str, int zoom_ratio,
			int[] page, int[] left, int[] top, int[] right, int[] bottom);

	private native static int JNIfindAgain(long handle, char[] str, int zoom_ratio,
			int[] page, int[] left, int[] top, int[] right, int[] bottom);

	private native static int JNIgetBitmapJPGSize(long handle, int page);

	private native static int JNIgetBitmapJPG(long handle, int page, byte[] imgdata);

	private native static int JNIgetPageDpi(long handle, int page);

	private native static int JNIhasPassword(long handle);

	private native static int JNIcheckPassword(long handle, byte[] password);

	private native static int JNIhasPassword4JETPACK(long handle);

	private native static int JNIcheckPassword4JETPACK(long handle, byte[] password);

	private native static void JNIsetFontFast(long handle, byte fast);
	
	/**
	 * open4meta passes 0 as the last argument on the plain metadata path.
	 */
	private native static long JNIopen4meta(int[] maxPage, String srcUrl, long arg2);
	
	private native static int JNIclose4meta(long handle);

	private native static int JNIhasPassword4JETPACK4meta(long handle);

	private native static int JNIcheckPassword4JETPACK4meta(long handle, byte[] password);

	private native static int JNIgetThumbnailSize(long handle, int[] cx, int[] cy);
	
	private native static int JNIgetThumbnail(long handle, int[] bitmap, int[] cx,
            int[] cy);
	
	private native static int JNIgetRectLineNum(long handle, int page, int startX,
			int startY, int endX, int endY);
	
	private native static int JNIgetRectLine(long handle, int page, int startX,
			int startY, int endX, int endY, int ret_num, int[] rect);
	
	private native static int JNIgetRectText(long handle, int page, int upx, int upy,
			int dnx, int dny, char[] str);
	
	private native static int JNIgetPageCount(long handle);
	
	private native static int JNIcheckImageBlock(long handle);
	
	private native static int JNIsetMetaValue(long handle, byte[] key,
			byte[] value, int value_length);
	
	private native static int JNIdelMetaValue(long handle, byte[] key);
	
	private native static int JNIsave(long handle, String out_file);
	
	private native static int JNIinputText(long handle, int pageIndex,
			byte textColorR, byte textColorG, byte textColorB, int textPixel,
			int textXpos, int textYpos, String textData, int textboxWidth,
			int lineSpace, int lineAlign);
	
	private native static int JNIinputImageJPG(long handle, int pageIndex,
			byte[] imgFileData, int imgsize, int xpos, int ypos, int xsize,
			int ysize);

	/*
	 * * DRM versions * 
	 */

	private native static void JNIDRMmainMemoryAlloc(byte[] ivec_xor);

	/**
	 * Receives the DCFInputStream handle of gEis, which must stay open until JNIDRMclose runs.
	 */
	private native static long JNIDRMopen(int[] maxPage,
			String srcFilepath, long dcfHandle);

	private native static int JNIDRMclose(long handle);

	private native static void JNIDRMfreeBitmap(long handle, int[] bitmap);

	private native static int JNIDRMgetPageSize(long handle, int page,
			int resize_ratio, int[] cx, int[] cy);

	private native static int JNIDRMgetBitmap(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int[] bitmap, int[] cx, int[] cy);

	private native static int JNIDRMgetBitmapBuf(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int[] bitmap, int[] cx, int[] cy);

	private native static int JNIDRMgetBitmapText(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int[] bitmap, int[] cx, int[] cy);

	private native static int JNIDRMgetBitmapQTI(long handle, int page,
			int zoom_ratio, int screen_xsize, int screen_ysize, int upx,
			int upy, int q_or_g, int[] bitmap, int[] cx, int[] cy);

	private native static void JNIDRMsetCurrentState(long handle,
			byte current_state);

	private native static void JNIDRMsetRotate(long handle, int status);

	private native static int JNIDRMgetRotate(long handle);

	private native static int JNIDRMgetPageSizeQTI(long handle, int page,
			int resize_ratio, int q_or_g, int[] cx, int[] cy);

	private native static int JNIDRMgetMetaCount(long handle);

	private native static int JNIDRMgetMetaKey(long handle, int idx, byte[] key);

	private native static int JNIDRMgetMetaValue(long handle, int idx,
			byte[] value);

	private native static int JNIDRMgetMetaValueLength(long handle, int idx);

	private native static int JNIDRMgetHyperTextNum(long handle);

	private native static int JNIDRMgetHyperText(long handle, int idx, int[] srcpage,
			int[] upx, int[] upy, int[] dnx, int[] dny, int[] trgpage, byte[] url);

	private native static int JNIDRMsetHyperTextColor(long handle, int idx,
			byte option, byte r, byte g, byte b);

	private native static int JNIDRMgetMediaCount(long handle);

	private native static int JNIDRMgetMediaInfo(long handle, int mediainfo_idx,
			int[] embed_type, int[] media_type, int[] media_length,
			byte[] media_fname);

	private native static int JNIDRMgetMediaData(long handle, int mediainfo_idx,
			byte[] media_data);

	private native static int JNIDRMgetMediaLinkCount(long handle);

	private native static int JNIDRMgetMediaLinkInfo(long handle,
			int medialink_idx, int[] link_type, int[] play_type,
			int[] page_index, int[] wait_time, int[] upx, int[] upy, int[] cx, int[] cy,
			int[] media_index);

	private native static int JNIDRMgetTocCount(long handle);

	private native static int JNIDRMgetTocInfoIndex(long handle, int toc_idx,
			char[] str, int[] page_index, int[] level);

	private native static int JNIDRMgetSrcFilename(long handle, byte[] str);

	private native static int JNIDRMgetQTICount(long handle);

	private native static int JNIDRMgetQTITime(long handle);

	private native static int JNIDRMgetQTIInfo(long handle, int idx,
			int[] choice_rect, int[] correct_choice, byte[] type,
			byte[] choice_count, byte[] no_guide);

	private native static int JNIDRMgetQTIUrlLen(long handle, int[] url_dst_len, int[] url_rel_len);

	private native static int JNIDRMgetQTIUrl(long handle, byte[] url_dst, byte[] url_rel);

	private native static int JNIDRMsetInterrupt4Hbitmap(long handle,
			int inter4bitmap);

	private native static int JNIDRMgetInterrupt4Hbitmap(long handle);

	private native static int JNIDRMsetFindPage(long handle, int end_page);

	private native static int JNIDRMfindFirst(long handle, char[] str,
			int zoom_ratio, int start_page, int end_page, int dir, int opt,
			int[] page, int[] left, int[] top, int[] right, int[] bottom);

	private native static int JNIDRMfindNext(long handle, char[] str,
			int zoom_ratio, int[] page, int[] left, int[] top, int[] right,
			int[] bottom);

	private native static int JNIDRMfindPrev(long handle, char[] str,
			int zoom_ratio, int[] page, int[] left, int[] top, int[] right,
			int[] bottom);

	private native static int JNIDRMfindAgain(long handle, char[] str,
			int zoom_ratio, int[] page, int[] left, int[] top, int[] right,
			int[] bottom);

	private native static int JNIDRMgetBitmapJPGSize(long handle, int page);

	private native static int JNIDRMgetBitmapJPG(long handle, int page,
			byte[] imgdata);

	private native static int JNIDRMgetPageDpi(long handle, int page);

	private native static int JNIDRMhasPassword(long handle);

	private native static int JNIDRMcheckPassword(long handle, byte[] password);

	private native static int JNIDRMhasPassword4JETPACK(long handle);

	private native static int JNIDRMcheckPassword4JETPACK(long handle, byte[] password);

	private native static void JNIDRMsetFontFast(long handle, byte fast);
	
	/**
	 * Receives the handle of gEis4meta, which stays open until close4meta runs.
	 */
	private native static long JNIDRMopen4meta(int[] maxPage, String srcUrl, long arg2);
	
	private native static int JNIDRMclose4meta(long handle);

	private native static int JNIDRMhasPassword4JETPACK4meta(long handle);

	private native static int JNIDRMcheckPassword4JETPACK4meta(long handle, byte[] password);

	private native static int JNIDRMgetThumbnailSize(long handle, int[] cx, int[] cy);
	
	private native static int JNIDRMgetThumbnail(long handle, int[] bitmap, int[] cx,
            int[] cy);
	
	private native static int JNIDRMgetRectLineNum(long handle, int page, int startX,
			int startY, int endX, int endY);
	
	private native static int JNIDRMgetRectLine(long handle, int page, int startX,
			int startY, int endX, int endY, int ret_num, int[] rect);
	
	private native static int JNIDRMgetRectText(long handle, int page, int upx, int upy,
			int dnx, int dny, char[] str);
	
	private native static int JNIDRMgetPageCount(long handle);
	
	private native static int JNIDRMcheckImageBlock(long handle);
	
	private native static int JNIDRMsetMetaValue(long handle, byte[] key,
			byte[] value, int value_length);
	
	private native static int JNIDRMdelMetaValue(long handle, byte[] key);
	
	private native static int JNIDRMsave(long handle, String out_file);
	
	private native static int JNIDRMinputText(long handle, int pageIndex,
			byte textColorR, byte textColorG, byte textColorB, int textPixel,
			int textXpos, int textYpos, String textData, int textboxWidth,
			int lineSpace, int lineAlign);
	
	private native static int JNIDRMinputImageJPG(long handle, int pageIndex,
			byte[] imgFileData, int imgsize, int xpos, int ypos, int xsize,
			int ysize);
}
