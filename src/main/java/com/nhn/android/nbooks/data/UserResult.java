/*
 * Holds the fields of a user request result: a result code, a message, a reserved id, and a start
 * and an end date. The date setters take text in the form yyyy-MM-dd'T'HH:mm:ss and store it
 * re-rendered as yyyy.MM.dd HH:mm, dropping the seconds, so the getters return that display form
 * rather than the input.
 */
package com.nhn.android.nbooks.data;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserResult {

    private String resultCode;
    private String message;
    private String reservedId;
    private String startDate;
    private String endDate;


    public String getResultcode () {
        return resultCode;
    }

    public void setResultcode(String resultcode) {
        this.resultCode = resultcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReservedid() {
        return reservedId;
    }

    public void setReservedid(String reservedid) {
        this.reservedId = reservedid;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
        Date date = null;
        // Null input, or text the parser rejects (which is logged), leaves date null, and then
        // null is stored.
        if(startDate != null) {
            try {
                date = sdf.parse(startDate);
            } catch (Exception e) {
                Log.e("error", "Date Object Failed");
            }
        }

        // Both formats use the default time zone, so the clock value is unchanged and only the
        // layout differs.
        sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA);
        this.startDate = date != null ? sdf.format(date) : null;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {

        // Same conversion as setStartDate, applied to the end date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
        Date date = null;
        if(endDate != null) {
            try {
                date = sdf.parse(endDate);
            } catch (Exception e) {
                Log.e("error", "Date Object Failed");
            }
        }

        sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA);
        this.endDate = date != null ? sdf.format(date) : null;
    }
}
