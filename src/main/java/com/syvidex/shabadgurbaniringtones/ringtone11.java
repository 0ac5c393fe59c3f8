package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the eleventh clip.
 */
public class ringtone11 extends ringtone1 {

	public ringtone11() {
		super(10);
	}
}
