package com.naver.gfpsdk.internal.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Static string helpers. URL encode and decode report every failure as an empty string instead of
 * throwing.
 */
@Keep
public class StringUtils {

	private static final String DEFAULT_ENCODE_TYPE = "UTF-8";

	private StringUtils() {
	}

	/**
	 * Returns string with the encoding type applied.
	 * The default character encoding is UTF-8.
	 *
	 * @param source the string to decode using the encoding type.
	 * @return the newly decoded String
	 */
	public static String decode(final String source) {
		return decode(source, DEFAULT_ENCODE_TYPE);
	}

	/**
	 * Returns string with the encoding type applied.
	 * The default character encoding is UTF-8.
	 *
	 * @param source the object to encode using the encoding type.
	 * @return the newly encoded String
	 */
	public static String encode(final Object source) {
		return encode(source, DEFAULT_ENCODE_TYPE);
	}

	/**
	 * Only null is replaced. An empty or blank target is returned unchanged.
	 */
	public static String fixNull(final String target, final String nullTarget) {
		return target == null ? nullTarget : target;
	}

	@Nullable
	@VisibleForTesting
	static <T extends Number> T fromString(final String numberAsString, final Parser<T> parser) {
		// Any exception from the parser maps to null, so callers read null as "not a number".
		try {
			return parser.parse(numberAsString);
		} catch (final Exception e) {
			return null;
		}
	}

	public static boolean isBlank(final CharSequence cs) {
		// Null counts as length 0, so null, "" and whitespace-only input are all blank.
		final int strLen = cs == null ? 0 : cs.length();

		if (strLen == 0) {

			return true;
		}

		for (int i = 0;
				 i < strLen; i++) {
			if (!Character.isWhitespace(cs.charAt(i))) {
				return false;
			}
		}

		return true;
	}

	public static boolean isNotBlank(final CharSequence cs) {
		return !isBlank(cs);
	}

	public static String parseString(final InputStream inputStream) throws IOException {

		if (inputStream == null) {
			return null;
		}

		final StringBuilder sb = new StringBuilder();

		// With no charset given, InputStreamReader uses the platform default. Closing the reader
		// at the end of the try also closes the caller's stream.
		try (final BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {

			final int BUFFER_SIZE = 256;

			char[] readBuffer = new char[BUFFER_SIZE];

            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = br.read(readBuffer)) > 0) {
                sb.append(readBuffer, 0, n);
            }
		} catch (Exception e) {
			// Any failure surfaces as IOException carrying only the message text. The original
			// exception is not attached as the cause.
			throw new IOException("Unknown error occurred : " +e.getMessage());
		}

