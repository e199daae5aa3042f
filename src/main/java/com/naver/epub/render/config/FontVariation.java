package com.naver.epub.render.config;

import com.naver.epub.touch.PageZoomSetter;

/**
 * Abstraction of font variation levels, calculate value for zoom
 *
 */
public class FontVariation {
	
	private float[] levels;
	private float defaultValue;
	
	private float currentValue;
	
	/**
	 * Default constructor
	 */
	public FontVariation() {
		this(new float[] { 0.9f, 1.0f, 1.1f, 1.3f, 1.5f, 1.7f, 1.9f }, 1.1f);
	}
	
	/**
	 * Set all font levels of the epub
	 * @param levels
	 * @param defaultValue
	 */
	public FontVariation(float[] levels, float defaultValue) {
		// The array is kept as passed, not copied, so later changes to it change snapping.
		this.levels = levels;
		this.defaultValue = defaultValue;
		currentValue = defaultValue;
	}
	
	/**
	 * Snaps the value to a level and passes that level to the zoom setter.
	 * @param value
	 * @param zoomSetter
	 */
	public void applyZoom(float value, PageZoomSetter zoomSetter) {
		// currentValue is left unchanged here; only setCurrentValue changes it.
		zoomSetter.setZoom(snapToLevel(value));
	}
	
	/**
	 * Pick the snapshot level value
	 * @param value
	 * @return
	 */
	public float snapToLevel(float value) {
		// levels must be non-empty and sorted ascending for the clamping and binary search below;
		// values outside the range snap to the nearer end level.
		float result = 1f;
		float lastSnappedValue = levels[0];
		if (value < levels[0]) {
			lastSnappedValue = levels[0];
		} else if (value > levels[levels.length - 1]) {
			lastSnappedValue = levels[levels.length - 1];
		} else {
			// do a binary search for the value
			int floor = 0;
			int ceiling = levels.length - 1;
			while (floor <= ceiling) {
				int midIndex = (floor + ceiling) / 2;
				float midValue = levels[midIndex];
				if (midValue < value) {
					floor = midIndex + 1;
				} else if (midValue > value) {
					ceiling = midIndex - 1;
				} else {
					result = midValue;
					lastSnappedValue = result;
					return result;
				}
			}
			// floor now points to the level above the value, ceiling to the level below it
			// on equal distance the lower level is picked
			float scaledValue = 100 * value;
			// Distances are truncated to whole hundredths, so gaps less than 0.01 apart count as
			// equal and the lower level wins. Example: 1.25 between 1.1 and 1.3 gives about 5
			// versus 15, so 1.3 is picked.
			if (Math.abs((int) (scaledValue - levels[floor] * 100)) < Math.abs((int) (levels[ceiling] * 100 - scaledValue))) {
				lastSnappedValue = levels[floor];
			} else {
				lastSnappedValue = levels[ceiling];
			}
		}
		return lastSnappedValue;
	}

	/**
	 * Returns current value.
	 * @return
	 */
	public float getCurrentValue() {
		return currentValue;
	}
	
	/**
	 * Returns default value.
	 * @return
	 */
	public float getDefaultValue() {
		return defaultValue;
	}
	
	/**
	 * Returns max value of levels.
	 * @return
	 */
	public float getMaxLevel() {
		return levels[levels.length - 1 ];
	}
	
	/**
	 * Returns min value of levels.
	 * @return
	 */
	public float getMinLevel() {
		return levels[0];
	}
	
	/**
	 * Set current value.
	 * @param currentValue
	 */
	public void setCurrentValue(float currentValue) {
		this.currentValue = currentValue;
	}
}
