package com.nhn.android.nbooks.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Free space on external storage. setExtraSize records how far the free space misses a download
 * (in bytes), and getExtraSize gives that shortfall in megabytes for the "not enough storage"
 * message.
 */
public class DiskMemoryEnvironment {
	private static long extraBytes = 0;

	public static boolean externalMemoryAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** -1 when external storage is not mounted. */
	public static long getAvailableExternalMemorySize() {
		long available = -1;
		if (externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			available = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
		}
		return available;
	}

	public static long getExtraSize() {
		return extraBytes / 1024 / 1024;
	}

	public static boolean isEnoughSpace(long requiredBytes) {
		return (getAvailableExternalMemorySize() - requiredBytes) >= 0;
	}

	public static void setExtraSize(long requiredBytes) {
		extraBytes = Math.abs(getAvailableExternalMemorySize() - requiredBytes);
	}
}
