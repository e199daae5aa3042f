/*
 * Maps the native state to Running (0) and Stopped (1). Both are numbered from the counter because
 * neither constant gives a value.
 */
package com.talsara.drm.xsync;

public enum State {
	Running,
	Stopped;

	private final int swigValue;

	private State() {
		swigValue = SwigNext.next++;
	}

	private State(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private State(State swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public static State swigToEnum(int value) {
		State[] swigValues = State.class.getEnumConstants();
		// Values 0 and 1 hit this direct index; any other value falls through the scan and throws.
		if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
			return swigValues[value];
		}
		for (State swigEnum : swigValues) {
			if (swigEnum.swigValue == value) {
				return swigEnum;
			}
		}
		throw new IllegalArgumentException("No enum " + State.class + " with value " + value);
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
