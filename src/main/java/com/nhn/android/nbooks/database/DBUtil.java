package com.nhn.android.nbooks.database;

import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DBUtil {
	private static final String TAG = "DBUtil";

	// 현재 날짜를 long 형태로 얻을 때 사용한다.
	public static long getCurrentDate() {
		Date date = new Date();
		return date.getTime();
	}
	
	// 서버에서 내려온 날짜 string 2013-03-15T12:00:00 형태를 long 형태로 반환해 줍니다.
	public static long dateStringToLong(String inString) {
		long retValue = 0;
		if(inString == null)
			return retValue;
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
		
		try {
			Date date = formatter.parse(inString);
			retValue = date.getTime();
		} catch (ParseException e) {
			retValue = 0;
		}
		
		return retValue;
	}
	
	// long형태를 string형태로 반환하는 부분. 0 이하이면 null을 반환한다.
	public static String longToDateString(long inTime) {
		String retValue = null;
		if(inTime > 0) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
			Date date = new Date();
			date.setTime(inTime);
			
			retValue = formatter.format(date);			
		}
		return retValue;
	}
	
	
	// long형태를 yyyy.MM.dd a hh:mm 형태의 string형태로 반환하는 부분
	public static String longToAPMDataString(long inTime) {
		String retValue = null;
		if(inTime > 0) {	
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd a hh:mm", Locale.KOREA);
			Date date = new Date();
			date.setTime(inTime);
			
			retValue = formatter.format(date);			
		}
		return retValue;
	}
	
	
	public static boolean isExistFile(String filePath){
		boolean returnValue = false;
		if(filePath != null){
			DebugLogger.e(TAG, "isExistFile() file path : " + filePath);
			try {
				File file = new File(filePath);
				returnValue = file.exists();
			} catch (Exception e) {
				DebugLogger.printStackTrace(e);
				returnValue = false;
			}
		}else{
			DebugLogger.e(TAG, "isExistFile() file path is null");
		}
		return returnValue;
	}
	
	/**
	 * SQLite로 삭제 요청을 보낼 대상을 여러개로 묶는다.
	 * ArrayList 형태의 2차원 배열로 반환하여 DB에 대한 요청을 발송시킬 때 분할처리가 유리하게 한다.
	 * 
	 * @param countThreshold	: 한묶음으로 취급할 개수
	 * @param totalItem			: 묶음으로 만들 List 전체
	 * @return **				: 묶음으로 구조화된 List
	 */
	static public <E> ArrayList<ArrayList<E>> getDeleteTargetBundles(int countThreshold, ArrayList<E> totalItem) {
		ArrayList<ArrayList<E>> deleteTargetBundles = new ArrayList<ArrayList<E>>();
		int countTargetBundles = totalItem.size() / countThreshold;
		int resultCount = totalItem.size() % countThreshold;		
		if (resultCount > 0) {
			countTargetBundles++;
		}
		
		for (int bundleCount = 0; bundleCount < countTargetBundles; bundleCount++) {
			ArrayList<E> bundledList = null;	
			
			if (bundleCount == (countTargetBundles - 1)) {
				bundledList = new ArrayList<E>(totalItem.subList(bundleCount * countThreshold, totalItem.size()) );
			} else {
				bundledList = new ArrayList<E>(totalItem.subList(bundleCount * countThreshold, (bundleCount + 1) * countThreshold) );
			}
			
			deleteTargetBundles.add(bundledList);
		}
		
		return deleteTargetBundles;
	}
}
