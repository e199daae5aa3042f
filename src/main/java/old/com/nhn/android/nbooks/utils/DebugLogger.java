/*
 * Static logging helpers. Verbose, debug and info have empty bodies. Error and warning write to
 * the Android log with a fixed prefix and the caller's source line number. Memory statistics are
 * formatted in megabytes and routed through debug, so they appear only if debug produces output.
 */
package old.com.nhn.android.nbooks.utils;

import android.os.Debug;
import android.util.Log;

public class DebugLogger
{

	// verbose, debug and info output is disabled
	public static void verbose(final String tag, final String msg)
	{
	}

	public static void debug(final String tag, final String msg)
	{
	}

	public static void info(final String tag, final String msg)
	{
	}

	public static void error(final String tag, final String msg)
	{
		// Frame 0 of a new exception's stack trace is this method, and frame 1 is its caller, so
		// the logged line is the call site.
		Log.e(tag, "[NAVERBOOKS] [Line = " + new Exception().getStackTrace()[1].getLineNumber() + "] -- " + msg);
	}

	public static void warning(final String tag, final String msg)
	{
		Log.w(tag, "[NAVERBOOKS] [Line = " + new Exception().getStackTrace()[1].getLineNumber() + "] -- " + msg);
	}

	/**
	 * Converts bytes to megabytes with three decimals and pads values under 10 with a leading
	 * space for alignment. For example, 5242880 bytes becomes " 5.000".
	 */
	private static String formatMemory(final long heap)
	{
		final StringBuilder sb = new StringBuilder();
		final double _mb = (double) ((heap / 1024.0) / 1024.0);
		if (_mb < 10) sb.append(" ");
		sb.append(String.format("%2.3f", (_mb)));
		return sb.toString();
	}

	public static void logMemoryInfo()
	{
		final long max = Runtime.getRuntime().maxMemory();
		final long total = Runtime.getRuntime().totalMemory();
		final long free = Runtime.getRuntime().freeMemory();
		final long natiTotal = Debug.getNativeHeapSize();
		final long natiFree = Debug.getNativeHeapFreeSize();
		final long natiUsed = Debug.getNativeHeapAllocatedSize();
		DebugLogger.debug("MemoryInfo", "\n*** Memory Size Info ***\n");
		DebugLogger.debug("MemoryInfo", "   PID      = " + android.os.Process.myPid() + "\n");

		DebugLogger.debug("MemoryInfo", "   VM Max   = " + formatMemory(max) + "\n");
		DebugLogger.debug("MemoryInfo", "   VM Total = " + formatMemory(total) + "\n");
		// The used VM heap is derived as the total heap minus its free part. The maximum heap is
		// reported separately as the growth limit.
		DebugLogger.debug("MemoryInfo", "   VM Used  = " + formatMemory(total - free) + "\n");
		DebugLogger.debug("MemoryInfo", "   VM Free  = " + formatMemory(free) + "\n");
		DebugLogger.debug("MemoryInfo", "Native Size = " + formatMemory(natiTotal) + "\n");
		DebugLogger.debug("MemoryInfo", "Native Used = " + formatMemory(natiUsed) + "\n");
		DebugLogger.debug("MemoryInfo", "Native Free = " + formatMemory(natiFree) + "\n");
	}

}
