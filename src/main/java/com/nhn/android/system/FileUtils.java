/*
 * Helps assemble support reports from files: draw a view offscreen, copy a directory tree, delete
 * one and zip one. Each tree walk recurses through listFiles, treats a null listing as nothing to
 * visit, and reports failures as IOException with the path in the message.
 */
package com.nhn.android.system;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** File helpers of the support report: capture a view, copy, delete and zip directories. */
public class FileUtils {

    /** Draws the view into a bitmap; false when it has no size (not laid out or not visible). */
    public static boolean captureView(View view, int quality) {
        // A view with zero width or height cannot back a bitmap, since createBitmap rejects zero
        // sizes, so it returns false before any allocation.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        bitmap.recycle();
        return true;
    }

    public static void deleteDirectory(File dir) throws IOException {
        if (dir == null || !dir.exists()) {
            return;
        }
        // When dir is a plain file, listFiles gives null, so the file itself is deleted below.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else if (!child.delete()) {
                    // The first failure stops the walk, and whatever was already removed stays
                    // deleted.
                    throw new IOException("cannot delete " + child);
                }
            }
        }
        // Children go first because a directory must be empty to be deleted.
        if (!dir.delete()) {
            throw new IOException("cannot delete " + dir);
        }
    }

    public static void copyDirectory(File from, File to) throws IOException {
        if (from == null || !from.isDirectory()) {
            throw new IOException("not a directory: " + from);
        }
        // An existing target is merged into, and same-named files are truncated and overwritten by
        // FileOutputStream.
        if (!to.exists() && !to.mkdirs()) {
            throw new IOException("cannot create " + to);
        }
        File[] children = from.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, target);
            } else {
                try (InputStream in = new FileInputStream(child); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        }
    }

    /** Zips the files of the directory (and its subdirectories) into zipFile. */
    public static void compressDirectory(File dir, File zipFile) throws IOException {
        // Entries are named relative to dir, so dir's own name is not in the archive: dir/a.txt
        // and dir/sub/b.txt become a.txt and sub/b.txt.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            addToZip(zip, dir, "");
        }
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                // Only files get entries, so an empty directory leaves nothing in the zip.
                addToZip(zip, child, name + "/");
            } else {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(child)) {
                    copy(in, zip);
                }
                zip.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
