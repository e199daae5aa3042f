/*
 * Carries two separately typed entry lists alongside four header values: lastUpdate, total, start
 * and display. The Builder fills each list on demand through addEntry1 and addEntry2, so a list
 * stays null if its adder was never called. build passes both lists to the new object as they are.
 * toString prints the header values, then every entry of the first list followed by every entry of
 * the second.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

/**
 * 
 * 서로 다른 Entry의 List를 담고 있는 VO
 * 
 */
public class DoubleEntryList<T1, T2> {
	public final String lastUpdate;
	public final int total;
	public final int start;
	public final int display;
	public final ArrayList<T1> entries1;
	public final ArrayList<T2> entries2;

	private DoubleEntryList(Builder<T1, T2> builder) {
		this.lastUpdate = builder.lastUpdate;
		this.total = builder.total;
		this.start = builder.start;
		this.display = builder.display;
		this.entries1 = builder.entries1;
		this.entries2 = builder.entries2;
	}

	public static class Builder<T1, T2> {
		private String lastUpdate;
		private int total;
		private int start;
		private int display;
		private ArrayList<T1> entries1;
		private ArrayList<T2> entries2;

		public Builder<T1, T2> setLastUpdate(String lastUpdate) {
			this.lastUpdate = lastUpdate;
			return this;
		}

		public Builder<T1, T2> setTotal(int total) {
			this.total = total;
			return this;
		}

		public Builder<T1, T2> setStart(int start) {
			this.start = start;
			return this;
		}

		public Builder<T1, T2> setDisplay(int display) {
			this.display = display;
			return this;
		}

		/**
		 * The first call creates the list. Entries keep their insertion order, and nothing keeps
		 * the two lists the same length.
		 */
		public Builder<T1, T2> addEntry1(T1 item1) {
			if (entries1 == null) {
				entries1 = new ArrayList<T1>();
			}

			entries1.add(item1);

			return this;
		}

		public Builder<T1, T2> addEntry2(T2 item2) {
			if (entries2 == null) {
				entries2 = new ArrayList<T2>();
			}

			entries2.add(item2);

			return this;
		}

		public DoubleEntryList<T1, T2> build() {
			return new DoubleEntryList<T1, T2>(this);
		}
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("+++++++++++++ Double Entry List +++++++++++++");

		stringBuilder.append("\nlastUpdate : " + lastUpdate);
		stringBuilder.append("\ntotal : " + total);
		stringBuilder.append("\nstart : " + start);
		stringBuilder.append("\ndisplay : " + display);

		if (entries1 != null) {
			for (T1 item : entries1) {
				// Each item's toString is called directly, so entries must be non-null for this
				// method to complete.
				stringBuilder.append("\n" + item.toString());
			}
		}

		if (entries2 != null) {
			for (T2 item : entries2) {
				stringBuilder.append("\n" + item.toString());
			}
		}
		
		return stringBuilder.toString();
	}
}
