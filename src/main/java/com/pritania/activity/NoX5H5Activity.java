package com.pritania.activity;

/**
 * The agreement and privacy pages of the first-launch disclaimer and the login agreement dialog,
 * on the system WebView; it reads the same H5Activity.KEY_URL extra.
 */
public class NoX5H5Activity extends H5Activity {
}
