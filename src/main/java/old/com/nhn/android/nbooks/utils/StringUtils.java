/*
 * Static helpers that turn book metadata into display text: author lines chosen by service type,
 * remaining-time and duration texts, titles with volume labels, digit grouping for prices,
 * service-type checks and a Hangul-aware string order. getServiceInfoText picks a formatter by
 * service type, with ebooks combining formatWriterNames and formatTranslatorNames. The
 * remaining-time helpers take "now" from CurrentTimeHelper and load the "remained" suffix through
 * SeriesApplication.instance, so they need the application object in place. formatDuration reuses
 * one static builder, Formatter and argument array on every call.
 */
package old.com.nhn.android.nbooks.utils;

import android.content.Context;
import android.text.TextUtils;

import com.naver.epub.R;
import com.naver.series.SeriesApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.Author;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;

public class StringUtils {
	
	/**
	 * Null and empty inputs become "" and both sides are trimmed, so an equal pair collapses:
	 * ("Kim ", "Kim") gives "Kim", while ("A", "B") gives "A, B".
	 */
	public static String joinNonEmpty(String first, String second) {
		if(first == null || TextUtils.isEmpty(first))
			first = "";
		else
			first = first.trim();
		
		if(second == null || TextUtils.isEmpty(second))
			second = "";
		else
			second = second.trim();
		
		if (TextUtils.isEmpty(first)) {
			if (TextUtils.isEmpty(second)) {
				return "";
			} else {
				return second;
			}
		} else {
			if (!TextUtils.isEmpty(second) && !second.equals(first)) {
				return first + ", " + second;
			} else {
				return first;
			}
		}
	}
	
	/**
	 * Comics and novels join writer and artist, ebooks join writer and translator texts, and
	 * catalogs and magazines show the genre; any other type returns null.
	 */
	public static String getServiceInfoText(String serviceType, String writerName, String artistName, String translaterName, String literaryGenreName) {
		String contentInfoText = null;
		if (NaverBooksServiceType.isComicService(serviceType) || NaverBooksServiceType.isNovelService(serviceType)) {
			contentInfoText = StringUtils.joinNonEmpty(writerName, artistName);
		} else if (NaverBooksServiceType.isEbookService(serviceType)) {
			contentInfoText = StringUtils.formatWriterNames(writerName, translaterName) + formatTranslatorNames(writerName, translaterName);
		} else if (NaverBooksServiceType.isCatalogService(serviceType) || NaverBooksServiceType.isMagazineService(serviceType)) {
			contentInfoText = literaryGenreName;
		}
		
		return contentInfoText;
	}
	
	/**
	 * With a translator and several comma-separated writers only the first is named: "A,B,C" gives
	 * "A 외 2명  저". A single writer, or no translator, keeps the whole string before "  저".
	 */
	public static String formatWriterNames(String writerName, String translaterName){
		if(TextUtils.isEmpty(writerName))
			return "";
		
		StringBuilder sb = new StringBuilder();
		if(TextUtils.isEmpty(translaterName)){
			sb.append(writerName).append("  저");
		}
		else {
			String[] names = writerName.split(",");
			int namesCnt = names.length;
			if(namesCnt <= 1){
				sb.append(writerName).append("  저");
			}
			if(namesCnt > 1){
				sb.append(names[0]).append(" 외 ").append(namesCnt - 1).append("명  저");	
			}
		}
		return sb.toString();
	}
	
