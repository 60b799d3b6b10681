package com.solrafen.snappii.utils;

import android.net.Uri;

public class FileUtils {

	/** True for a path on the device (a plain path, file: or content:), false for a remote URL. */
	public static boolean isLocalFile(String path) {
		// A bare path such as /a/b.png parses with no scheme, so it counts as local.
		String scheme = Uri.parse(path).getScheme();
		return scheme == null || scheme.equals("file") || scheme.equals("content");
	}
}
