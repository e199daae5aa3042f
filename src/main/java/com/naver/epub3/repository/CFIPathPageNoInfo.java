/*
 * Map from KeyUri keys to Integer values, adding nothing to HashMap.
 */
package com.naver.epub3.repository;

import com.naver.epub3.model.KeyUri;

import java.util.HashMap;

public class CFIPathPageNoInfo extends HashMap<KeyUri, Integer> { }
