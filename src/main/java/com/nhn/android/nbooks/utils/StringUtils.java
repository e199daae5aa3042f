/*
 * Static helpers that turn app data into display strings: grouped digits, remaining-time and
 * expiry text, volume and author labels, a character-class string ordering, URL encoding and
 * playback-duration text. Expiry and purchase checks parse "yyyy-MM-dd'T'HH:mm:ss" timestamps and
 * compare them with CurrentTimeHelper's clock. When parsing fails they print the exception and
 * fall back to null or false. Volume and author labels branch on the isXxxServiceType predicates,
 * which compare against ServerAPIConstants with TextUtils.equals. makeTimeString keeps one static
 * builder, Formatter and argument array between calls and clears the builder at the start of each
 * call.
 */
package com.nhn.android.nbooks.utils;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.entry.Author;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class StringUtils {

	private final static String TAG = "StringUtils";

	/**
	 * Spans of 86,400,000, 3,600,000 and 60,000 ms; the products fit in int before widening to
	 * long.
	 */
	private static final long DAY_MILLISECOND = 24 * 60 * 60 * 1000;
	private static final long HOUR_MILLISECOND = 60 * 60 * 1000;
	private static final long MIN_MILLISECOND = 60 * 1000;

	/**
	 * 숫자 문자열에 세 자리마다 쉼표를 넣는 메소드<br>
	 * <br>
	 * ex) 2000 => 2,000 <br>
	 * 
	 * @param currency 변환하고자 하는 숫자값
	 * 
	 * @return 변환된 금액문자열
	 */
	public static String formatCurrency(String currency) {
		// Walks the string from its last character, prepending each one and adding a comma before
		// every third character counted from the right. For "2000", i=0..2 build "000", then i=3
		// prepends "," and "2", giving "2,000". Null gives "". Characters are not checked to be
		// digits.
		String retValue = "";
		if (currency != null) {
			for (int i = 0; i < currency.length(); i++) {
				int tmp = currency.length() - ( i + 1);
				if (i % 3 == 0 && i != 0) retValue = ("," + retValue);
				retValue = currency.charAt(tmp) + retValue;
			}
		}
		return retValue;
	}
	
	public static String formatCurrency(int amount) {
		return formatCurrency(Integer.toString(amount));
	}
	
	public static String formatCurrencyFixLength(int amount, int max_length) {
		
		// Left-pads with zeros up to max_length and then groups, so 5 with max_length 4 gives
		// "0005" and then "0,005". A longer number is never truncated.
		String tmp_string = Integer.toString(amount);
		
		if(tmp_string.length() < max_length){
			int addCnt = max_length - tmp_string.length();
			for(int i = 0 ; i < addCnt ; i++ ){
				tmp_string = "0" + tmp_string;
			}
			
		}

		return formatCurrency(tmp_string);
	}	
	

	/**
	 * 밀리초 단위 시간을 일/시간/분 문자열로 변환
	 * @param times 밀리초
	 */
	public static String getTimesString(long times) {
		int days = 0;
		int hours = 0;
		int miniutes = 0;

		String timeString = "";
		// Only spans strictly longer than a day take this branch, so exactly 86,400,000 ms falls
		// to the hour branch and gives "24시간". From 365 days on the text is capped at "365일", 7 to
		// 364 days show days only, and 1 to 6 days add hours when nonzero, e.g. 129,600,000 ms
		// gives "1일 12시간".
		if( DAY_MILLISECOND < times) {
			days = (int)((long)times / DAY_MILLISECOND);
			if( 365 <= days ) {
				timeString = "365일"; 
			}else if( 7 <= days ) {
				timeString = String.valueOf(days) + "일";
			}else if( 1 <= days ) {
				hours = (int)((long)(times%DAY_MILLISECOND) / (long)HOUR_MILLISECOND);
				timeString = String.valueOf(days) + "일";
				if( 0 < hours ) {
					timeString += " " + String.valueOf(hours) + "시간";
				}
			}
		}else {
			// Under a day, hours always appear, so 5,400,000 ms gives "1시간 30분" and 1,800,000 ms
			// gives "0시간 30분".
			hours = (int)((long)times / (long)HOUR_MILLISECOND);
			miniutes = (int)((long)(times%HOUR_MILLISECOND) / (long)MIN_MILLISECOND);
			timeString = String.valueOf(hours) + "시간";
			if( 0 < miniutes ) {
				timeString += " " + String.valueOf(miniutes) + "분";
			}
		}
		return timeString;
	}

	public static String getDownloadTimesString(long times) {
		int days = 0;
		int hours = 0;
		int miniutes = 0;

		String timeString = "";
		// Same split as getTimesString, but day counts never carry hours.
		if( DAY_MILLISECOND < times) {
			days = (int)((long)times / DAY_MILLISECOND);
			if( 365 <= days ) {
				timeString = "365일"; 
			}else if( 1 <= days ) {
				timeString = String.valueOf(days) + "일";
			}
		}else {
			// Under a day, hours appear only when at least one and minutes always appear, so
			// 1,800,000 ms gives "30분" and 0 gives "0분".
			hours = (int)((long)times / (long)HOUR_MILLISECOND);
			miniutes = (int)((long)(times%HOUR_MILLISECOND) / (long)MIN_MILLISECOND);


			if( 1 <= hours ) {
				timeString = String.valueOf(hours) + "시간 ";
			}
			timeString += String.valueOf(miniutes) + "분";
		}
		return timeString;
	}

	/**
	 * 소장 만료기간 계산.
	 * 
	 * @param expTimeStr
	 */
	public static String getExpireTime(String expTimeStr) {

		// Returns null for null or empty input, for an unparsable timestamp, and when the expiry
		// is not in the future (gap of zero or less).
		if ((expTimeStr == null) || (expTimeStr.equals("")))
			return null;

		// The format has no time zone set, so the timestamp is read in the device's default zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
				Locale.KOREA);
		StringBuffer expHour = null;

		try {
			long curTime = (CurrentTimeHelper.getInstance()
					.getCurrentTimeMillis());
			Date date = df.parse(expTimeStr);
			long expTime = date.getTime();

			long gapTime = expTime - curTime;

			if (gapTime > 0) {
				expHour = new StringBuffer();
				long oneSec = 1000;
				long oneMin = 60 * oneSec;
				long oneHour = 60 * oneMin;
				long oneDay = 24 * oneHour;

				long restDay = (gapTime / oneDay);

				long temp = (gapTime % oneDay);

				long restHour = temp / oneHour;
				long restMin = (temp % oneHour) / oneMin;
				// Seven or more days show days only, 1 to 6 days add nonzero hours, and under a
				// day shows nonzero hours and minutes. A gap of 2 days 5 hours gives "2일 5시간 "
				// followed by a space and the remained string. Under one minute left, only the
				// space and the remained string are produced.
				if (restDay >= 7) {
					expHour.append(restDay + "일 ");
				} else if (restDay > 0) {
					expHour.append(restDay + "일 ");
					if (restHour > 0) {
						expHour.append(restHour + "시간 ");
					}

				} else {
					if (restHour > 0) {
						expHour.append(restHour + "시간 ");
					}
					if (restMin > 0) {
						expHour.append(restMin + "분");
					}
				}
				expHour.append(" "+ NaverBooksApplication.getContext().getResources()
						.getString(R.string.remained));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return (expHour == null ? null : expHour.toString());
	}

	/**
	 * 기준 시각에 기간(일)을 더한 만료 시점까지 90일을 초과해 남았는지 여부.
	 * 
	 * @param restTimeStr 기준 시각
	 * @param count 기간(일)
	 */

	public static boolean getExpireTimeOver90days(String restTimeStr, int count) {

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
				Locale.KOREA);

		boolean bOver90 = false;

		try {
			long curTime = (CurrentTimeHelper.getInstance()
					.getCurrentTimeMillis());
			Date date = df.parse(restTimeStr);

			long oneSec = 1000;
			long oneMin = 60 * oneSec;
			long oneHour = 60 * oneMin;
			long oneDay = 24 * oneHour;

			// The int count is widened by the long oneDay, so the day offset is computed in long.
			long expTime = date.getTime() + count * oneDay;

			long gapTime = expTime - curTime;

			if (gapTime > 0) {

				long restDay = (gapTime / oneDay);

				long temp = (gapTime % oneDay);

				long restHour = temp / oneHour;
				long restMin = (temp % oneHour) / oneMin;
				// Seconds are ignored: exactly 90 days plus 30 seconds still returns false, while
				// 90 days and one minute returns true. A past expiry or a parse failure also
				// returns false.
				if (restDay > 90) {
					bOver90 = true;
				} else if (restDay == 90) {
					if ((restHour > 0) || (restMin > 0)) {
						bOver90 = true;
					} else {
						bOver90 = false;
					}
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return bOver90;
	}

	public static boolean isPurchaseTimeOver(String purchaseTimeStr) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
				Locale.KOREA);
		boolean isTimeOver = false;

		try {
			long curTime = (CurrentTimeHelper.getInstance().getCurrentTimeMillis());
			Date date = df.parse(purchaseTimeStr);
			long oneSec = 1000;
			long oneMin = 60 * oneSec;
			long oneHour = 60 * oneMin;
			long oneDay = 24 * oneHour;

			long purchaseTime = date.getTime();
			long expireTime;
			// QA/개발 서버는 1일, 그 외에는 365일
			switch (NaverBooksBuild.HOST_TYPE) {
			case QA:
			case DEV_GATEWAY:
				expireTime = purchaseTime + oneDay;
				break;
			default:
				expireTime = purchaseTime + 365 * oneDay;
				break;
			}
			// True only when the current time is strictly after the end of the window, and false
			// when parsing fails.
			isTimeOver = (curTime > expireTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return isTimeOver;
	}

	/**
	 * 권표기 리턴
	 * @param volumeSequence
	 * @param volumeName
	 * @param isSerial 연재 작품 여부
	 */
	public static String getVolumeName(int volumeSequence, String volumeName, boolean isSerial) {
		// The result always starts with a space. With an empty name, the serial flag picks which
		// format resource receives the sequence number; otherwise the name is used as given.
		StringBuilder builder = new StringBuilder();
		builder.append(" ");
		if(TextUtils.isEmpty(volumeName)){
			if (isSerial) {
				builder.append(NaverBooksApplication.getContext().getResources()
						.getString(R.string.volume_fmt_serial, volumeSequence));
			} else {
				builder.append(NaverBooksApplication.getContext().getResources()
						.getString(R.string.volume_fmt, volumeSequence));
			}
		}else{
			builder.append(volumeName);
		}
		return builder.toString();
	}

	/**
	 * 제목 뒤에 붙일 권표기
	 * @param volumeSequence
	 * @param volumeName
	 * @param contentService Service type
	 * @param isSerial 연재 작품 여부
	 */
	public static String getVolumeName(int volumeSequence, String volumeName, String contentService, boolean isSerial) {
		String retValue = "";

		// Ebook
		if (StringUtils.isEbookServiceType(contentService)) {
			if (!TextUtils.isEmpty(volumeName)) {
				retValue = " " + volumeName;
			}
		} else if ((volumeSequence == 0) || (contentService == null)) {
			// ServiceType이 없고 volumeSequence가 있는 경우 숫자만 표시
			if ((volumeSequence != 0) && (contentService == null)) {
				retValue = String.format("%s", volumeSequence);
			}
		} else if (isComicNovelServiceType(contentService)) {
			retValue = getVolumeName(volumeSequence, volumeName, isSerial);
		}

		return retValue;
	}


	/**
	 * Follows the same branching as the four-argument getVolumeName but appends to the title. The
	 * null-service number is appended with no space, so "Title" with 3 gives "Title3".
	 */
	public static String getVolumeTitle(String title, int volumeSequence,  String volumeName, String serviceType, boolean isSerial) {
		StringBuilder sb = new StringBuilder();

		// 기본 title
		if (!TextUtils.isEmpty(title))  {
			sb.append(title);
		}

		// Ebook
		if (StringUtils.isEbookServiceType(serviceType)) {
			if (!TextUtils.isEmpty(volumeName))  {
				sb.append(" " + volumeName);
			}
		} else if ((volumeSequence == 0) || (serviceType == null)) {
			// ServiceType이 없고 volumeSequence가 있는 경우 숫자만 표시
			if ((volumeSequence != 0) && (serviceType == null)) {
				sb.append(String.format("%s", volumeSequence));
			}
		} else if (isComicNovelServiceType(serviceType)) {
			sb.append(getVolumeName(volumeSequence, volumeName, isSerial));
		} 

		return sb.toString();
	}


	/**
	 * 저자 정보 
	 * @param writingAuthor 작가
	 * @param pictureAuthor 화가
	 */
	public static String getAuthorString(String writingAuthor, String pictureAuthor) {

		String strWAuthor = "";
		String strPAuthor = "";

		// Both names are trimmed first. If both are present and differ they are joined as "writer,
		// painter"; if equal the name appears once; if only one is present it is used alone; if
		// neither is present the result is "".
		if(writingAuthor != null && !TextUtils.isEmpty(writingAuthor)){
			strWAuthor = writingAuthor.trim();
		} 

		if(pictureAuthor != null && !TextUtils.isEmpty(pictureAuthor)){
			strPAuthor = pictureAuthor.trim();
		} 

		if(TextUtils.isEmpty(strWAuthor)){
			if(TextUtils.isEmpty(strPAuthor)){
				strWAuthor = "";
			}else{
				strWAuthor = strPAuthor;
			}
		}else{		

			if(!TextUtils.isEmpty(strPAuthor)) {
				if(!strPAuthor.equals(strWAuthor)){
					strWAuthor += ", " + strPAuthor;
				}
			} 
		}

		return  strWAuthor;		
	}





	public static String getDisplayAuthorName(String serviceType, String writer, String painter, String translator, String publishCompanyName) {

		// Author
		String displayAuthorName = null;
		// Comic or novel joins writer and painter, ebook joins the author text and translator
		// text, and catalog or magazine uses the publisher. Any other service type, including
		// null, returns null.
		if (StringUtils.isComicNovelServiceType(serviceType)) {
			displayAuthorName = StringUtils.getAuthorString(writer, painter);
		} else if (StringUtils.isEbookServiceType(serviceType)) {
			displayAuthorName = StringUtils.getEbookAuthorText(writer, translator);
			displayAuthorName += StringUtils.getEbookTranslatorText(writer, translator);
		} else if (StringUtils.isCatalogMagazineServiceType(serviceType)) {
			displayAuthorName = publishCompanyName;
		}

		return displayAuthorName;
	}

	public static String getEbookAuthorText(String writer, String translator) {
		String rtnVal = "";
		// An empty writer yields "", so in getDisplayAuthorName only the translator part can
		// remain.
		if (TextUtils.isEmpty(writer)) return rtnVal;

		StringBuilder authorText = new StringBuilder();
		// Without a translator the whole writer string is used with "  저". With a translator, more
		// than one comma-separated writer is shortened, e.g. "A,B,C" gives "A 외 2명  저"; a single
		// writer is used whole.
		if (TextUtils.isEmpty(translator)) {
			authorText.append(writer);
			authorText.append("  저");
		} else {
			String[] array = writer.split(",");
			int writerNumber = array.length;
			if (writerNumber <= 1) {
				authorText.append(writer);
				authorText.append("  저");
			}
			if (writerNumber > 1) {
				authorText.append(array[0]);
				authorText.append(" 외 ");
				authorText.append(writerNumber-1);
				authorText.append("명  저");
			}
		}

		rtnVal = authorText.toString();
		return rtnVal;
	}

	public static String getEbookTranslatorText(String writer, String translator) {
		String rtnVal = "";
		if (TextUtils.isEmpty(translator)) return rtnVal;

		StringBuilder authorText = new StringBuilder();
		// Without a writer the whole translator string gets "  역". With a writer, only several
		// comma-separated translators produce text, e.g. "X,Y" gives " | X 외 1명  역"; a single
		// translator then yields "".
		if (TextUtils.isEmpty(writer)) {
			authorText.append(translator);
			authorText.append("  역");
		} else {
			String[] array = translator.split(",");
			int translatorNumber = array.length;
			if (translatorNumber > 1) {
				authorText.append(" | ");
				authorText.append(array[0]);
				authorText.append(" 외 ");
				authorText.append(translatorNumber-1);
				authorText.append("명  역");
			}
		}

		rtnVal = authorText.toString();
		return rtnVal;
	}


	/**
	 * Ranks a character by class: Hangul syllables 1, ASCII letters 2, ASCII digits 3, anything
	 * else 4.
	 */
	private static int getCharRange(char ch) {
		if (ch >= '가' && ch <= '힣') return 1;
		if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') return 2;
		if (ch >= '0' && ch <= '9') return 3;
		return 4;
	}

	/**
	 * Nulls sort first and a common prefix puts the shorter string first. At the first differing
	 * character, the same class compares char codes; different classes return r2 - r1, so higher
	 * ranks come first. For "abc" against "가나", letter 2 against Hangul 1 gives 1 - 2 = -1,
	 * putting "abc" first.
	 */
	public static int compareString(String str1, String str2) {
		if (str1 == null && str2 == null) return 0;
		if (str1 == null) return -1;
		if (str2 == null) return 1;

		int len1 = str1.length();
		int len2 = str2.length();
		int length = (len1 < len2) ? len1 : len2;

		for (int i = 0; i < length; i++) {
			char c1 = str1.charAt(i);
			char c2 = str2.charAt(i);

			if (c1 != c2) {
				int r1 = getCharRange(c1);
				int r2 = getCharRange(c2);
				return (r1 == r2) ? c1 - c2 : r2 - r1;
			}
		}

		return len1 - len2;
	}

	public static String getEbookAuthorList(ArrayList<Author> authorList, String type) {
		String rtnVal = null;
		// A null or empty list gives null. Otherwise the result joins with commas the names whose
		// authorType equals type, or is "" when none match. This comma form is what
		// getEbookAuthorText splits.
		if (authorList == null) return rtnVal;

		int size = authorList.size();
		if (size < 1) return rtnVal;

		StringBuilder author = new StringBuilder();
		for (Author item : authorList) {
			String authorType = item.authorType;
			if (TextUtils.equals(authorType, type)) {
				if (author.length() > 0) {
					author.append(",");
				}
				author.append(item.name);
			}
		}
		rtnVal = author.toString();

		return rtnVal;
	}


	/**
	 * TextUtils.equals accepts null, so a null service type matches none of these predicates.
	 */
	public static boolean isComicServiceType(String contentService) {
		return TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_COMIC, contentService);
	}

	public static boolean isNovelServiceType(String contentService) {
		return TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL, contentService);
	}

	public static boolean isMagazineServiceType(String contentService) {
		return TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE, contentService);
	}

	public static boolean isCatalogServiceType(String contentService) {
		return TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG, contentService);
	}


	public static boolean isEbookServiceType(String contentService) {
		return TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK, contentService);
	}

	public static boolean isComicNovelServiceType(String contentService) {
		return (TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_COMIC, contentService) 
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL, contentService));
	}

	public static boolean isNovelEbookServiceType(String contentService) {
		return (TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK, contentService) 
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL, contentService));
	}

	public static boolean isCatalogMagazineServiceType(String contentService) {
		return (TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG, contentService)
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE, contentService));
	}

	public static boolean isEbookMagazineCatalogServiceType(String serviceType) {
		return TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE, serviceType)
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK, serviceType)
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG, serviceType);
	}
	
	
	

	/**
	 * URLEncode를 하기 위해 만들었습니다.
	 * @param src
	 */
	public static String urlEncode(String src) {
		String dst;
		try {
			// Form encoding in UTF-8, so spaces become "+". The platform-default encode runs only
			// if UTF-8 is reported unsupported.
			dst = URLEncoder.encode(src, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			dst = URLEncoder.encode(src);
		}

		return dst;
	}
	
	
	
	/**
	 * URLDecode를 하기 위해 만들었습니다.
	 * @param src
	 */

	public static String urlDecode(String src) {
		String dst;
		try {
			// Form decoding, so "+" becomes a space.
			dst = URLDecoder.decode(src, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			dst = URLDecoder.decode(src);
		}
		return dst;
	}
	
	
	
	/**
	 * Used only by makeTimeString. Formatter.format writes into sFormatBuilder, and toString
	 * returns the builder's whole contents, so it is cleared before each call.
	 */
	static private StringBuilder sFormatBuilder = new StringBuilder();

	static private Formatter sFormatter = new Formatter(sFormatBuilder,
			Locale.getDefault());
	private static Object[] sTimeArgs = new Object[5];
	
	
	
	/**
	 * 밀리초 단위 시간을 재생 시간 형식 문자열로 변환.
	 * @param context
	 * @param secs 밀리초
	 */
	public static String makeTimeString(Context context, int secs) {
		// Input milliseconds are truncated to whole seconds, and under 600 seconds the short
		// format resource is chosen.
		secs = secs / 1000;

		String durationformat = context
				.getString(secs < 600 ?
						R.string.durationformatshort :
							R.string.durationformatlong);

				/* Provide multiple arguments so the format can be changed easily
				 * by modifying the xml.
				 */
		sFormatBuilder.setLength(0);

		// The slots hold hours, total minutes, minutes within the hour, total seconds and seconds
		// within the minute; the format resource decides which it uses. For 3,725,000 ms this
		// gives 1, 62, 2, 3725 and 5.
		final Object[] timeArgs = sTimeArgs;
		timeArgs[0] = secs / 3600;
		timeArgs[1] = secs / 60;
		timeArgs[2] = (secs / 60) % 60;
		timeArgs[3] = secs;
		timeArgs[4] = secs % 60;

		return sFormatter.format(durationformat, timeArgs).toString();
	}
	
	
	
	public static String convertStreamToString(InputStream is) {
        // readLine strips line terminators and lines are appended with no separator, so "a\nb"
        // becomes "ab". The reader uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned, and the finally block closes the
            // stream in every case.
            DebugLogger.e(TAG, "IOException: " + e.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                DebugLogger.e(TAG, "IOException: " + e.getMessage());
            }
        }
        return sb.toString();
    }
}
