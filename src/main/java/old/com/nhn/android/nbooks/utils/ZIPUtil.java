/*
 * Extracts ZIP archives into a target directory, either from a file path or from an input stream,
 * with extractStyle feeding the bundled style.zip asset through unzipStream. Both extractors share
 * the static cancelled flag, which is checked before each entry and between buffer reads, so
 * setCancelled can stop an extraction already running. unzipFile also reports percent progress
 * through the static listener, so the listener must be set before that call. Each entry's
 * canonical path must stay inside the target directory, and unzipStream records a style version in
 * shared preferences only after a full success.
 */
package old.com.nhn.android.nbooks.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.naver.series.SeriesApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ZIPUtil {
	
	/**
	 * Used only by unzipFile, which calls it with no null check; a missing listener throws inside
	 * the try and makes unzipFile return false.
	 */
	private static IUnzipListener unzipListener;
	
	/**
	 * Neither extractor resets this flag, so after setCancelled(true) every later extraction stops
	 * at its first entry until the flag is set back to false.
	 */
	private static boolean cancelled = false;
	
	public interface IUnzipListener {
		public void onProgress(int percent);
	}

    /**
     * Unpacks the style.zip asset into a style subfolder of the given directory, returning false
     * if the asset cannot be opened or extraction fails.
     */
    public static boolean extractStyle(String styleDirPath) {
        boolean success = false;
        try {
            success = unzipStream(SeriesApplication.appContext.getAssets().open("style.zip"), new File(styleDirPath + File.separator + "style").getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
	
	public static void setUnzipListener(IUnzipListener listener) {
		unzipListener = listener;
	}

	public static void setCancelled(boolean tCancelled) {
		cancelled = tCancelled;
	}
	
	/**
	 * Opens the archive as a ZipFile only to read its entry count; a failure while opening yields
	 * 0, and progress is then reported as 0.
	 */
	private static int countEntries(File fZipFile) throws IOException {
		int entries = 0;
		ZipFile zFile = null;
		try {
			zFile = new ZipFile(fZipFile);
			entries = zFile.size();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (zFile!=null) {
				zFile.close();
			}
		}
		return entries;
	}
	
	public static boolean unzipFile(String strZipFile, String strTargetDir) {
		boolean success = false;
		BufferedOutputStream outputStream = null;
		ZipInputStream zCompressorInput = null;
		File tempDstFile = null;
		
		try {
            zCompressorInput = new ZipInputStream(new BufferedInputStream(new FileInputStream(strZipFile)));
			
			ZipEntry zCompressor;
			byte buf[] = new byte[4069];
			int len;
			File fZipFile = new File(strZipFile);
			
			// Example: with 8 entries, the third finished entry reports 3*100/8 = 37 percent.
			int entries = countEntries(fZipFile);
			
			int count = 0;
			boolean completed = true;
			while ((zCompressor = zCompressorInput.getNextEntry()) != null) {
				if (cancelled) {
					completed = false;
					break;
				}
				String name = zCompressor.getName();
				File dst = new File(strTargetDir + File.separator + name);
				
				// The first entry's path is kept: on success it is renamed over the archive file,
				// and on failure the finally block deletes it.
				if (tempDstFile==null) {
					tempDstFile = new File(dst.getAbsolutePath());
				}
				
				// The canonical form resolves segments such as ../, and a path outside the target
				// throws a SecurityException, which the catch below turns into a false result.
				String canonicalDst = dst.getCanonicalPath();
				if (!canonicalDst.equals(strTargetDir) && !canonicalDst.startsWith(strTargetDir.endsWith(File.separator) ? strTargetDir : strTargetDir + File.separator)) {
					throw new SecurityException("Zip Path Traversal Vulnerability");
				}
				
				// Entries already on disk still count toward progress but are not written again.
				if (dst.exists()) {
					count++;
					unzipListener.onProgress(entries != 0 ? count*100/entries : 0);
					continue;
				}

				if (!zCompressor.isDirectory()) {
					outputStream = new BufferedOutputStream(new FileOutputStream(dst), 4069);
					while ((len = zCompressorInput.read(buf, 0, 4069)) != -1 ) {
						if (cancelled) {
							completed = false;
							break;
						}
						
						outputStream.write(buf, 0, len);
					}
					outputStream.flush();
					outputStream.close();
				} else {
					// A directory that cannot be created marks the extraction incomplete and ends
					// the loop.
					if (!dst.mkdirs()) {
						completed = false;
						break;
					}
				}
				// Cleared so the finally block does not close this entry's stream a second time.
				outputStream = null;
				
				count++;
				unzipListener.onProgress(entries != 0 ? count*100/entries : 0);
				if (!completed) {
					break;
				}
			}
			
			// Replace the archive with the extracted output
			if (completed) {
				// Both steps must succeed; if the delete works but the rename fails, success stays
				// false and the first extracted entry is removed.
				if (fZipFile.delete() && tempDstFile.renameTo(fZipFile)) {
					success = true;
				}
			}
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
        	if (zCompressorInput != null) {
        		try {
        			zCompressorInput.close();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	}
        	if (!success && tempDstFile!=null) {
        		FileUtil.delete(tempDstFile);
        	}
			try {
				if (outputStream != null) outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        return success;
    }
	
	/**
	 * Unlike unzipFile, this reports no progress, and any cancellation, failure or exception
	 * deletes the whole target directory.
	 */
	public static boolean unzipStream(InputStream is, String strTargetDir) {
		boolean success = false;
		BufferedOutputStream outputStream = null;
		ZipInputStream zipInputStream = null;
		
		SharedPreferences pref = SeriesApplication.appContext.getSharedPreferences("viewer_configuration", Context.MODE_PRIVATE);
		String fingerprint = pref.getString("cardviewer_style_version", null);
		// Existing files are replaced when the stored style version is missing or different
		boolean isOverwrite = (TextUtils.isEmpty(fingerprint) || !TextUtils.equals(fingerprint, "1.4"));
		File targetDir = new File(strTargetDir);
		
		try {
			zipInputStream = new ZipInputStream(new BufferedInputStream(is));
			ZipEntry zipEntry=null;
			// Starting at true means an archive with no entries counts as a success and still
			// stores the version.
			success = true;
			
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				if (cancelled) {
					success = false;
					break;
				}
				
				String name = zipEntry.getName();
				File dst = new File(strTargetDir + File.separator + name);
				String canonicalDst = dst.getCanonicalPath();
				if (!canonicalDst.equals(strTargetDir) && !canonicalDst.startsWith(strTargetDir.endsWith(File.separator) ? strTargetDir : strTargetDir + File.separator)) {
					throw new SecurityException("Zip Path Traversal Vulnerability"); 
				}
				
				// When the stored version is already 1.4, existing entries are skipped; otherwise
				// they are deleted and written again.
				if (dst.exists() && isOverwrite) {
					FileUtil.delete(dst);
				} else if (dst.exists() && !isOverwrite) {
					continue;
				}
				
				if (zipEntry.isDirectory()) {
					// A directory that cannot be created sets success to false, which ends the
					// loop and deletes the target directory.
					success = dst.mkdirs();
				} else {
					byte buf[] = new byte[4069];
					int len;
					outputStream = new BufferedOutputStream(new FileOutputStream(dst), 4069);
					while ((len = zipInputStream.read(buf, 0, 4069)) != -1 ) {
						if (cancelled) {
							success = false;
							break;
						}
						
						outputStream.write(buf, 0, len);
					}
					outputStream.flush();
					outputStream.close();
					outputStream = null;
				}
				
				if (!success) {
					break;
				}
			}
			
			if (!success) {
				FileUtil.delete(targetDir);
			} else {
				SharedPreferences.Editor editor = pref.edit();
				// Storing the version makes later calls keep files that already exist.
				editor.putString("cardviewer_style_version", "1.4");
				editor.commit();
			}
			
        } catch (Exception e) {
        	e.printStackTrace();
        	success = false;
        	FileUtil.delete(targetDir);
        } finally {
			try {
				if (outputStream != null) outputStream.close();
				zipInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        return success;
	}
}
