package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the twelfth clip.
 */
public class ringtone12 extends ringtone1 {

	public ringtone12() {
		super(11);
	}
}
