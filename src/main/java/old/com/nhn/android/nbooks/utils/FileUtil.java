package old.com.nhn.android.nbooks.utils;

import java.io.File;

public class FileUtil {
    /** Scratch folder for files the DRM module unpacks (the process's temporary folder). */
    public static final String cacheDirPath = System.getProperty("java.io.tmpdir") + File.separator;

    /** Deletes a file, or a folder with everything in it; false if something stayed. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                ok &= delete(child);
            }
        }
        return file.delete() && ok;
    }
}
