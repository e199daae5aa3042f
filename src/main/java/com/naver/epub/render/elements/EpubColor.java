package com.naver.epub.render.elements;

import android.graphics.Color;

/**
 * Managing colors of the books
 *
 */
public class EpubColor {
	
	private int red;
	private int green;
	private int blue;
	
	private boolean original;
	
	private int originalRed;
	private int originalGreen;
	private int originalBlue;

	/**
	 * Default constructor
	 * @param red
	 * @param green
	 * @param blue
	 * @param original
	 */
	public EpubColor(int red, int green, int blue, boolean original) {
		// Original components start at 0 and stay 0 when original is true; otherwise they become
		// 255, 255, 255.
		this(0, 0, 0, red, green, blue);
		this.original = original;
		if (!original) {
			originalRed = 255;
			originalGreen = 255;
			originalBlue = 255;
		}
	}
	
	/**
	 * Advanced Constructor
	 * @param originalRed
	 * @param originalGreen
	 * @param originalBlue
	 * @param red
	 * @param green
	 * @param blue
	 */
	public EpubColor(int originalRed, int originalGreen, int originalBlue,
			int red, int green, int blue) {
		this.setValues(originalRed, originalGreen, originalBlue, red, green, blue);
	}
	
	
	/**
	 * Return RGB composite integer
	 * @return
	 */
	public int getColor() {
		// Components are expected in 0..255; the result is fully opaque.
		return Color.rgb(this.red, this.green, this.blue);
	}
	
	
	/**
	 * Returns RGB color values of original colors
	 * @return
	 */
	public int getOriginalColor() {
		return Color.rgb(this.originalRed, this.originalGreen, this.originalBlue);
	}
	
	/**
	 * Returns "ORIGINAL" when the original flag is set, otherwise the original color components
	 * @return
	 */
	public String describe() {
		// The original flag is set only by the four-argument constructor and setOriginal;
		// setValues leaves it alone.
		if (this.original) {
			return "ORIGINAL";
		}
		return this.originalRed + ", " + this.originalGreen + ", " + this.originalBlue;
	}
	
	/**
	 * Return this color's RGB values
	 * @return
	 */
	public String toRgbString() {
		return red + ", " + green + ", " + blue;
	}
	
	/**
	 * Set the values equal to the params
	 * @param originalRed
	 * @param originalGreen
	 * @param originalBlue
	 * @param red
	 * @param green
	 * @param blue
	 */
	public void setValues(int originalRed, int originalGreen, int originalBlue,
			int red, int green, int blue) {
		this.originalRed = originalRed;
		this.originalGreen = originalGreen;
		this.originalBlue = originalBlue;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
	
	/**
	 * Set this object original field equal to param
	 * @param original
	 */
	public void setOriginal(boolean original) {
		this.original = original;
	}
}
