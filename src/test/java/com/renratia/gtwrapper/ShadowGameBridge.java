/*
 * Robolectric shadow for the game bridge's four callbacks. Each call appends a line such as
 * "success <id>" or "negative <type>" to one shared list for a test to read.
 */
package com.renratia.gtwrapper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The game's side of com.renratia.GTWrapperBridge: records what its natives hear. */
@Implements(com.renratia.GTWrapperBridge.class)
public class ShadowGameBridge {
	/**
	 * All four methods fill this list in call order, and nothing in this class clears it.
	 */
	static final List<String> heard = new ArrayList<>();

	@Implementation
	protected static void buyInAppSucessForIAPID(String id) {
		heard.add("success " + id);
	}

	@Implementation
	protected static void buyInAppFailedForIAPID(String id) {
		heard.add("failed " + id);
	}

	@Implementation
	protected static void positiveButtonCliked(int type) {
		heard.add("positive " + type);
	}

	@Implementation
	protected static void negativeButtonCliked(int type) {
		heard.add("negative " + type);
	}
}
