package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the eighth clip.
 */
public class ringtone8 extends ringtone1 {

	public ringtone8() {
		super(7);
	}
}
