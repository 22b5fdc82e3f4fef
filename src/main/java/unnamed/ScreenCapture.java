package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * {@link ScreenCapture} writes the screen to a PNG file; nothing is drawn, so
 * the picture is blank
 * 
 * */
public class ScreenCapture extends Entity {

	public void capture(final int pWidth, final int pHeight, final String pFilePath,
			final ScreenCaptureCallback pCallback) {
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			pCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pCallback.onScreenCaptured(pFilePath);
	}
}
