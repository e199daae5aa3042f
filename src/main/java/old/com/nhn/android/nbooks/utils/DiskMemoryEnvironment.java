/*
 * Queries external storage for its mounted state and free bytes, and keeps a static reserved-byte
 * figure. When storage is not mounted, the free-byte value is -1.
 */
package old.com.nhn.android.nbooks.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DiskMemoryEnvironment{
	private static long							reservedBytes										= 0;
	
	public static boolean isExternalStorageMounted(){
		String state = Environment.getExternalStorageState();

		if(state.equals(Environment.MEDIA_MOUNTED))
			return true;
		else return false;
		
	}

	public static long getAvailableExternalBytes(){
		
		// Stays -1 when storage is not mounted, so hasEnoughSpace then returns false for any
		// required size of zero or more.
		long availableBlock = -1;
		if(isExternalStorageMounted()){
			File path = Environment.getExternalStorageDirectory();
			
			StatFs stat = new StatFs(path.getPath());
			long	size = stat.getBlockSize();
			availableBlock = size * stat.getAvailableBlocks();
		}
		
		return availableBlock;
	}
	
	public static long getReservedMegabytes(){
		// Integer division truncates, for example 5000000 bytes gives 4 megabytes.
		return reservedBytes / 1024 / 1024;
	}
	
	public static boolean hasEnoughSpace(long requiredByte){
		return (getAvailableExternalBytes() - requiredByte) >= 0;
	}
	
	public static void setReservedSpace(long _currentUsage){
		// Stores the absolute gap between free bytes and the given usage, so the result is never
		// negative whichever value is larger.
		reservedBytes = Math.abs((getAvailableExternalBytes() - _currentUsage));
	}
	
}
