/*
 * Keeps per-notice state in SharedPreferences, decides from a notice's exposure date and time
 * strings whether it is current or new, and opens update or link targets. The "pref_key_notices"
 * file keys entries by the notice sequence number as a string. A Boolean value there is the
 * confirmed flag and a Long is the close-option time, so one key can change type as a notice is
 * confirmed and closed. Exposure windows are parsed to epoch milliseconds, with 0 meaning missing
 * or unparseable, and both window checks treat 0 as having no window. Update info and the
 * new-notice check time live in two other preference files.
 */
package com.nhn.android.navernotice;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.URLUtil;

import com.nhn.android.serviceapi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import java.util.Objects;

public class NaverNoticeUtil
{
    // Once 20 entries are stored, drops the one with the lowest notice key.
    private static void removeOldestNotice(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
        Map allNotices = preferences.getAll();
        int i = allNotices.size();
        // Fewer than 20 entries means nothing is evicted; the count includes close-option Longs as
        // well as confirmed flags.
        if (i < 20)
            return;
        int j = 0;
        Iterator iterator = allNotices.entrySet().iterator();
        int k = j;
        while (iterator.hasNext())
        {
            // Keys must be numeric strings, or Integer.valueOf throws and eviction aborts. k holds
            // the smallest key seen so far, with 0 meaning none yet: for keys 5, 3, 9 it goes 5,
            // 3, 3, so key "3" is removed.
            j = Integer.valueOf((String)((Map.Entry)iterator.next()).getKey()).intValue();
            if ((k != 0) && (j >= k))
                j = k;
            k = j;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(String.valueOf(k));
        editor.commit();
        Map remainingNotices = preferences.getAll();
        remainingNotices.size();
        remainingNotices.size();
    }

    public static void addConfirmedNotice(Context context, int seq, boolean confirmed)
    {
        if (context == null)
            return;
        // Eviction runs before the write, so a file holding at most 20 entries still holds at most
        // 20 after this call.
        removeOldestNotice(context);
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).edit();
        editor.putBoolean(String.valueOf(seq), confirmed);
        editor.commit();
    }

    private static long parseDateTime(String dateTime)
    {
        try
        {
            // Uses the default locale and time zone. A null or malformed string, such as the null
            // joinDateAndTime gives for a missing part, lands in the catch and yields 0, which
            // callers read as no time.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime).getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0L;
    }

    private static boolean isTimeInRange(long startTime, long endTime, long time)
    {
        // Both bounds are inclusive: with start 1000 and end 5000, times 1000 and 5000 are in
        // range and 5001 is not.
        if ((time >= startTime) && (time <= endTime))
            return true;
        return false;
    }

    private static boolean isMarketUrl(String url)
    {
        // Only these two plain-http prefixes count; https market links and other paths fall
        // through to the generic branches in showLink.
        if ((url.startsWith("http://market.android.com/details?")) || (url.startsWith("http://market.android.com/search?")))
            return true;
        return false;
    }

    /**
     * The cast truncates: 3dp at density 1.5 gives 4.5,
     * which becomes 4px. Returns 0 if the conversion throws.
     */
    public static int dp2px(Context context, float dp)
    {
        int i1 = 0;
        try
        {
            float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getApplicationContext().getResources().getDisplayMetrics());
            int j = (int)f;
            return j;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return i1;
    }

    private static String joinDateAndTime(String date, String time)
    {
        // Returns null when either part is empty, so parseDateTime fails to 0 instead of parsing
        // half a timestamp. Otherwise the result is date, a space, then time, matching the pattern
        // parseDateTime expects.
        if (TextUtils.isEmpty(date))
            return null;
        if (TextUtils.isEmpty(time))
            return null;
        return date + " " + time;
    }

    private static void removeNoticeKey(Context context, int seq)
    {
        // Removes whatever is stored under the key, whether a confirmed flag or a close-option
        // time.
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).edit();
        editor.remove(String.valueOf(seq));
        editor.commit();
    }

