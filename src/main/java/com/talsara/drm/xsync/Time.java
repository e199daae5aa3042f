/*
 * Wraps a native date-time record whose year, month, day, hour, minute and second fields are read
 * and written one at a time through native accessors. The public constructor allocates and owns
 * the record, and delete() frees it at most once.
 */
package com.talsara.drm.xsync;

public class Time {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected Time(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public Time() {
		this(xsyncmoduleJNI.new_Time(), true);
	}

	protected static long getCPtr(Time time) {
		return (time == null) ? 0 : time.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				xsyncmoduleJNI.delete_Time(swigCPtr);
			}
			// Zeroing the pointer makes later getters and setters pass 0 to the native side.
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public int getDay() {
		return xsyncmoduleJNI.Time_day_get(swigCPtr, this);
	}

	public int getHour() {
		return xsyncmoduleJNI.Time_hour_get(swigCPtr, this);
	}

	public int getMinute() {
		return xsyncmoduleJNI.Time_minute_get(swigCPtr, this);
	}

	public int getMonth() {
		return xsyncmoduleJNI.Time_month_get(swigCPtr, this);
	}

	public int getSec() {
		return xsyncmoduleJNI.Time_sec_get(swigCPtr, this);
	}

	public int getYear() {
		return xsyncmoduleJNI.Time_year_get(swigCPtr, this);
	}

	public void setDay(int day) {
		// Values go straight to the native field with no range check in Java, so any int, such as
		// 32 for the day, is accepted here.
		xsyncmoduleJNI.Time_day_set(swigCPtr, this, day);
	}

	public void setHour(int hour) {
		xsyncmoduleJNI.Time_hour_set(swigCPtr, this, hour);
	}

	public void setMinute(int minute) {
		xsyncmoduleJNI.Time_minute_set(swigCPtr, this, minute);
	}

	public void setMonth(int month) {
		xsyncmoduleJNI.Time_month_set(swigCPtr, this, month);
	}

	public void setSec(int sec) {
		xsyncmoduleJNI.Time_sec_set(swigCPtr, this, sec);
	}

	public void setYear(int year) {
		xsyncmoduleJNI.Time_year_set(swigCPtr, this, year);
	}
}
