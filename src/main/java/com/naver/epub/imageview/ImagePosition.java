package com.naver.epub.imageview;

/**
 * 이미지 터치 포인트
 * 
 */
public interface ImagePosition
{
	/**
	 * touch 포지션에 이미지를 클릭하였는지 판단시 사용.
	 * @param x x좌표
	 * @param y y좌표
	 * @return 이미지가 터치포인트를 포함하고 있으면 true, 아니면 그반대
	 */
	public boolean containsPoint(float x, float y);
}
