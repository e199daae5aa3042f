package com.naver.epub.render.elements;

/**
 * Helper class describing simple point on 2D coordinate system
 *
 */
public class CustomPoint {
	
	private float x;
	private float y;
	
	public CustomPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public CustomPoint(CustomPoint anotherPoint) {
		this.x = anotherPoint.x;
		this.y = anotherPoint.y;
	}

	public CustomPoint() {
		this(0f, 0f);
	}
	
	/**
	 * Copies the coordinates of this point into the passed point
	 * @param point
	 */
	public void copyTo(CustomPoint point) {
		point.setX(x);
		point.setY(y);
	}
	
	/**
	 * modifies current X alone
	 * @param delta
	 */
	public void subtractX(float delta) {
		x -= delta;
	}
	
	/**
	 * modifies current Y alone
	 * @param delta
	 */
	public void subtractY(float delta) {
		y -= delta;
	}
	
	/**
	 * Subtract passed point X coordinate from current point X
	 * @param point
	 * @return
	 */
	public float diffX(CustomPoint point) {
		return x - point.getX();
	}
	
	/**
	 * Subtract passed point Y coordinate from current point Y
	 * @param point
	 * @return
	 */
	public float diffY(CustomPoint point) {
		return y - point.getY();
	}
	
	/**
	 * Coordinates are compared with exact float equality, so points differing only by rounding are
	 * unequal, and a NaN coordinate never matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CustomPoint) {
			CustomPoint point = (CustomPoint) obj;
			return point.getX() == x && point.getY() == y;
		}
		return false;
	}
	
	/**
	 * @return the distance from current point to the passed point
	 */
	public float distance(CustomPoint point) {
		float dx = x - point.getX();
		float dy = y - point.getY();
		// Example: from (0, 0) to (3, 4) gives 5.
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
	
	/**
	 * A scalar product of given point
	 * @param point
	 * @return
	 */
	public float dot(CustomPoint point) {
		return point.getX() * x + point.getY() * y;
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	/**
	 * Decrease current X
	 * @param delta
	 */
	public void reduceX(float delta) {
		x -= delta;
	}
	
	/**
	 * Increase current Y
	 * @param delta
	 */
	public void increaseY(float delta) {
		y += delta;
	}
	
	/**
	 * Returns a new point; this point keeps its coordinates, as do minus and plus.
	 */
	public CustomPoint scale(float value) {
		CustomPoint result = new CustomPoint(x * value, y * value);
		return result;
	}
	
	/**
	 * Also true when both X values are equal.
	 */
	public boolean isLeftOf(CustomPoint point) {
		return x <= point.getX();
	}
	
	/**
	 * Return a new object with X and Y divided by the length of this point
	 * length = sqrt(this.dot(this))
	 * @return
	 */
	public CustomPoint normalize() {
		// A zero-length point divides by zero and yields NaN coordinates. Example: (3, 4) has
		// length 5 and normalizes to (0.6, 0.8).
		float scaleFactor = (float) Math.sqrt(this.dot(this));
		CustomPoint result = new CustomPoint(x / scaleFactor, y / scaleFactor);
		return result;
	}
	
	public void setX(float x) {
		this.x = x;
	}
	
	public void setY(float y) {
		this.y = y;
	}
	
	/**
	 * Subtract a given point from this point
	 * @param point
	 * @return
	 */
	public CustomPoint minus(CustomPoint point) {
		return new CustomPoint(x - point.getX(), y - point.getY());
	}
	
	/**
	 * Add a given point to this point
	 * @param point
	 * @return
	 */
	public CustomPoint plus(CustomPoint point) {
		return new CustomPoint(x + point.getX(), y + point.getY());
	}

	@Override
	public String toString() {
		return "x is " + x + ", y is" + y;
	}
}
