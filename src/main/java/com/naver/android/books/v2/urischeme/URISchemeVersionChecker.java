/*
 * Validates the version query parameter against the highest supported scheme version and keeps the
 * parsed value for getVersion.
 */
package com.naver.android.books.v2.urischeme;

import android.net.Uri;

import com.naver.android.books.v2.urischeme.exception.NotYetSupportedSchemeException;
import com.naver.android.books.v2.urischeme.exception.SchemeVersionNotFoundException;

public class URISchemeVersionChecker {

	private Uri uri;

	private int version;

	public URISchemeVersionChecker(Uri uri) {
		this.uri = uri;
	}

	/**
	 * Returns true or throws. With the limit of 12, version=12 passes, version=13 throws
	 * NotYetSupportedSchemeException, and a missing version throws SchemeVersionNotFoundException.
	 */
	public boolean check() throws SchemeVersionNotFoundException,
			NotYetSupportedSchemeException {
		version = URIStringUtil.getQueryParameterInt(uri,
				URISchemeConstants.PARAM_VERSION);

		// 버전 정보 query parameter가 없거나 값이 비정상적인 경우
		if (version == -1) {
			throw new SchemeVersionNotFoundException();
		}

		if (URISchemeConstants.CURRENT_SUPPORT_VERSION < version) {
			throw new NotYetSupportedSchemeException();
		}

		return true;
	}

	/**
	 * Returns 0 until check() has run. After that it returns the parsed version, which is -1 when
	 * parsing failed.
	 */
	public int getVersion() {
		return version;
	}
}
