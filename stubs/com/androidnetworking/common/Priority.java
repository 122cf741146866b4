package com.androidnetworking.common;

/** Stand-in for Fast Android Networking's request priority; the stand-in runs every request alike. */
public enum Priority {
	/**
	 * Only HIGH here; Fast Android Networking also has LOW, MEDIUM and IMMEDIATE.
	 */
	HIGH
}
