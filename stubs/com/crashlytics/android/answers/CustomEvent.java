package com.crashlytics.android.answers;

/** Stand-in for Crashlytics Answers' custom event: a name and its attributes. */
public class CustomEvent {
	private final StringBuilder text;

	public CustomEvent(String name) {
		text = new StringBuilder(name);
	}

	public CustomEvent putCustomAttribute(String key, String value) {
		text.append(' ').append(key).append('=').append(value);
		return this;
	}

	public CustomEvent putCustomAttribute(String key, Number value) {
		return putCustomAttribute(key, String.valueOf(value));
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
