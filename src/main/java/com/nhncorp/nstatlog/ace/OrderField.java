/*
 * Mutable holder for one ordered product with chained setters. AceClient serializes it as JSON
 * with the keys oid, pid, name, cnt and price. Unset strings become the text null and unset
 * numbers become 0.
 */
package com.nhncorp.nstatlog.ace;

public class OrderField {
	
	private String oid; // order id
	private String productId; //product id
	private String name;  // product name
	private int count; // number of product
	private long price; //price 
	
	public int getCount() {
		return count;
	}
	
	public String getOid() {
		return oid;
	}
	
	public long getPrice() {
		return price;
	}
	
	public String getProductId() {
		return productId;
	}
	
	public String getName() {
		return name;
	}
	
	public OrderField setCount(int count) {
		this.count = count;
		return this;
	}
	
	public OrderField setOid(String oid) {
		this.oid = oid;
		return this;
	}

	public OrderField setPrice(long price) {
		this.price = price;
		return this;
	}
	
	public OrderField setProductId(String productId) {
		this.productId = productId;
		return this;
	}

	public OrderField setName(String name) {
		this.name = name;
		return this;
	}
}
