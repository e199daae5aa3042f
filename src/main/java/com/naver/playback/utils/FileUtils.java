/*
 * Deletes files or whole directory trees and sums file sizes under a directory, walking each level
 * with listFiles and recursing into subdirectories; errors are logged through PlaybackLogger and
 * turned into a false or zero result.
 */
package com.naver.playback.utils;

import android.util.Log;

import com.naver.playback.logging.PlaybackLogger;

import java.io.File;

public class FileUtils {
    
    /*
     * Deletes the file, or the directory with all its contents.
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        
        try {
            if (file.isDirectory()) {
                final File[] files = file.listFiles();
                // listFiles returns null when the directory cannot be read, so only the directory
                // itself is tried.
                if (files == null) {
                    return file.delete();
                }
                for (File f : files) {
                    // Results of the child deletes are not checked; a child that remains makes the
                    // final delete of this directory return false.
                    delete(f);
                }
            }
            return file.delete();
        } catch (Exception e) {
            String message = Log.getStackTraceString(e);
            PlaybackLogger.e(message);
        }
        return false;
    }
    
    public static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        
        long size = 0;
        
        try {
            // A plain file also yields null here, so passing a file rather than a directory gives
            // 0.
            final File[] files = file.listFiles();
            if (files == null) {
                return 0;
            }
            
            for (File f : files) {
                if (f == null) {
                    continue;
                }
                
                size += f.isFile() ? f.length() : getFolderSize(f);
            }
        } catch (Exception e) {
            String message = Log.getStackTraceString(e);
            PlaybackLogger.e(message);
            return 0;
        }
        return size;
    }
}
