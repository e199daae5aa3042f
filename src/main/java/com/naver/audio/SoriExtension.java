/*
 * Holds what the player manager reads at startup: the factories that build each player, and the id
 * of the player to select first and to return to on reset.
 */
package com.naver.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * SORI extension configuration
 */
public class SoriExtension {

	private final List<ISoriPlayerFactory> soriPlayerFactories;

	private final String defaultPlayerId;

	public SoriExtension(ISoriPlayerFactory playerFactory, String defaultPlayerId) {
		// The single-factory form wraps the factory in a new one-element list, so both
		// constructors expose a list.
		this.soriPlayerFactories = new ArrayList<>();
		soriPlayerFactories.add(playerFactory);
		this.defaultPlayerId = defaultPlayerId;
	}

	public SoriExtension(List<ISoriPlayerFactory> soriPlayerFactories, String defaultPlayerId) {
		// The caller's list is kept as given, so later changes to it show up in
		// getSoriPlayerFactories().
		this.soriPlayerFactories = soriPlayerFactories;
		this.defaultPlayerId = defaultPlayerId;
	}

	public List<ISoriPlayerFactory> getSoriPlayerFactories() {
		return soriPlayerFactories;
	}

	public String getDefaultPlayerId() {
		return defaultPlayerId;
	}
}
