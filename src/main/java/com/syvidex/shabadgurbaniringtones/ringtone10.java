package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the tenth clip.
 */
public class ringtone10 extends ringtone1 {

	public ringtone10() {
		super(9);
	}
}
