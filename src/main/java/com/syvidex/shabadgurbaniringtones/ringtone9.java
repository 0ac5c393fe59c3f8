package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the ninth clip.
 */
public class ringtone9 extends ringtone1 {

	public ringtone9() {
		super(8);
	}
}
