/*
 * Helper that another parser drives with hash tag events. onElementStart creates a fresh builder,
 * and onElementEnd fills in seq and name from tags 5831 and 5832. Closing 5830 builds the detail
 * and passes it to the OtherDelegaterSetterable given at construction. The returned boolean tells
 * the caller whether the tag was consumed.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.HashTagDetail;

public class HashTagParsingDelegater<T extends HashTagDetail> {

	private OtherDelegaterSetterable<T> result;
	private HashTagDetail.Builder hashTageDatailBuilder;

	public HashTagParsingDelegater(OtherDelegaterSetterable<T> result) {
		this.result = result;
	}

	/**
	 * Must precede the end events; until it runs every tag returns false.
	 */
	public void onElementStart() {
		hashTageDatailBuilder = new HashTagDetail.Builder();
	}

	public boolean onElementEnd(int tag, String value, String path) {
		// Starts true, and each case that cannot use its value sets it false.
		boolean processed = true;

		switch (tag) {
		case 5830:
			if (hashTageDatailBuilder != null) {
				result.setResult((T) hashTageDatailBuilder.build());
				// Cleared so a repeated 5830 end without a new start returns false instead of
				// building again.
				hashTageDatailBuilder = null;
			} else {
				processed = false;
			}
			break;
		case 5831:
			if (hashTageDatailBuilder != null) {
				try {
					hashTageDatailBuilder.setSeq(Integer.parseInt(value));
				} catch (NumberFormatException e) {
					// A bad number reports the tag as not consumed, letting the caller handle it.
					processed = false;
					e.printStackTrace();
				}
			} else {
				processed = false;
			}
			break;
		case 5832:
			if (hashTageDatailBuilder != null)
				hashTageDatailBuilder.setName(value);
			else
				processed = false;
			break;
		default:
			processed = false;
			break;
		}

		return processed;
	}
}
