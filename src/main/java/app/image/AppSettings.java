/*
 * Keeps app-wide settings in a lazily created static instance and adds static helpers. One builds
 * the output path in the public Pictures folder, and one opens a store listing. applyTextSize
 * scales a size from a 720-wide design to designWidth and applies the shared typeface.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppSettings {

	public static AppSettings instance;
	public Typeface typeface;

	public boolean	enabled	= true;
	/**
	 * Starts at SESSION_STAGE_AD; SaveImageTask sets it to SESSION_STAGE_SAVE after a successful
	 * save.
	 */
	public int		stage	= SESSION_STAGE_AD;

	public static final int	SESSION_STAGE_AD		= 301;
	public static final int	SESSION_STAGE_SAVE		= 304;

	public int designWidth = 720;
	public int designHeight = 1280;

	/**
	 * Created on the first call; every later call returns that same object.
	 */
	public static AppSettings getInstance() {
		if (instance == null)
			instance = new AppSettings();
		return instance;
	}

	/**
	 * Creates the folder if it is absent. With folder true it returns the directory; otherwise it
	 * returns a .png path inside it named by the current time to the second, so two calls in the
	 * same second give the same path.
	 */
	public static String getOutputPath(boolean folder) {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Horror Face");

		if (!file.exists())
			file.mkdirs();

		if (folder)
			return file.getAbsolutePath();

		String fileName	= new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		return (file.getAbsolutePath() + File.separator + fileName + ".png");
	}

	/**
	 * Tries the store app's market URI first. If starting it throws, as when no app handles it, it
	 * retries with the web store page, and a second failure is only logged.
	 */
	public static void openPlayStore(Activity context, String appId) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appId));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	public final void applyTextSize(TextView view, int size) {
		if (view instanceof TextView) {
			// Integer math on a 720-pixel design width: designWidth 1080 and size 30 give 45 px,
			// while designWidth 1000 and size 7 give 9 (7000/720, truncated).
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((designWidth * size) / 720));
			view.setTypeface(this.typeface);

		} else if (view instanceof EditText) {
			((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((designWidth * size) / 720));
			((EditText) view).setTypeface(this.typeface);

		} else if (view instanceof Button) {
			((Button) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((designWidth * size) / 720));
			((Button) view).setTypeface(this.typeface);

		} else if (view instanceof RadioButton) {
			((RadioButton) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((designWidth * size) / 720));
			((RadioButton) view).setTypeface(this.typeface);

		} else if (view instanceof CheckBox) {
			((CheckBox) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((designWidth * size) / 720));
			((CheckBox) view).setTypeface(this.typeface);
		}
	}
}
