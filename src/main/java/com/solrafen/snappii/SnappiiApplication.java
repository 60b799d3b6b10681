/*
 * Runs once per process, before any activity starts. It plants a debug logging tree, then reads
 * the text size, button colours and font name from resources into a Config and an AppTheme held in
 * static fields. Views read these through the static getters, which return null until onCreate has
 * run.
 */
package com.solrafen.snappii;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.snappii.time_log.R;
import com.solrafen.snappii.config.Config;
import com.solrafen.snappii.config.themes.AppTheme;
import com.solrafen.snappii.config.themes.ButtonTheme;

import timber.log.Timber;

/** Plants the Timber tree and loads the app's config and theme from res/values/settings.xml. */
public class SnappiiApplication extends Application {

	private static Context context;
	private static Config config;
	private static AppTheme appTheme;

	@Override
	public void onCreate() {
		super.onCreate();
		Timber.plant(new Timber.DebugTree());
		// Kept so that helpers without a view, such as StylingUtils, can reach the app's assets.
		context = this;
		Resources res = getResources();
		// The display density turns the configured text units into pixels.
		config = new Config(res.getInteger(R.integer.init_text_size), res.getDisplayMetrics().density);
		ButtonTheme buttonTheme = new ButtonTheme(res.getInteger(R.integer.button_press_color),
				res.getColor(R.color.button_background_color), res.getColor(R.color.button_text_color));
		appTheme = new AppTheme(buttonTheme, res.getString(R.string.global_font));
	}

	public static Context getContext() {
		return context;
	}

	public static Config getConfig() {
		return config;
	}

	public static AppTheme getAppTheme() {
		return appTheme;
	}
}
