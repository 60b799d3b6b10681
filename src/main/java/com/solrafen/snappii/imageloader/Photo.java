/*
 * Immutable model that Glide loads through PhotoLoader: of the two loaders that SnappiiGlideModule
 * registers, one reads the path and the other the thumbnail URL.
 */
package com.solrafen.snappii.imageloader;

/** A photo to load: its path, and the thumbnail URL to load when the original fails (or null). */
public class Photo {

	private final String path;
	private final String thumbUrl;

	public Photo(String path, String thumbUrl) {
		this.path = path;
		this.thumbUrl = thumbUrl;
	}

	public String getPath() {
		return path;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}
}
