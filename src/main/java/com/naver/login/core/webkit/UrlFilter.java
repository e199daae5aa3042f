package com.naver.login.core.webkit;

import android.net.Uri;

/**
 * 
 * <pre>
 * <b>설명</b> : 본 파일은 특정 URL주소를 대상으로 특정 동작을 수행하기 위한 필터처리 동작을 구현하기 위한 클래스를 정의합니다.
 * 본 클래스는 String 타입의 scheme, host, path, param을 입력받아 필터링을 수행하는 동작을 구현합니다.
 * </pre>
 */
public class UrlFilter {
	public String scheme = null;
	public String host	 = null;
	public String path	 = null;

	public String param = null;
	public String tag 	= null;

	/**
	 * Two bits per URL part: scheme at 0, host at 2, path at 4, param at 6. Example: host "abc*"
	 * adds 1 << 2 = 4, while "*" or null adds 3 << 2 = 12.
	 */
	public int _matchCode = 0;

	public UrlFilter( String scheme ) {
		this( scheme, null, null, null );
	}
	public UrlFilter( String scheme, String host ) {
		this( scheme, host, null, null );
	}
	public UrlFilter( String scheme, String host, String path ) {
		this( scheme, host, path, null );
	}
	/**
	 * Omitted parts arrive as null and get both bits set, the same as "*".
	 */
	public UrlFilter( String scheme, String host, String path, String param ) {
		this.scheme = scheme;
		this.host = host;
		this.path = path;
		this.param = param;

		// Offsets are two apart because every read masks with 0x03.
		this.scheme = processWildCard( scheme, 0 );
		this.host = processWildCard( host, 2 );
		this.path = processWildCard( path, 4 );
		this.param = processWildCard( param, 6 );

	}

	/**
	 * Code 3 matches anything, a null url included. Code 2 needs a suffix, code 1 needs a
	 * prefix, and any other code needs equality. A null url fails every code but 3, and the
	 * equality branch needs a non-null filterParam.
	 */
	static public boolean matchCode( int matchCode, String filterParam, String url ) {
		// not to care string. it matches everything.
		if ( matchCode == 3 ) {
			return true;
		}
		if ( matchCode == 2 ) {
			if ( url == null || !url.endsWith( filterParam ) ) {
				return false;
			}
		} else if ( matchCode == 1 ) {
			if ( url == null || !url.startsWith( filterParam ) ) {
				return false;
			}
		} else {
			if ( url == null || !filterParam.equals( url ) ) {
				return false;
			}
		}

		return true;
	}

	/**
	 * URL 문자열을 파싱하여 필터와 대조합니다.
	 * @param url: URL주소
	 */
	public int match( String url ) {
		Uri uri = Uri.parse( url );
		return match( uri );

	}

	/**
	 * URL 처리를 진행합니다.
	 * 본 메소드는 instance를 생성하는 시점에서 기록된 문자열을 바탕으로 필터링을 출력한다.
	 * @param uri: Uri 타입의 URL
	 * @return int 처리곤 필터 결과값을 반환. 만약, 처리곤이 아닐 경우는 -1을 반환한다.
	 */
	public int match( Uri uri ) {

		// Parts are checked in the order scheme, host, path. The first mismatch returns -1.
		if ( !matchCode( ( this._matchCode >> 0 ) & 0x03, this.scheme, uri.getScheme() ) ) {
			return -1;
		}

		if ( !matchCode( ( this._matchCode >> 2 ) & 0x03, this.host, uri.getHost() ) ) {
			return -1;
		}

		if ( !matchCode( ( this._matchCode >> 4 ) & 0x03, this.path, uri.getPath() ) ) {
			return -1;
		}

		if ( ( ( this._matchCode >> 6 ) & 0x03 ) != 3 )
		{
			// The query is tested by substring containment, not per parameter. A URL with no query
			// returns 3 without looking at param.
			String query = uri.getQuery();
			if ( query != null ) {
				if ( query.indexOf( this.param ) != -1 ) {
					return 3;
				}

				return -1;

			}

			return 3;
		}

		return 3;
	}

	// 와일드카드(*) 위치에 따라 필드별 2비트 매치 코드를 기록합니다.
	String processWildCard( String filterParam, int preserved ) {
		if ( filterParam != null ) {
			if ( filterParam.equals( "*" ) ) {
				this._matchCode |= ( 3 << preserved );
				return null;
			} else {
				int nLen = filterParam.length();
				int nTail = 0, nTail1 = 0;

				if ( filterParam.startsWith( "*" ) ) {
					nTail |= 2;
					nTail1 = 1;
				}

				if ( filterParam.endsWith( "*" ) ) {
					nTail = 1;
					nLen--;
				}

				if ( nTail1 == 0 && nLen == filterParam.length() ) {
					return filterParam;
				}

				this._matchCode |= ( nTail << preserved );
				return filterParam.substring( nTail1, nLen );
			}
		}

		// A null pattern sets the same bits as "*".
		this._matchCode |= 3 << preserved;
		return null;
	}
}
