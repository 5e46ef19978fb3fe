/*
 * Launches the screen fully, sizes an ARGB bitmap to the decor view's laid-out width and height,
 * draws the view into it and saves a PNG whose absolute path is printed; NATIVE graphics mode is
 * what makes the draw produce real pixels.
 */
package com.dramebex.festivalwallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: Robolectric launches the screen as Android would, and its window is drawn to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingExample {

	@Test
	public void start() throws Exception {
		View window = Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// Relative to the working directory; the target folder must already exist or opening the
		// stream throws.
		File png = new File("target/setting.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(png.getAbsolutePath());
	}
}