    private static void saveCloseOptionTime(Context context, String key, long time)
    {
        // Shares the notice file and the sequence-number key with the confirmed flag, so writing
        // here replaces a Boolean entry with a Long.
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).edit();
        editor.putLong(key, time);
        editor.commit();
    }

    public static long getEndTimeInLong(NaverNoticeData notice)
    {
        long l = 0L;
        // A null notice and an unparseable end both give 0.
        if (notice == null)
            return l;
        return parseDateTime(joinDateAndTime(notice.getExpsEndDate(), notice.getExpsEndTime()));
    }

    public static long getNewNoticeCountUpdateTime(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("pref_key_notice_count_update", Context.MODE_PRIVATE);
        long storedTime = preferences.getLong("pref_key_notice_count_update", 0L);
        long updateTime = storedTime;
        if (storedTime == 0L)
        {
            // 259200000 ms is 3 days (3 × 24 × 3600 × 1000). The first call therefore seeds a
            // check time three days before now and stores it. Later calls return that stored value
            // until setNewNoticeCountUpdateTime changes it.
            updateTime = Calendar.getInstance().getTime().getTime() - 259200000L;
            setNewNoticeCountUpdateTime(context, updateTime);
        }
        return updateTime;
    }

    public static long getSaveCloseOption(Context context, String key)
    {
        long result = 0;
        SharedPreferences prefs = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
        try
        {
            // If the key holds a confirmed Boolean instead of a Long, getLong throws
            // ClassCastException. That is caught below and 0 is returned, the same as when there
            // is no entry.
            result = prefs.getLong(key, 0);
            return result;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static NaverNoticeData getSavedUpdateNoticeInfo(Context context)
    {
        NaverNoticeData data = null;
        // The null check guards the whole try block, so a null context returns null without
        // touching preferences.
        if (context  != null)

		try
		{
		    Objects.requireNonNull(context);
		    // Reads back the string written by saveUpdateNoticeInfo; any deserialization or cast
		    // failure is caught and null is returned.
		    Object obj = ObjectSerializer.deserialize(context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE).getString("saved_updateinfo", ""));
		    data = (NaverNoticeData)obj;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
        return data;
	}

    public static long getSavedUpdateTime(Context context)
    {
        // 0 until setSavedUpdateTime has stored a value.
        return context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE).getLong("saved_updatetime", 0L);
    }

    public static long getStartTimeInLong(NaverNoticeData notice)
    {
        long l = 0L;
        if (notice == null)
            return l;
        return parseDateTime(joinDateAndTime(notice.getExpsStartDate(), notice.getExpsStartTime()));
    }

    private static boolean openNaverAppStore(Context context, NaverNoticeData data)
    {
        // Gives false unless the notice sets the app-store flag to "Y" in any letter case and the
        // store package is installed; false lets updateApp fall back to the link URL.
        if ((context == null) || (data == null) || 
                (!"Y".equalsIgnoreCase(data.getAppStoreYN())) || (!isNaverAppStoreInstalled(context)))
            return false;

		try
		{
			Uri uri = Uri.parse("appstore://store?version=" + 7 + "&action=view&" + "packageName" + "=" + context.getPackageName());
			Intent intent = new Intent();
			intent.setData(uri);
			context.startActivity(intent);		
		}
		catch (ActivityNotFoundException e1)
		{
			// Each catch turns a launch failure into false, so updateApp can use the fallback
			// link.
			e1.printStackTrace();
			return false;
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
			return false;
		}
		return true;
	}

    public static boolean isConfirmedNotice(Context context, int seq)
    {
        SharedPreferences prefs = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
        boolean result = false;
        try
        {
            // If the key holds a close-option Long, getBoolean throws ClassCastException, which is
            // caught and gives false.
            result = prefs.getBoolean(String.valueOf(seq), false);
            return result;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isLatestVersion(Context context, NaverNoticeData data)
    {
        if (context  != null)
		{
	        try
	        {
			PackageInfo PkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// data must be non-null with a numeric updateVersion, because only
			// NameNotFoundException is caught. An installed versionCode of 120 against
			// updateVersion "120" counts as latest.
			int latestVerCode  = Integer.parseInt(data.getUpdateVersion());
			if(PkgInfo.versionCode >= latestVerCode)
			        return true;
		}
	        catch (PackageManager.NameNotFoundException e)
	        {
	            e.printStackTrace();
	        }  
        }
        return false;
    }

    public static boolean isNaverAppStoreInstalled(Context context)
    {
        if(context !=null)
	{
		try
		{
		        PackageManager pm = context.getPackageManager();
		       // 128 is PackageManager.GET_META_DATA. Only whether the lookup succeeds matters: a
		       // missing package throws NameNotFoundException, which is swallowed, so false is
		       // returned.
		       PackageInfo gt = pm.getPackageInfo("com.nhn.android.appstore", 128);
		        if(gt != null)
		        	return true;
		}
		catch (PackageManager.NameNotFoundException e) {
		
		}
	}
    	return false;

    }

    /**
     * A notice is new only when both window ends parse, the end is not yet past, and referenceTime
     * (the last check time) is before the start.
     */
    public static boolean isNewNotice(Context context, NaverNoticeData notice, long referenceTime)
    {
        boolean result = false;
        try
        {
            long now = Calendar.getInstance().getTime().getTime();
            long startTime = getStartTimeInLong(notice);
            long endTime = getEndTimeInLong(notice);
            // A 0 for either end means a missing or unparseable window, so the notice is not new.
            // With start 1000, end 5000 and now 3000, a referenceTime of 500 gives true and 1500
            // gives false.
            if ((startTime != 0) && (endTime != 0))
            {
                if (endTime < now)
                    return false;
                if (referenceTime >= startTime)
                    return false;
                result = true;
            }
            return result;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isNoticeKey(Context context, int seq)
    {
        boolean result = false;
        Map allNotices = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE).getAll();
        Iterator iterator = allNotices.entrySet().iterator();
        while (iterator.hasNext()) 
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Every key in the notice file must be numeric, or Integer.valueOf throws out of this
            // method.
            Integer integer = Integer.valueOf((String)entry.getKey());
            Object object = entry.getValue();
            // Only a Boolean value counts, so a sequence that has just a close-option Long is not
            // reported as a notice key.
            if (seq == integer.intValue() && (object instanceof Boolean)) 
            {
                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean isOutOfDateNotice(Date date)
    {
        boolean result = false;
        Date currentDate = Calendar.getInstance().getTime();
        // Mutates the caller's Date in place, moving it one day later; setDate rolls over month
        // ends. The result is true only once now is after that shifted date.
        date.setDate(date.getDate() + 1);
        if (currentDate.after(date)) 
            result = true;
        return result;
    }

    public static boolean isValidNotice(NaverNoticeData data)
    {
        boolean result = false;
        try 
        {
            long currentTime = Calendar.getInstance().getTime().getTime();
            long startTime = getStartTimeInLong(data);
            long endTime = getEndTimeInLong(data);
            // Without both parseable ends the notice is invalid; otherwise now must fall inside
            // the inclusive window.
            if (startTime != 0 && endTime != 0) 
            {   
                result = isTimeInRange(startTime, endTime, currentTime);
            }
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        return result;
    }

    public static void removeEventSaveData(Context context, int seq)
    {
        if (isNoticeKey(context, seq)) 
        {
            // For a confirmed notice the flag is removed and then -1 is stored under the same key,
            // turning the Boolean entry into a Long close option. Reversing the two steps would
            // delete the -1 again. An unconfirmed flag is only removed.
            if (isConfirmedNotice(context, seq)) 
            {
                removeNoticeKey(context, seq);
                setSaveCloseOption(context, seq, -1);
            } 
            else 
            {
                removeNoticeKey(context, seq);
            }
        }
    }

    public static void restoreImportantBundleState(Bundle bundle)
    {
        if (bundle == null)
	{
		return;
	}
        else
	{
		// Keys must match those written by saveImportantBundleState. Missing keys give the Bundle
		// defaults: null for strings, 0 for the int and false for the boolean.
		NaverNoticeManager.serverBaseUrl = bundle.getString("server_domain");
		NaverNoticeManager.serverType = bundle.getInt("intent_host_domain");
		NaverNoticeManager.appId = bundle.getString("app_name");
		NaverNoticeManager.clientKey = bundle.getString("intent_user_agent");
		NaverNoticeManager.serviceKey = bundle.getString("intent_referer");
		NaverNoticeManager.testMode = bundle.getBoolean("is_test");
	}
    }

    public static void saveImportantBundleState(Bundle bundle)
    {
        if (bundle == null)
	{
		return;
	}
        else
	{
		// Each key here is read back by restoreImportantBundleState, so renaming one means
		// renaming it there too.
		bundle.putString("server_domain", NaverNoticeManager.serverBaseUrl);
		bundle.putInt("intent_host_domain", NaverNoticeManager.serverType);
		bundle.putString("app_name", NaverNoticeManager.appId);
		bundle.putString("intent_user_agent", NaverNoticeManager.clientKey);
		bundle.putString("intent_referer", NaverNoticeManager.serviceKey);
		bundle.putBoolean("is_test", NaverNoticeManager.testMode);
	}
    }

    public static void saveUpdateNoticeInfo(Context context, NaverNoticeData notice)
    {
        try
        {
            	NaverNoticeData prevNotice = getSavedUpdateNoticeInfo(context);
            	// Only a strictly higher updateVersion replaces the saved notice: with saved
            	// "120", a new "120" keeps the old one and "121" overwrites it. A non-numeric
            	// version throws into the catch and nothing is saved. When either notice is null,
            	// the version check is skipped.
            	if (prevNotice != null && notice != null)
            	{
	                int latestVerCode = Integer.parseInt(notice.getUpdateVersion());
	                int prevVerCode = Integer.parseInt(prevNotice.getUpdateVersion());
	                if (latestVerCode <= prevVerCode)
	                    return;
            	}

            	String str = ObjectSerializer.serialize(notice);
            	SharedPreferences sharedPrf = context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE);
            	sharedPrf.edit().putString("saved_updateinfo", str).commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void setNewNoticeCountUpdateTime(Context context, long time)
    {
        // The file name and the key are the same string, and getNewNoticeCountUpdateTime reads
        // this same pair.
        context.getSharedPreferences("pref_key_notice_count_update", Context.MODE_PRIVATE).edit().putLong("pref_key_notice_count_update", time).commit();
    }

    public static void setSaveCloseOption(Context context, int seq, int day)
    {
        // -1 is stored as is rather than as a time. Any other day count stores now plus that many
        // days in milliseconds: 3 stores the time three days from now, and 0 stores now.
        if (day != -1) 
        {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, day);
            saveCloseOptionTime(context, String.valueOf(seq), calendar.getTimeInMillis());
        } 
        else 
        {
            saveCloseOptionTime(context, String.valueOf(seq), -1);
        }
    }

    public static void setSavedUpdateTime(Context context, long time)
    {
        context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE).edit().putLong("saved_updatetime", time).commit();
    }

    public static void showAlertDialog(String message, Context context, DialogInterface.OnClickListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setIcon(17301543);
        builder.setPositiveButton(context.getResources().getString(R.string.notice_popup_ok), listener);
        AlertDialog alert = builder.create();
        // A failure in show is caught and printed, so the dialog may simply not appear.
        try {
            alert.show();
        }
        catch (Exception e) 
        {
           e.printStackTrace();
        }
    }

    public static void showLink(Context context, String url)
    {
        boolean marketUrl;
        if (url.startsWith("market://") || isMarketUrl(url)) 
        {
            marketUrl = true;
        } 
        else 
        {
            marketUrl = false;
        }
        Intent intent;
        if (!marketUrl) 
        {
            // Non-http schemes go to whatever app handles them, while http and https open inside
            // NaverNoticeBrowser.
            if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) 
            {
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
            } 
            else 
            {
                intent = new Intent(context, NaverNoticeBrowser.class);
                intent.setData(Uri.parse(url));
            }
            context.startActivity(intent);
        } 
        else 
        {
            Intent mIntent = new Intent("android.intent.action.VIEW");
            mIntent.setData(Uri.parse(url));
            try 
            {
                context.startActivity(mIntent);
            } 
            catch (Throwable e) 
            {
                e.printStackTrace();
                // A second failure is ignored, leaving nothing opened.
                try 
                {
                    mIntent.setData(Uri.parse(url));
                    context.startActivity(mIntent);
                } 
                catch (Exception ex) 
                {
                }
            }
        }
    }

    public static void updateApp(Context context, NaverNoticeData data)
    {
        if ((context != null) && (data != null))
        {
            // Falls back to the notice's link URL whenever the app-store path returns false.
            if (!openNaverAppStore(context, data))
            {
                String link = data.getLinkUrl();
                showLink(context, link);
            }
        }
        return;
    }
}
