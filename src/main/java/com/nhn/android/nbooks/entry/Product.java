/*
 * Immutable record of one freepass offer made up of a sequence string, a name, a fee and a period,
 * built through the chained Builder and grouped by ProductList. Int fields that are never set
 * default to 0, and unset strings to null.
 */
package com.nhn.android.nbooks.entry;

public class Product {

	public final String freepassSequence;
	public final String freepassName;
	public final int fee;
	public final int period;

	/**
	 * Private, so Builder.build is the only way to create an instance; it copies whatever the
	 * builder holds at that moment.
	 */
	private Product(Builder builder) {
		this.freepassSequence = builder.freepassSequence;
		this.freepassName = builder.freepassName;
		this.fee = builder.fee;
		this.period = builder.period;
	}

	public static class Builder {
		private String freepassSequence;
		private String freepassName;
		private int fee;
		private int period;

		public Builder() {
		}

		public Builder setFreepassSequence(final String freepassSequence) {
			this.freepassSequence = freepassSequence;
			return this;
		}

		public Builder setFreepassName(final String freepassName) {
			this.freepassName = freepassName;
			return this;
		}

		public Builder setFee(final int fee) {
			this.fee = fee;
			return this;
		}

		public Builder setPeriod(final int period) {
			this.period = period;
			return this;
		}

		public Product build() {
			return new Product(this);
		}
	}

	@Override
	public String toString() {
		// Each field goes on its own line, so a fee of 1000 and a period of 30 end the text with
		// "fee : 1000" and "period : 30".
		String freepassSequenceLine = "\nfreepassSequence : " + freepassSequence;
		String freepassNameLine = "\nfreepassName : " + freepassName;
		String feeLine = "\nfee : " + fee;
		String periodLine = "\nperiod : " + period;
		
		return "+++++++++++++ Product +++++++++++++"+ freepassSequenceLine + freepassNameLine + feeLine + periodLine;
	}
}
