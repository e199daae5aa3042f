/*
 * Extracts ZIP archives into a directory, either the bundled style archive from the app assets or
 * an archive file on disk that reports progress. Both unzip variants walk entries in order,
 * resolve each target through newEntryFile, copy file data in BUFFER_SIZE chunks and stop once the
 * static cancel flag is set. The listener and cancel flag are static, so every call shares them.
 * On failure each variant deletes its output path, and the file variant on success replaces the
 * source archive.
 */
package com.nhn.android.nbooks.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * 
 * [ 압축 풀기 용 유틸 ]
 */
public class ZIPUtil {

	public static final String EXTENSION_ZIP = ".zip";
	public static final String FILENAME_ASSET_STYLE = "style";
	
	/** 작업 취소 여부 */
	private static volatile boolean isCanceled = false;
	
	/**
	 * Called on every entry by unzip(String, String) without a null check, so it must be set
	 * before that call.
	 */
	private static IUnzipListener unzipListener;
	public interface IUnzipListener {
		public void onUnzipProgress(int progress);
	}

	private static final String TAG = ZIPUtil.class.getSimpleName();
	
	/**
	 * Used both as the read chunk length and as the output buffer size.
	 */
	private static final int BUFFER_SIZE = 4069;	

	public static void setUnzipListener(IUnzipListener listener) {
		unzipListener = listener;
	}
	
	/**
	 * Nothing in this class clears the flag, so reset it to false before a new extraction or the
	 * next call stops at its first entry.
	 */
	public static void setIsCanceled(boolean isCanceled) {
		ZIPUtil.isCanceled = isCanceled;
	}

