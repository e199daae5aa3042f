/*
 * Immutable publisher record with a code and a name, built through the nested Builder; toString
 * prints a labelled multi-line block.
 */
package com.nhn.android.nbooks.model;

/**
 * 출판사 Model
 * 
 */
public class Brand {
	
	public final int brandCode;
	
	public final String brandName;
	
	private Brand(Builder builder) {
		this.brandCode = builder.brandCode;
		this.brandName = builder.brandName;
	}

	@Override
	public String toString() {
		final String brandCode = "\nbrandCode : " + this.brandCode;
		final String brandName = "\nbrandName : " + this.brandName;

		return "+++++++++++++ Brand +++++++++++++" + brandCode + brandName;
	}

	public static class Builder {

		private int brandCode;

		private String brandName;

		public Builder setBrandCode(int brandCode) {
			this.brandCode = brandCode;
			
			return this;
		}

		public Builder setBrandName(String brandName) {
			this.brandName = brandName;
			
			return this;
		}

		/**
		 * Builder fields never set give a brand code of 0 and a null name; each call returns a new
		 * Brand.
		 */
		public Brand build() {
			return new Brand(this);
		}
	}
}
