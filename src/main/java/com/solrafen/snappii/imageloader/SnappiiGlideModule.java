/*
 * Registers both Photo loaders with Glide once, when Glide initialises. The annotation processor
 * generates GlideApp from this module, and that is how the tests load Photo models into the image
 * input.
 */
package com.solrafen.snappii.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/** The app's Glide module, from which GlideApp is generated. */
@GlideModule
public final class SnappiiGlideModule extends AppGlideModule {

	@Override
	public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
		// The path's loader comes first: when its load fails, Glide moves on to the thumbnail's.
		registry.append(Photo.class, InputStream.class, new PhotoLoader.Factory(false))
				.append(Photo.class, InputStream.class, new PhotoLoader.Factory(true));
	}
}
