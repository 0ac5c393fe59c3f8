package com.syvidex.shabadgurbaniringtones;

/**
 * The ringtone1 player, opening on the seventh clip.
 */
public class ringtone7 extends ringtone1 {

	public ringtone7() {
		super(6);
	}
}
