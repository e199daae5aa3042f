/*
 * Collects Product entries in the order they are added through Builder.addContentData, and exposes
 * them as a public final list after build.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class ProductList {

	public final ArrayList<Product> productList;
	
	private ProductList(Builder builder) {
		// Shares the builder's list object instead of copying it, so adding more products to the
		// same builder after build also changes this list.
		this.productList = builder.productList;
	}

	public static class Builder {
		private ArrayList<Product> productList;
		
		public Builder() {
		}
		
		public Builder addContentData(final Product product) {
			// The list is created on the first add only, so a builder that never gets a product
			// builds a ProductList whose list is null, not empty.
			if (productList == null) {
				productList = new ArrayList<Product>();
			}
			productList.add(product);
			return this;
		}
		
		public ProductList build() {
			return new ProductList(this);
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		builder.append("+++++++++++++ ProductList +++++++++++++");
		// Guards that null list, which leaves only the header.
		if (productList != null) {
			for (Product data : productList) {
				builder.append("\n" + data.toString());
			}
		}
		
		return builder.toString();
	}
}
