/*
 * Holds one page of a list response whose items come in up to eight separately typed groups, along
 * with paging counts and a last-update string. A caller fills a Builder: it sets the counts with
 * the setters, appends each item to its group through the matching addEntry method, and then calls
 * build to copy everything into public final fields. A group that never received an item stays
 * null rather than empty. Readers, toString included, must therefore check each group for null
 * before iterating.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

/**
 * The type parameters T1 to T8 are independent: entriesN holds only items of type TN, and any
 * group may be left unused.
 */
public class CategoryEntryList<T1, T2, T3, T4, T5, T6, T7, T8> {
	public final String lastUpdate;
	public final int total;
	public final int start;
	public final int display;
	public final ArrayList<T1> entries1;
	public final ArrayList<T2> entries2;
	public final ArrayList<T3> entries3;
	public final ArrayList<T4> entries4;
	public final ArrayList<T5> entries5;
	public final ArrayList<T6> entries6;
	public final ArrayList<T7> entries7;
	public final ArrayList<T8> entries8;
	
	/**
	 * Copies references, not contents. Each entries list is the builder's own ArrayList, so an
	 * addEntry call on the same builder after build also shows up in this object's list.
	 */
	private CategoryEntryList(Builder<T1, T2, T3, T4, T5, T6, T7, T8> builder) {
		this.lastUpdate = builder.lastUpdate;
		this.total = builder.total;
		this.start = builder.start;
		this.display = builder.display;
		this.entries1 = builder.entries1;
		this.entries2 = builder.entries2;
		this.entries3 = builder.entries3;
		this.entries4 = builder.entries4;
		this.entries5 = builder.entries5;
		this.entries6 = builder.entries6;
		this.entries7 = builder.entries7;
		this.entries8 = builder.entries8;
	}
	
	/**
	 * Writes a header, then the four scalar fields, then one line per item, walking the groups
	 * from 1 to 8 and skipping null groups. For example, with entries1 holding items A and B and
	 * every other group null, the result is the header, four field lines, then A's text and B's
	 * text on their own lines.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("+++++++++++++ Triple Entry List +++++++++++++");
		sb.append("\nlastUpdate : " + lastUpdate);
		sb.append("\ntotal : " + total);
		sb.append("\nstart : " + start);
		sb.append("\ndisplay : " + display);
		
		if (entries1 != null) {
			for (T1 v : entries1) {
				sb.append("\n" + v.toString());
			}
		}
		
		if (entries2 != null) {
			for (T2 v : entries2) {
				sb.append("\n" + v.toString());
			}
		}
		
		if (entries3 != null) {
			for (T3 v : entries3) {
				sb.append("\n" + v.toString());
			}
		}
		
		if (entries4 != null) {
			for (T4 v : entries4) {
				sb.append("\n" + v.toString());
			}
		}
		
		if (entries5 != null) {
			for (T5 v : entries5) {
				sb.append("\n" + v.toString());
			}
		}
		
		if (entries6 != null) {
			for (T6 v : entries6) {
				sb.append("\n" + v.toString());
			}
		}
		
		if (entries7 != null) {
			for (T7 v : entries7) {
				sb.append("\n" + v.toString());
			}
		}
		
		if (entries8 != null) {
			for (T8 v : entries8) {
				sb.append("\n" + v.toString());
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Unset scalars keep Java defaults: lastUpdate is null and the three counts are 0.
	 */
	public static class Builder<T1, T2, T3, T4, T5, T6, T7, T8> {
		private String lastUpdate;
		private int total;
		private int start;
		private int display;
		private ArrayList<T1> entries1;
		private ArrayList<T2> entries2;
		private ArrayList<T3> entries3;
		private ArrayList<T4> entries4;
		private ArrayList<T5> entries5;
		private ArrayList<T6> entries6;
		private ArrayList<T7> entries7;
		private ArrayList<T8> entries8;
		
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> setLastUpdate(String lastUpdate) {
			this.lastUpdate = lastUpdate;
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> setTotal(int total) {
			this.total = total;
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> setStart(int start) {
			this.start = start;
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> setDisplay(int display) {
			this.display = display;
			return this;
		}
		/**
		 * Creates the group's list lazily on the first call, so a group is either null or holds at
		 * least one item. Every addEntryN method below follows this same pattern for its own
		 * group, and null items are accepted and stored.
		 */
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry1(T1 item) {
			if (entries1 == null) {
				entries1 = new ArrayList<T1>(); 
			}
			entries1.add(item);
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry2(T2 item) {
			if (entries2 == null) {
				entries2 = new ArrayList<T2>();
			}
			entries2.add(item);
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry3(T3 item) {
			if (entries3 == null) {
				entries3 = new ArrayList<T3>();
			}
			entries3.add(item);
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry4(T4 item) {
			if (entries4 == null) {
				entries4 = new ArrayList<T4>();
			}
			entries4.add(item);
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry5(T5 item) {
			if (entries5 == null) {
				entries5 = new ArrayList<T5>();
			}
			entries5.add(item);
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry6(T6 item) {
			if (entries6 == null) {
				entries6 = new ArrayList<T6>();
			}
			entries6.add(item);
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry7(T7 item) {
			if (entries7 == null) {
				entries7 = new ArrayList<T7>();
			}
			entries7.add(item);
			return this;
		}
		public Builder<T1, T2, T3, T4, T5, T6, T7, T8> addEntry8(T8 item) {
			if (entries8 == null) {
				entries8 = new ArrayList<T8>();
			}
			entries8.add(item);
			return this;
		}
		/**
		 * May be called more than once. Each call makes a new object, but all of them share the
		 * same group lists.
		 */
		public CategoryEntryList<T1, T2, T3, T4, T5, T6, T7, T8> build() {
			return new CategoryEntryList<T1, T2, T3, T4, T5, T6, T7, T8>(this);
		}
	}
}
