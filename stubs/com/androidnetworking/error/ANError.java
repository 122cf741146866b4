package com.androidnetworking.error;

/** Stand-in for Fast Android Networking's error: the reason a request failed. */
public class ANError extends Exception {
	private final String errorDetail;

	public ANError(String errorDetail) {
		super(errorDetail);
		this.errorDetail = errorDetail;
	}

	public String getErrorDetail() {
		return errorDetail;
	}
}
