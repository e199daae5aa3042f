package com.dalrinex.m.policy;

import com.dalrinex.m.util.Base64;

import java.io.IOException;
import java.io.Serializable;

public class Watermark implements Serializable
{
	/**
	 * Changing this breaks deserialization of previously serialized instances.
	 */
	private static final long serialVersionUID = 12L;

	/**워터마크 위치 설정 값들로서 top : 상단, center : 중앙, bottom : 하단을 가진다.*/
	public static final String STRING_POSITION_TOP = "top";
	/**워터마크 위치 설정 값들로서 top : 상단, center : 중앙, bottom : 하단을 가진다.*/
	public static final String STRING_POSITION_CENTER = "center";
	/**워터마크 위치 설정 값들로서 top : 상단, center : 중앙, bottom : 하단을 가진다.*/
	public static final String STRING_POSITION_BOTTOM = "bottom";
	/**워터마크 정렬 설정 값들로서 left : 왼쪽 정렬, center : 중앙 정렬, right : 오른쪽 정렬을 가진다.*/
	public static final String STRING_ALIGN_LEFT ="left";
	/**워터마크 정렬 설정 값들로서 left : 왼쪽 정렬, center : 중앙 정렬, right : 오른쪽 정렬을 가진다.*/
	public static final String STRING_ALIGN_CENTER ="center";
	/**워터마크 정렬 설정 값들로서 left : 왼쪽 정렬, center : 중앙 정렬, right : 오른쪽 정렬을 가진다.*/
	public static final String STRING_ALIGN_RIGHT ="right";

	/**워터마크 Align 설정 값 리턴 (왼쪽,중앙,오른쪽)*/
	public static final int ALIGN_LEFT = 0;
	/**워터마크 Align 설정 값 리턴 (왼쪽,중앙,오른쪽)*/
	public static final int ALIGN_CENTER = 1;
	/**워터마크 Align 설정 값 리턴 (왼쪽,중앙,오른쪽)*/
	public static final int ALIGN_RIGHT = 2;
	/**워터마크 Position 설정 값 리턴 (상,중앙,하)*/
	public static final int POSITION_TOP = 0;
	/**워터마크 Position 설정 값 리턴 (상,중앙,하)*/
	public static final int POSITION_CENTER = 1;
	/**워터마크 Position 설정 값 리턴 (상,중앙,하)*/
	public static final int POSITION_BOTTOM = 2;

	public static final String WATERMARK_USER_ID = "#USER_ID";
	public static final String WATERMARK_USER_NAME = "#USER_NAME";
	public static final String WATERMARK_DEPT_NAME = "#DEPT_NAME";
	public static final String WATERMARK_USER_EMAIL = "#USER_EMAIL";
	public static final String WATERMARK_CUR_TIME = "#CUR_TIME";
	public static final String WATERMARK_CUR_FILENAME = "#CUR_FILENAME";
	public static final String WATERMARK_ORIGIN_FILENAME = "#ORIGIN_FILENAME";

	private String mType;
	private String mPosition;
	private String mAlign;
	private int mTransparency;
	private String mImageType;
	private String mWatermarkText;
	private String mDigestAlgorithm;
	private byte[] mDigestValue;
	private byte[] mWatermarkImage;
	private String mBase64WatermarkImage;
	private float mImageScale = (float) 2.0;
	private int mFontSize = 24;

	public void setType(String type)
	{
		this.mType = type;
	}

	public void setPosition(String pos)
	{
		this.mPosition = pos;
	}

	public void setAlign(String align)
	{
		this.mAlign = align;
	}

	public void setTransparency(int transparency)
	{
		this.mTransparency = transparency;
	}

	public void setImageType(String imageType)
	{
		this.mImageType = imageType;
	}

	public void setWatermarkText(String watermarkText)
	{
		this.mWatermarkText = watermarkText;
	}

	public void setDigestAlgorithm(String digestAlgorithm)
	{
		this.mDigestAlgorithm = digestAlgorithm;
	}