	/**
	 * card viewer style 파일을 assets 폴더로 부터 압축 풉니다.
	 */
	public static boolean checkStyle(String downloadPath) {
		boolean result = false;
		try {
			// Opens style.zip from the assets and extracts it into downloadPath/style; any
			// exception leaves the result false.
			InputStream inputStream = NaverBooksApplication.getContext().getAssets().open(FILENAME_ASSET_STYLE + ZIPUtil.EXTENSION_ZIP);
			File downloadStyleFile =  new File(downloadPath + File.separator + FILENAME_ASSET_STYLE);					
			result = unzip(inputStream, downloadStyleFile.getAbsolutePath());
		} catch (IOException ie) {
			ie.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 스트림으로부터 압축을 풉니다.
	 * 
	 * @param src
	 *            압축파일 스트림
	 * @param dest
	 *            압축을 풀 위치.
	 * @return 성공 여부
	 */
	public static boolean unzip(InputStream src, String dest) {
		boolean result = false;
		boolean isSuccess = true;

		SharedPreferences prefs = NaverBooksApplication.getContext().getSharedPreferences("viewer_configuration", Context.MODE_PRIVATE);
		String appStyleVersion = prefs.getString("cardviewer_style_version", null);
		String viewerStyleVersion =   "1.4";
		boolean updateStyle = false;

		// A missing stored version or one other than 1.4 forces existing style files to be
		// replaced.
		if(TextUtils.isEmpty(appStyleVersion) || !TextUtils.equals(appStyleVersion, viewerStyleVersion)) {
			updateStyle = true;
		}
		
		File downloadFile = null;
		BufferedOutputStream outputStream = null;
		ZipInputStream zipInputStream = null;

		downloadFile = new File(dest);
		zipInputStream = new ZipInputStream(new BufferedInputStream(src));
		try {
			ZipEntry entry = null;
			while ((entry = zipInputStream.getNextEntry()) != null) {
				
				if(isCanceled) {
					isSuccess = false;
					break;
				}
				
				String entryName = entry.getName();
				File outputFile = newEntryFile(dest, entryName);
				// 해당 파일이 이미 있는 경우 스타일 갱신 시 삭제, 아니면 SKIP
				if (outputFile.exists()) {
					// With a changed version the existing file is deleted and rewritten; otherwise
					// the entry is skipped, so an unchanged version only fills in missing files.
					if(updateStyle) {
						FileUtil.deleteFile(outputFile);
					} else {
						continue;
					}
				}
				
				
				if (entry.isDirectory()) {
					if (!outputFile.mkdirs()) {
						isSuccess = false;
						break;
					}
				} else {
					byte[] buffer = new byte[BUFFER_SIZE];
					outputStream = new BufferedOutputStream(new FileOutputStream(outputFile), BUFFER_SIZE);

					int size = 0;
					while ((size = zipInputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
						// Cancel is checked per chunk; the partly written file is closed, and the
						// finally block then deletes the whole dest directory.
						if(isCanceled) {
							isSuccess = false;
							break;
						}
						outputStream.write(buffer, 0, size);
					}

					outputStream.flush();
					outputStream.close();
					outputStream = null;
				}

				if(!isSuccess) break;
			}

			if (isSuccess) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The version is stored only after a full pass, while a failure or cancel removes dest
			// so the next call extracts again.
			if(result) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("cardviewer_style_version", viewerStyleVersion);
				editor.commit();
				
			} else {
				if (downloadFile != null) {
					FileUtil.deleteFile(downloadFile);
				}
			}
			
			try {
				if (outputStream != null) {
					outputStream.close();
				}

				if (zipInputStream != null) {
					zipInputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return result;
	}

	/**
	 * 새 파일로 압축을 푼 뒤 원본 압축 파일을 대체한다.
	 * 
	 * @param src
	 *            압축파일
	 * @param dest
	 *            압축을 풀 위치.
	 * @return 성공 여부
	 */
	public static boolean unzip(String src, String dest) {

		boolean result = false;
		boolean isSuccess = true;

		File sourceFile = null;
		File downloadFile = null;
		BufferedOutputStream outputStream = null;
		ZipInputStream zipInputStream = null;

		int completCount = 0;
		int allCount = 0;

		try {
			zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(src)));

			sourceFile = new File(src);
			// Opens the archive a second time as a ZipFile only to learn the entry count for
			// percentages.
			allCount = getAllCount(sourceFile);
			
			ZipEntry entry = null;
			while ((entry = zipInputStream.getNextEntry()) != null) {
				
				if(isCanceled) {
					isSuccess = false;
					break;
				}
				
				String entryName = entry.getName();
				File unZipFile = newEntryFile(dest, entryName);
				// Keeps the path of the first entry's output; that path later replaces the source
				// archive, and it is the one deleted on failure.
				if(downloadFile == null) {
					downloadFile = new File(unZipFile.getAbsolutePath());
				}
				
                // 해당 파일이 이미 등록 되어 있는 경우 SKIP
                if (unZipFile.exists()) {
                           completCount++;
                           // Skipped entries still count, e.g. the 3rd of 12 entries reports 3 *
                           // 100 / 12 = 25.
                           int progress = (completCount * 100 / allCount);
                           unzipListener.onUnzipProgress(progress);     //파일 존재 하더라도 progress는 변경되어야 한다.
                           continue;
                }
                
                if (entry.isDirectory()) {
                    if (!unZipFile.mkdirs()) {
                           isSuccess = false;
                           break;
                    }
			}else {
					byte[] buffer = new byte[BUFFER_SIZE];
					outputStream = new BufferedOutputStream(new FileOutputStream(unZipFile), BUFFER_SIZE);
	
					int size = 0;
					while ((size = zipInputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {

						if(isCanceled) {
							isSuccess = false;
							break;
						}
						
						outputStream.write(buffer, 0, size);
										
					}
	
					outputStream.flush();
					outputStream.close();
					outputStream = null;
				}

				completCount++;
				int progress = (completCount * 100 / allCount);

				unzipListener.onUnzipProgress(progress);

				if(!isSuccess) break;
			}

			// The source archive is deleted before the rename is tried; if the rename then fails,
			// result stays false and the first entry's output is deleted.
			if(isSuccess && sourceFile.delete()) {
				// 원본 삭제에 성공한 경우에만 rename 한다
				if(downloadFile.renameTo(sourceFile)) {
					result = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(!result) {
				if (downloadFile != null) {
					FileUtil.deleteFile(downloadFile);
				}
			}
			
			try {
				if (outputStream != null) {
					outputStream.close();
				}

				if (zipInputStream != null) {
					zipInputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return result;
	}
	
	private static File newEntryFile(String dest, String entryName) throws IOException {
		File file = new File(dest + File.separator + entryName);
		String basePath = new File(dest + File.separator).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		String filePath = file.getCanonicalPath();
		// Comparing canonical paths catches entries such as ../c, which under dest /a/b resolves
		// to /a/c without the /a/b/ prefix; the IOException makes the calling unzip return false.
		if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target dir: " + entryName);
		}
		return file;
	}

	private static int getAllCount(File file) throws IllegalStateException, IOException, ZipException {
		ZipFile zipFile = new ZipFile(file);
		try {
			// Counts every entry, directories included, which matches completCount counting each
			// entry once.
			return zipFile.size();
		} finally {
			zipFile.close();
		}
	}
}
