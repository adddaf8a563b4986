package com.gh.gid;

/**
 * Hears the device id, or why it could not be had; called on the main thread.
 */
public interface GidCallback {
	void onSuccess(String gid);

	void onFailure(String message);
}