		return sb.toString();
	}

	/**
	 * Right pad a String with a specified character.
	 * <pre>
	 * 123 to 6 is "123000"
	 * 123 to 3 is "123"
	 * 123 to 2 is "123"
	 * </pre>
	 *
	 * @param originStr  the target String
	 * @param filterStr  the character to pad the String with
	 * @param maxLength  the length to pad to. Should be Positive
	 * @return the padded String
	 */
	@Nullable
	public static String rPad(@Nullable final String originStr, final char filterStr, final int maxLength) {
		String result = originStr;

		// Longer strings are returned as-is and never truncated, and null stays null. For example,
		// "123" padded with '0' to 6 gives "123000".
		if (originStr != null && originStr.length() <= maxLength) {

			final StringBuilder buffer = new StringBuilder(originStr);

			for (int i = originStr.length(); i < maxLength; i++) {
				buffer.append(filterStr);
			}
			result = buffer.toString();
		}

		return result;
	}

	/**
	 * <p>Splits the provided text into a list with a given seperator.</p><pre>
	 * "AAA,BBB,CCC,,,"->"AAA","BBB","CCC",""
	 * </pre>
	 * @param str        the String to parse, may be null
	 * @param separator  character used as the delimiters
	 * @return a list of parsed Strings
	 */
	public static List<String> split(final String str, final char separator) {
		return splitWorker(str, separator);
	}

	@NonNull
	public static <T extends Number> List<T> splitToNumber(final String str, final char separator, final Parser<T> parser) {

		// Blank tokens and tokens the parser rejects are silently dropped. "1,,x,3" with
		// Integer::valueOf splits to "1","x","3" and yields [1, 3].
		final List<String> splitted = split(str, separator);

		if (CollectionUtils.isEmpty(splitted)) {

			// The result is always a new mutable list, never null.
			return new ArrayList<T>();
		}

		final List<T> result = new ArrayList<T>();

		for (String numberAsString : splitted) {

			if (isNotBlank(numberAsString)) {
				T resultNumber = fromString(numberAsString, parser);

				if (resultNumber != null) {
					result.add(resultNumber);
				}
			}
		}

		return result;
	}

	/**
	 * Performs the logic for the {@code split} method with a separator character.
	 *
	 * @param str  the String to parse, may be {@code null}
	 * @param sep  the separator character
	 * @return a list of parsed Strings, empty if null or empty String input
	 */
	private static List<String> splitWorker(final String str, final char sep) {

		if (str == null) {
			return new ArrayList<String>();
		}

		final int len = str.length();

		if (len == 0) {
			return new ArrayList<String>();
		}

		final List<String> list = new ArrayList<String>();
		int lastMatch = 0;
		int i = 0;
		// match means a token is open. lastMatched means a separator has closed a token and no
		// token has begun since.
		boolean match = false;
		boolean lastMatched = false;

		while (i < len) {

			// Leading and repeated separators produce no empty tokens, because a token is only
			// emitted while match is set.
			if (str.charAt(i) == sep) {
				if (match) {
					list.add(str.substring(lastMatch, i));
					match = false;
					lastMatched = true;
				}

				i++;
				lastMatch = i;
			} else {
				lastMatched = false;
				match = true;
				i++;
			}
		}

		// Add the last token
		if (match) {
			list.add(str.substring(lastMatch, i));
		} else if (lastMatched) {
			// A string ending in separators after a token gets one trailing empty token.
			// "AAA,BBB,CCC,,," gives "AAA","BBB","CCC","". A string of separators alone, such as
			// ",", gives an empty list.
			list.add(str.substring(lastMatch, i));
		}

		return list;
	}

	public static String decode(final String source, final String sourceEncoding) {

		// Stays empty on any exception, such as an unknown encoding name or a malformed percent
		// escape.
		String decodedString = "";

		try {
			decodedString = URLDecoder.decode(source, sourceEncoding);
		} catch (final Exception e) {
		}

		return decodedString;
	}

	public static String encode(final Object source, final String sourceEncoding) {

		String encodedString = "";

		try {
			// String.valueOf turns a null source into the text "null", which is what gets encoded.
			// URLEncoder encodes spaces as '+'.
			encodedString = URLEncoder.encode(String.valueOf(source), sourceEncoding);
		} catch (final Exception e) {
		}

		return encodedString;
	}

	/**
	 * <p>Splits the provided text into a list, using seperators in a <code>String</code>.</p>
	 * <p>The separator is not included in the returned list.</p>
	 * <p>Example:</p><pre>
	 * StringUtils.split("abc def", " ")       = ["abc", "def"]
	 * StringUtils.split("abc,def", ",")       = ["abc", "def"]
	 * StringUtils.split("abc def", " ,")      = ["abc", "def"]
	 * StringUtils.split("abc;def", " ;")      = ["abc", "def"]
	 * StringUtils.split(" ", " ;")            = []
	 * </pre>
	 * @param str         the String to parse, may be null
	 * @param separators  the characters used as the delimiters
	 * @return a list of parsed Strings
	 */
	public static List<String> split(final String str, final String separators) {
		return splitWorker(str, separators);
	}

	/**
	 * Performs the logic for the {@code split} method with separator characters.
	 *
	 * @param str  the String to parse, may be {@code null}
	 * @param separatorChars  the separate character
	 * @return a list of parsed Strings, empty if null or empty String input
	 */
	private static List<String> splitWorker(final String str, final String separatorChars) {

		if (str == null) {
			return new ArrayList<String>();
		}

		final int len = str.length();

		if (len == 0) {
			return new ArrayList<String>();
		}

		final List<String> list = new ArrayList<String>();
		int i = 0;
		int start = 0;
		boolean match = false;
		boolean lastMatch = false;

		// A null separator splits on Character.isWhitespace, which includes tabs and newlines.
		if (separatorChars == null) {

			// Null separator means use whitespace
			while (i < len) {

				if (Character.isWhitespace(str.charAt(i))) {

					if (match) {
						list.add(str.substring(start, i));
						match = false;
						lastMatch = true;
					}

					i++;
					start = i;
				} else {
					lastMatch = false;
					match = true;
					i++;
				}
			}
		} else if (separatorChars.length() == 1) {
			// Optimise 1 character case
			final char sep = separatorChars.charAt(0);

			while (i < len) {

				if (str.charAt(i) == sep) {

					if (match) {
						list.add(str.substring(start, i));
						match = false;
						lastMatch = true;
					}

					i++;
					start = i;
				} else {
					lastMatch = false;
					match = true;
					i++;
				}
			}
		} else {
			// standard case
			while (i < len) {

				// Each character of separatorChars is a separator on its own; the string is not
				// matched as a whole.
				if (separatorChars.indexOf(str.charAt(i)) >= 0) {

					if (match) {
						list.add(str.substring(start, i));
						match = false;
						lastMatch = true;
					}

					i++;
					start = i;
				} else {
					lastMatch = false;
					match = true;
					i++;
				}
			}
		}

		// Add the last token
		if (match) {
			// The same trailing rule applies here, so " " split on " ;" gives an empty list.
			list.add(str.substring(start, i));
		} else if (lastMatch) {
			list.add(str.substring(start, i));
		}

		return list;
	}

	@FunctionalInterface
	public interface Parser<T> {

		@NonNull
		T parse(String input);
	}
}
