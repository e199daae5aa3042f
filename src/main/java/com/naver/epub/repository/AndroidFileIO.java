/*
 * Maps relative file names onto an "epub" folder under the app's private files directory and opens
 * packaged assets through the context. openInput and openOutput resolve names through getRootPath,
 * which creates the folder if it is absent, so the folder exists before any stream is opened.
 */
package com.naver.epub.repository;

import android.content.Context;

import com.naver.epub.utils.FilePathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Android implementation of {@link DeviceFileIO} for low-level file input/output operations.
 * 
 */
public class AndroidFileIO implements DeviceFileIO {

	private Context c;

	public AndroidFileIO(Context c) {
		super();
		this.c = c;
	}

	@Override
	public String getRootPath() {

		File f = new File(FilePathUtils.combinePath(c.getFilesDir().getPath(), "epub"));
		if (!f.exists()) {
			f.mkdirs();
		}

		return f.getPath();
	}

	@Override
	public InputStream openInput(String fileName) throws FileNotFoundException {
		return new FileInputStream(new File(FilePathUtils.combinePath(getRootPath(), fileName)));
	}

	@Override
	public OutputStream openOutput(String fileName) throws FileNotFoundException 
	{
		return new FileOutputStream(new File(FilePathUtils.combinePath(getRootPath(), fileName)));
	}

	@Override
	public InputStream openStream(String fileName) throws IOException
	{
		// Reads from the app's packaged assets, not from the epub folder.
		return c.getAssets().open(fileName);
	}

	/**
	 * Same "epub" folder name under getFilesDir, built with File(parent, child) and returned as a
	 * File rather than a path string.
	 */
	public File getEpubDirectory() {
		File f = new File(c.getFilesDir(), "epub");
		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}

}
