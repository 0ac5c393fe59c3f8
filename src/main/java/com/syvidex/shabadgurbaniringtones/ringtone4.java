package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the fourth clip.
 */
public class ringtone4 extends ringtone1 {

	public ringtone4() {
		super(3);
	}
}
