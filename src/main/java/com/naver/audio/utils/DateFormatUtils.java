package com.naver.audio.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {

    /**
     * Retrieves an ISO date value from a given date.
     *
     * @param date The date to be changed into ISO date value.
     * @return ISO date string such as 2018-03-08T12:23:40.000+09:00.
     */
    public static String toISOString(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        // Formats in the device's default zone; the Z pattern yields an offset without a colon
        // (+0900), which toValidDateFormatString turns into +09:00.
        df.setTimeZone(TimeZone.getDefault());
        return toValidDateFormatString(df.format(date));
    }


    /**
     * Returns null for null input; otherwise only the trailing four digits and a time with a colon
     * before milliseconds are rewritten.
     */
    public static String toValidDateFormatString(String dateString) {
        if (dateString == null) {
            return null;
        }

        // Put a colon into a trailing zone offset (+0900 becomes +09:00).
        String validDateString = dateString.replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        // Use a dot before milliseconds (01:23:45:678 becomes 01:23:45.678).
        return validDateString.replaceAll("(\\d\\d):(\\d\\d):(\\d\\d\\d)", "$1:$2.$3");
    }
}
