/*
 * Map from String keys to CFIPathPageNoInfo maps, adding nothing to HashMap.
 */
package com.naver.epub3.repository;

import java.util.HashMap;

public class CFIPathPageNoInfoMap extends HashMap<String, CFIPathPageNoInfo> { }
