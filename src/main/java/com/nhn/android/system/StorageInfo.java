/*
 * Reports file-system space from android.os.StatFs, for a given path, the external storage
 * directory or the system root directory. Total space is block size times block count, and free
 * space is block size times available blocks. Results come back as raw bytes, as text from
 * Formatter.formatFileSize, or as whole mebibytes.
 */
package com.nhn.android.system;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class StorageInfo {
	public static String formatAvailableSize(Context context, File path) {
		StatFs fs = new StatFs(path.getPath());
		// The block size is held in a long, so the product is computed in 64 bits. For example,
		// 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000 bytes, which is beyond
		// int range.
		long nBlockSize = fs.getBlockSize();
		long nAvailableCount = fs.getAvailableBlocks();
		long avabledSize = nAvailableCount * nBlockSize;

		return Formatter.formatFileSize(context, avabledSize);
	}

	public static long getExternalFreeBytes() {
		StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long nBlockSize = fs.getBlockSize();
		long nAvailableCount = fs.getAvailableBlocks();
		return nBlockSize * nAvailableCount;
	}

	public static long getExternalTotalBytes() {
		StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long nBlockSize = fs.getBlockSize();
		long nBlockCount = fs.getBlockCount();
		return nBlockSize * nBlockCount;
	}

	public static String formatTotalSize(Context context, File path) {
		StatFs fs = new StatFs(path.getPath());
		long nBlockSize = fs.getBlockSize();
		long nBlockCount = fs.getBlockCount();
		long allSize = nBlockCount * nBlockSize;

		return Formatter.formatFileSize(context, allSize);
	}

	public static long getRootTotalMb() {
		File path = Environment.getRootDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		long blockSize = (long) stat.getBlockSize();
		long totalBlocks = (long) stat.getBlockCount();
		long totalSize = totalBlocks * blockSize;
		// Integer division by 1048576 (1024 × 1024) truncates the result to whole mebibytes.
		return totalSize / 1048576L;
	}

	public static long getRootFreeSpaceMb() {
		File path = Environment.getRootDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		long blockSize = (long) stat.getBlockSize();
		long availableBlocks = (long) stat.getAvailableBlocks();
		long availableSize = availableBlocks * blockSize;
		return availableSize / 1048576L;
	}

	public static long getRootUsedSpaceMb() {
		File path = Environment.getRootDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		long blockSize = (long) stat.getBlockSize();
		long totalBlocks = (long) stat.getBlockCount();
		long availableBlocks = (long) stat.getAvailableBlocks();
		long totalSize = totalBlocks * blockSize;
		long totalFree = availableBlocks * blockSize;
		// Each figure is truncated before subtracting. A total of 3.1 MiB and free space of 1.9
		// MiB give 3 - 1 = 2, while the exact difference is 1.2.
		long totalUsed = totalSize / 1048576L - totalFree / 1048576L;
		return totalUsed;
	}

	public static boolean isExternalStorageAvailable(boolean allowReadOnly) {
		String state = Environment.getExternalStorageState();
		// "mounted" and "mounted_ro" are the Environment.MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY
		// states; read-only media counts only when allowReadOnly is true.
		if ("mounted".equals(state)) {
			return true;
		} else {
			return allowReadOnly ? "mounted_ro".equals(state) : false;
		}
	}
}
