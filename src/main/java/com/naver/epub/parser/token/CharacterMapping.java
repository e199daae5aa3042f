/*
 * Holds a byte pattern and its replacement bytes, matching either a whole buffer at once or one
 * byte at a time across calls.
 */
package com.naver.epub.parser.token;

public class CharacterMapping {
	private byte[] pattern;
	private byte[] replacement;
	/**
	 * Stays true only while every byte passed to matchNext since the last reset fit the pattern.
	 */
	private boolean matching;
	
	public CharacterMapping(int[] pattern, int[] replacement) {
		this.pattern = toBytes(pattern);
		this.replacement = toBytes(replacement);
		
		this.matching = true;
	}
	
	public static byte[] toBytes(int[] bytes) {
		byte[] result = new byte[bytes.length];
		int k = 0;
		for (int el : bytes) {
			result[k++] = (byte)el;
		}
		return result;
	}
	
	public boolean matches(byte[] chars, int length) {
		if (length != this.pattern.length) return false;
		
		int i = 0;
		int sum = 0;
		// Stops at the first differing byte, so any nonzero difference means no match.
		while ( sum == 0 && i < length ) {
			sum += chars[i] - this.pattern[i];
			i += 1;
		}
		
		return sum == 0;
	}
	
	public byte[] getReplacement() {
		return replacement;
	}
	
	public void reset() {
		this.matching = true;
	}
	
	public boolean matchNext(int position, byte currentChar) {
		// A position past the pattern end clears the flag, and the short-circuit then skips the
		// array read.
		if (position >= pattern.length) this.matching = false;
		this.matching = this.matching && pattern[position] == currentChar;
		
		return this.matching;
	}
}
