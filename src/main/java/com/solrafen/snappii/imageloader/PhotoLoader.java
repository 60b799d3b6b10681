/*
 * Adapts Photo to Glide. Each Factory builds a loader that picks one string from the Photo, either
 * the path or the thumbnail URL, and hands it to the loader Glide has registered for turning
 * strings into input streams. SnappiiGlideModule registers one loader of each kind, so a Photo can
 * be fetched from either source.
 */
package com.solrafen.snappii.imageloader;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/** Loads a {@link Photo}'s path, or its thumbnail URL, through Glide's own loaders for strings. */
public class PhotoLoader implements ModelLoader<Photo, InputStream> {

	private final ModelLoader<String, InputStream> stringLoader;
	/**
	 * False reads the path; true reads the thumbnail URL.
	 */
	private final boolean thumb;

	private PhotoLoader(ModelLoader<String, InputStream> stringLoader, boolean thumb) {
		this.stringLoader = stringLoader;
		this.thumb = thumb;
	}

	@Override
	public LoadData<InputStream> buildLoadData(@NonNull Photo photo, int width, int height, @NonNull Options options) {
		String path = thumb ? photo.getThumbUrl() : photo.getPath();
		// A null string gives null load data, which Glide takes as "nothing from this loader", so
		// a Photo without a thumbnail URL skips the thumbnail loader.
		return path == null ? null : stringLoader.buildLoadData(path, width, height, options);
	}

	@Override
	public boolean handles(@NonNull Photo photo) {
		return true;
	}

	public static class Factory implements ModelLoaderFactory<Photo, InputStream> {

		private final boolean thumb;

		public Factory(boolean thumb) {
			this.thumb = thumb;
		}

		@NonNull
		@Override
		public ModelLoader<Photo, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
			return new PhotoLoader(multiFactory.build(String.class, InputStream.class), thumb);
		}

		@Override
		public void teardown() {
		}
	}
}
