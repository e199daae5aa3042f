/*
 * Wraps android.util.Log so that each message gets a common prefix and the caller's source line,
 * and can also append raw text to a file on external storage. The verbose, info and debug calls
 * print only when the compile-time flag is on, while the warn and error calls always print. Both
 * memory reports read the VM heap and native heap sizes: one sends them through the info call, the
 * other through the file writer.
 */
package com.nhn.android.nbooks.utils;

import android.os.Debug;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 로그 유틸리티 클래스
 * 
 */
public class DebugLogger {
       
	/** 공통 접두사. */
	public static final String PREFIX = "[NAVERBOOKS] ";
       
    /**
     * While this is false, v, i and d emit nothing, and that includes the memory report that goes
     * through i.
     */
    private static final boolean IS_DEBUGGABLE = false;
    
    public static void printStackTrace(Exception e) {
    	// Each frame goes out as its own error line under the EXCEPTION tag; the exception's
    	// message and cause are not printed.
    	StackTraceElement[] element = e.getStackTrace();
    	for(int i = 0; i < element.length; i ++) {
    		 Log.e("EXCEPTION", PREFIX + element[i].toString());
    	}
    }
       
    public static void v(String tag, String msg) {
        if (IS_DEBUGGABLE) {
            Exception e = new Exception();
            // Index 0 is this method, where the exception was created, so index 1 is the caller
            // whose line number ends up in the message.
            StackTraceElement element = e.getStackTrace()[1];
            Log.v(tag, PREFIX + "[Line = " + element.getLineNumber() + "] -- " + msg);
        }
    }
       
    public static void i(String tag, String msg) {
        if (IS_DEBUGGABLE) {
            Exception e = new Exception();
            StackTraceElement element = e.getStackTrace()[1];
            Log.i(tag, PREFIX + "[Line = " + element.getLineNumber() + "] -- " + msg);
        }
    }
       
    public static void d(String tag, String msg) {
        if (IS_DEBUGGABLE) {
            Exception e = new Exception();
            StackTraceElement element = e.getStackTrace()[1];
            Log.d(tag, PREFIX + "[Line = " + element.getLineNumber() + "] -- " + msg);            
        }
    }
       
    public static void w(String tag, String msg) {
        // Unlike v, i and d, this runs whatever the flag says, using the same caller-line lookup.
        Exception e = new Exception();
        StackTraceElement element = e.getStackTrace()[1];
        Log.w(tag, PREFIX + "[Line = " + element.getLineNumber() + "] -- " + msg);           
    }
       
    public static void e(String tag, String msg) {
        Exception e = new Exception();
        StackTraceElement element = e.getStackTrace()[1];
        Log.e(tag, PREFIX + "[Line = " + element.getLineNumber() + "] -- " + msg);           
    }    
    
    public static void f(String tag, String msg) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    	try {
            // Append mode makes each call add to the file instead of replacing it, and the inner
            // finally closes the stream even when the write fails.
            FileOutputStream fos = new FileOutputStream(new File(path+"/nbooksLog.txt"), true);
            try {
                // The message is written as-is, with no newline added, so callers supply their own
                // separators.
                fos.write(msg.getBytes());
            } finally {
                fos.close();
            }
        }
        catch (FileNotFoundException e) {
        	// Failures are printed and swallowed, so writing to the file never throws to the
        	// caller.
        	e.printStackTrace();
        }
        catch (IOException ioe) {
        	ioe.printStackTrace();
        }
    }
    
	private static String getMByteSizeFromByteSize(final long byteSize) {
        final StringBuilder sb = new StringBuilder();

        // Converts bytes to mebibytes; for example, 5242880 bytes becomes 5.0.
        double mbyteSize = (double)byteSize / 1024 / 1024;

        // Values under 10 get a leading space so the columns line up, for example " 5.000" above
        // "12.500".
        if(mbyteSize < 10) {
        	sb.append(" ");
        }

        sb.append(String.format("%2.3f", mbyteSize));

        return sb.toString();
    }
	
	public static void printMemoryInfo() {
        final String tag = "MemoryInfo";
        final long vmMax = Runtime.getRuntime().maxMemory();
        final long vmTotal = Runtime.getRuntime().totalMemory();
        final long vmFree = Runtime.getRuntime().freeMemory();
        // Used heap is the memory the VM has taken minus the part of it that is still free.
        final long vmUsed = vmTotal - vmFree;
        final long nativeSize = Debug.getNativeHeapSize();
        final long nativeFree = Debug.getNativeHeapFreeSize();
        final long nativeUsed = Debug.getNativeHeapAllocatedSize();

        i(tag, "\n*** Memory Size Info ***\n");
        i(tag, "   PID      = " + android.os.Process.myPid() + "\n"); 
        i(tag, "   VM Max   = " + getMByteSizeFromByteSize(vmMax) + "\n");
        i(tag, "   VM Total = " + getMByteSizeFromByteSize(vmTotal) + "\n");
        i(tag, "   VM Used  = " + getMByteSizeFromByteSize(vmUsed) + "\n");
        i(tag, "   VM Free  = " + getMByteSizeFromByteSize(vmFree) + "\n");
        i(tag, "Native Size = " + getMByteSizeFromByteSize(nativeSize) + "\n");
        i(tag, "Native Used = " + getMByteSizeFromByteSize(nativeUsed) + "\n");
        i(tag, "Native Free = " + getMByteSizeFromByteSize(nativeFree) + "\n");
    }
	
    public static void printMemoryInfo(String className, String funcName) {
        final String tag = "MemoryInfo";
        final long vmMax = Runtime.getRuntime().maxMemory();
        final long vmTotal = Runtime.getRuntime().totalMemory();
        final long vmFree = Runtime.getRuntime().freeMemory();
        final long vmUsed = vmTotal - vmFree;
        final long nativeSize = Debug.getNativeHeapSize();
        final long nativeFree = Debug.getNativeHeapFreeSize();
        final long nativeUsed = Debug.getNativeHeapAllocatedSize();

        // All values are appended to one shared line separated by spaces, and only the last call
        // ends it with a newline, so each call to this method produces one line in the file.
        f(tag, className + "." + funcName + " ");
        f(tag, getMByteSizeFromByteSize(vmMax) + " ");
        f(tag, getMByteSizeFromByteSize(vmTotal) + " ");
        f(tag, getMByteSizeFromByteSize(vmUsed) + " ");
        f(tag, getMByteSizeFromByteSize(vmFree) + " ");
        f(tag, getMByteSizeFromByteSize(nativeSize) + " ");
        f(tag, getMByteSizeFromByteSize(nativeUsed) + " ");
        f(tag, getMByteSizeFromByteSize(nativeFree) + " \n");
    }
 
}