	/**
	 * Text appears only when there is no writer ("T  역") or when there are several translators ("
	 * | T1 외 1명  역" for "T1,T2"); one translator next to a writer gives "".
	 */
	public static String formatTranslatorNames(String writerName, String translaterName){
		if(TextUtils.isEmpty(translaterName))
			return "";
		
		StringBuilder sb = new StringBuilder();
		if(TextUtils.isEmpty(writerName)){
			sb.append(translaterName).append("  역");
		}
		else {
			String[] names = translaterName.split(",");
			int namesCnt = names.length;
			if(namesCnt > 1){
				sb.append(" | ").append(names[0]).append(" 외 ").append(namesCnt - 1).append("명  역");	
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns null for empty input, an unparsable date or an end time already past. The pattern
	 * has no zone, so the text is read in the device's default zone.
	 */
	public static String getRemainingTimeText(String stopWatchEndDttm){
		if(stopWatchEndDttm == null || stopWatchEndDttm.equals(""))
			return null;
		
		StringBuffer sb = null;
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
		try {
			long now = CurrentTimeHelper.getInstance().getCurrentMillis();
			long remaining = fmt.parse(stopWatchEndDttm).getTime() - now;
			
			if(remaining > 0){
				sb = new StringBuffer(); 
				// 1000 * 60 * 60 * 24 = 86,400,000 still fits in an int before widening to long.
				long totalDays = remaining / (1000 * 60 * 60 * 24);
				remaining %= (1000 * 60 * 60 * 24);
				
				long totalHours = remaining / (1000 * 60 * 60);
				remaining %= (1000 * 60 * 60);
				long totalMinute = remaining / (1000 * 60);
				
				//남은기간이 일주일 이상일때 일자만 표시
				if(totalDays >= 7) {
					sb.append(totalDays + "일 ");
				}
				else{
					//남은기간이 일단위로 떨어진 경우 : XX일 XX시간
					if(totalDays > 0) {
						sb.append(totalDays + "일 ");
						if(totalHours > 0)
							sb.append(totalHours + "시간 ");
					}
					else{
						//남은기간이 하루 미만인 경우 : XX시간 XX분
						if(totalHours > 0)
							sb.append(totalHours + "시간 ");
						
						// Less than a minute left appends no unit here, so the result is just the
						// space and the "remained" string.
						if(totalMinute > 0)
							sb.append(totalMinute + "분");
					}
				}
				
				sb.append(" " + SeriesApplication.instance.getResources().getString(R.string.remained));
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		
		
		return sb == null ? null : sb.toString();
	}

	/**
	 * Produces the same text as getRemainingTimeText, with the unit lengths spelled out as named
	 * constants.
	 */
	public static String getExpireTime(String expTimeStr) {

		if ((expTimeStr == null) || (expTimeStr.equals("")))
			return null;

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
				Locale.KOREA);
		StringBuffer expHour = null;

		try {
			long curTime = CurrentTimeHelper.getInstance()
					.getCurrentMillis();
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
				expHour.append(" "+ SeriesApplication.instance.getResources()
						.getString(R.string.remained));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return (expHour == null ? null : expHour.toString());
	}

	/**
	 * Always starts with a space so it can follow a title directly; a non-empty in-book name
	 * replaces the numbered format.
	 */
	public static String getVolumeText(int volumeNumber, String nameInBook, boolean isSerial) {
		StringBuilder sb = new StringBuilder();
		
		sb.append(" ");
		if(TextUtils.isEmpty(nameInBook))
		{
			if(isSerial)
				sb.append(SeriesApplication.instance.getResources().getString(R.string.volume_fmt_serial, volumeNumber));
			else
				sb.append(SeriesApplication.instance.getResources().getString(R.string.volume_fmt, volumeNumber));
		}
		else{
			sb.append(nameInBook);
		}

		return sb.toString();
	}
	
	/**
	 * Ebooks append only the in-book volume name; comics and novels append getVolumeText for a
	 * positive number. With a null service type the bare number follows without a space: ("Title",
	 * 3, null, null, false) gives "Title3".
	 */
	public static String buildTitleWithVolume(String bookTitle, int volumeNumber, String volumeNameInBook, String serviceType, boolean isSerial){
		StringBuilder title = new StringBuilder();
		
		if(!TextUtils.isEmpty(bookTitle)){
			title.append(bookTitle);
		}
		
		if(NaverBooksServiceType.isEbookService(serviceType)){
			if(!TextUtils.isEmpty(volumeNameInBook)){
				title.append(" " + volumeNameInBook);
			}
		}
		else{
			if(volumeNumber > 0 && serviceType != null){
				if(NaverBooksServiceType.isComicService(serviceType)
		        		|| NaverBooksServiceType.isNovelService(serviceType)){
					title.append(StringUtils.getVolumeText(volumeNumber, volumeNameInBook, isSerial));
		        }
			}
			else if(volumeNumber > 0 && serviceType == null){
				title.append(String.format("%s", volumeNumber));
			}
		}
		
		return title.toString();
	}
	
	private static StringBuilder sFormatBuilder = new StringBuilder();
	private static Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());
	private static final Object[] sTimeArgs = new Object[5];
	/**
	 * Fills five arguments: hours, total minutes, minute of the hour, total seconds and second of
	 * the minute. 125,000 ms gives 0, 2, 2, 125, 5. Under 600 seconds the short format resource is
	 * used.
	 */
	public static String formatDuration(final Context context, final int durationMs) {
		int duration = durationMs / 1000;
		int h, m, s;
		h = duration / 3600;
		m = duration / 60;
		s = duration;
		String durationformat = context.getString(
				duration < 600 ? R.string.durationformatshort : R.string.durationformatlong);
		// The Formatter appends to this shared builder, so it is emptied first to drop the
		// previous call's text.
		sFormatBuilder.setLength(0);
		final Object[] timeArgs = sTimeArgs;
		timeArgs[0] = h;
		timeArgs[1] = m;
		timeArgs[2] = m % 60;
		timeArgs[3] = s;
		timeArgs[4] = s % 60;
		return sFormatter.format(durationformat, timeArgs).toString();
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

	public static boolean isEbookMagazineCatalogServiceType(String serviceType) {
		return TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE, serviceType)
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK, serviceType)
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG, serviceType);
	}

	/**
	 * readLine strips line endings, so "a\nb" becomes "ab". On an IOException the text read so far
	 * is returned, and the stream is closed either way.
	 */
	public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            DebugLogger.error("StringUtils", "IOException: " + e.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                DebugLogger.error("StringUtils", "IOException: " + e.getMessage());
            }
        }
        return sb.toString();
    }