	/**
	 * The caller's array is copied, so later changes to it do not affect this object. A null
	 * argument throws NullPointerException.
	 */
	public void setDigestValue(byte[] digestValue)
	{
		int digestSize = digestValue.length;
		mDigestValue = new byte[digestSize];
		for (int i = 0; i < digestSize; i++)
			mDigestValue[i] = digestValue[i];
	}

	public void setImageData(byte[] watermarkImage)
	{
		int len = watermarkImage.length;
		mWatermarkImage = new byte[len];
		for (int i = 0; i < len; i++)
			mWatermarkImage[i] = watermarkImage[i];
	}

	/**
	 * 워터마크 이미지를 Base64로 인코딩한 데이터를 기존 데이터 뒤에 이어 붙인다.
	 * @param image Base64로 인코딩된 워터마크 데이타
	 */
	public void setImageData(String image)
	{
		// Base64 text may arrive in chunks, which are concatenated in call order and never reset.
		if(mBase64WatermarkImage == null){
			mBase64WatermarkImage = image;
		} else {
			mBase64WatermarkImage += image;
		}
	}

	public void setSize(int size)
	{
		// setType must be called first; with mType still null the size is taken as a font size.
		// For images the size is a percentage: 150 gives scale 1.5.
		if ("image".equalsIgnoreCase(mType)) {
			mImageScale = (float) size/100;
		}
		else
			mFontSize = size;
	}

	public int getAlign()
	{
		// Any value other than "left" or "center" maps to right. A null alignment throws
		// NullPointerException.
		return (mAlign.equalsIgnoreCase("left") ? ALIGN_LEFT : mAlign.equalsIgnoreCase("center")? ALIGN_CENTER : ALIGN_RIGHT);
	}

	public String getAlignString()
	{
		return mAlign;
	}

	public String getDigestAlgorithm()
	{
		return mDigestAlgorithm;
	}

	public byte[] getDigestValue()
	{
		if (mDigestValue != null)
			return mDigestValue.clone();
		return null;
	}

	public int getFontSize()
	{
		return mFontSize;
	}

	/**
	 * Raw bytes take precedence over the Base64 text. The decoded result is cached, and copies are
	 * returned so callers cannot alter it.
	 */
	public byte[] getImageData()
	{
		if (mWatermarkImage != null)
			return mWatermarkImage.clone();
		try
		{
			mWatermarkImage = Base64.decode(mBase64WatermarkImage);
		}
		catch (IOException e)
		{
			// A failed decode leaves the cache empty, so the next call decodes again.
			return null;
		}
		return mWatermarkImage.clone();
	}

	public float getImageScale()
	{
		return mImageScale;
	}

	public String getImageType()
	{
		return mImageType;
	}

	public int getPosition()
	{
		// Any value other than "top" or "center" maps to bottom.
		return (mPosition.equalsIgnoreCase("top") ? POSITION_TOP : mPosition.equalsIgnoreCase("center")? POSITION_CENTER : POSITION_BOTTOM);
	}

	public int getTransparency()
	{
		// Converts a 0–100 percentage to 0–255 with integer division: 50 gives 127 and 100 gives
		// 255. Values outside that range are not clamped.
		return (mTransparency * 255) / 100;
	}

	public String getType()
	{
		return mType;
	}

	public String getWatermarkText()
	{
		return mWatermarkText;
	}

	@Override
	public String toString()
	{
		return "Watermark \n[mType=" + mType + ", mPosition=" + mPosition + ", mAlign=" + mAlign + ", mTransparency="
			+ mTransparency + ", mImageType=" + mImageType + ", mWatermarkText=" + mWatermarkText + ", mDigestAlgorithm="
			+ mDigestAlgorithm + ", mDigestValue=..., mWatermarkImage=..." + ", mBase64WatermarkImage=" + mBase64WatermarkImage
			+ ", mImageScale=" + mImageScale + ", mFontSize=" + mFontSize + "]";
	}
}
