package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the third clip.
 */
public class ringtone3 extends ringtone1 {

	public ringtone3() {
		super(2);
	}
}