	/**
	 * Returns null for a null or empty list; otherwise the matching names joined by ",", which is
	 * "" when no author has the given type.
	 */
	public static String getEbookAuthorList(ArrayList<Author> authorList, String type) {
		String rtnVal = null;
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
	 * 86,400,000 ms; the int product is widened to long only after it is computed, and it fits.
	 */
	private static final long DAY_MILLISECOND = 24 * 60 * 60 * 1000;
	private static final long HOUR_MILLISECOND = 60 * 60 * 1000;
	private static final long MIN_MILLISECOND = 60 * 1000;

	/**
	 * Over one day: 365 days or more is capped at "365일", 7 to 364 days show days only, and 1 to
	 * 6 days add hours when non-zero. Under one day, hours are always shown and minutes only when
	 * non-zero.
	 */
	public static String getTimesString(long times) {
		int days = 0;
		int hours = 0;
		int miniutes = 0;

		String timeString = "";
		// The comparison is strict, so exactly 86,400,000 ms takes the else branch and reads
		// "24시간".
		if( DAY_MILLISECOND < times) {
			days = (int)((long)times / DAY_MILLISECOND);
			if( 365 <= days ) {
				timeString = "365일"; 
			}else if( 7 <= days ) {
				timeString = String.valueOf(days) + "일";
			}else if( 1 <= days ) {
				// Hours come from the part of the day left over: 2 days plus 3,600,000 ms gives
				// "2일 1시간".
				hours = (int)((long)(times%DAY_MILLISECOND) / (long)HOUR_MILLISECOND);
				timeString = String.valueOf(days) + "일";
				if( 0 < hours ) {
					timeString += " " + String.valueOf(hours) + "시간";
				}
			}
		}else {
			hours = (int)((long)times / (long)HOUR_MILLISECOND);
			miniutes = (int)((long)(times%HOUR_MILLISECOND) / (long)MIN_MILLISECOND);
			timeString = String.valueOf(hours) + "시간";
			if( 0 < miniutes ) {
				timeString += " " + String.valueOf(miniutes) + "분";
			}
		}
		return timeString;
	}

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

	public static boolean isCatalogMagazineServiceType(String contentService) {
		return (TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG, contentService)
				|| TextUtils.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE, contentService));
	}

	/**
	 * Walks the digits from the right and puts a comma before every third: "1234567" gives
	 * "1,234,567". A null input gives "".
	 */
	public static String formatCurrency(String currency) {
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

	/**
	 * Trims both names and joins them with ", " unless one is empty or both are equal, the same
	 * rules joinNonEmpty applies.
	 */
	public static String getAuthorString(String writingAuthor, String pictureAuthor) {

		String strWAuthor = "";
		String strPAuthor = "";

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

	/**
	 * Null sorts before any string, and a prefix sorts before the longer string. At the first
	 * differing character of different classes, r2 - r1 orders other characters first, then
	 * digits, then Latin letters, with Hangul last.
	 */
	public static int compareString(String str1, String str2) {
		// Only the first differing character decides: "A1" against "가1" compares 'A' (class 2)
		// with '가' (class 1), and 1 - 2 = -1 puts "A1" first.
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

	private static int getCharRange(char ch) {
		// The range covers only precomposed Hangul syllables; separate jamo fall into class 4 with
		// other characters.
		if (ch >= '가' && ch <= '힣') return 1;
		if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') return 2;
		if (ch >= '0' && ch <= '9') return 3;
		return 4;
	}
}
