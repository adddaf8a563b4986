package com.gh.gid;

import android.content.Context;

import java.nio.charset.Charset;

class Util {
	/** The gid files' charset; StrictLineReader finds line ends by byte, so it must be ASCII. */
	static final Charset CHARSET = Charset.forName("US-ASCII");

	private static final String PREFS = "gid";

	/** The stored value, "" when there is none. */
	static String getValue(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
	}

	static void saveValue(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
