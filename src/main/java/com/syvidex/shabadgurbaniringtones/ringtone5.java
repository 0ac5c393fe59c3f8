package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the fifth clip.
 */
public class ringtone5 extends ringtone1 {

	public ringtone5() {
		super(4);
	}
}
