/*
 * Wraps a file path and reads its DRM header on demand, building a new DRMHeader from the absolute
 * path on every call.
 */
package com.dalrinex.m.drm;

import com.dalrinex.m.dcf.NotDRMFileException;

import java.io.File;
import java.io.IOException;

public class DRMFile
{
	private File mFile;

	public DRMFile(String strFilePath)
	{
		mFile = null;
		mFile = new File(strFilePath);
	}
	
	public DRMFile(File file)
	{
		mFile = null;
		mFile = file;
	}
	
	public String getAbsoluteFileName()
	{
		return this.mFile.getAbsolutePath();
	}
	
	public final DRMHeader getDRMHeader() throws DRMFileInitializeException, NotDRMFileException, IOException, RevokedDRMFileException
	{
		return new DRMHeader(mFile.getAbsolutePath());
	}

	public String getFileName()
	{
		return this.mFile.getName();
	}
	
	/**
	 * Counts the file as DRM format unless building the header throws NotDRMFileException; an
	 * initialization failure or a revoked file still counts, and an IOException propagates.
	 */
	public boolean isDRMFormat() throws IOException
	{	
		try
		{
			new DRMHeader(mFile.getAbsolutePath());
		}
		catch (DRMFileInitializeException e)
		{
			// 초기화 오류 발생 시 true 로 처리.
			return true;
		}
		catch (NotDRMFileException e)
		{
			return false;
		}
		catch (RevokedDRMFileException e)
		{
			// 폐기된 파일도 true 로 처리.
			return true;
		}
		
		return true;
	}
}
