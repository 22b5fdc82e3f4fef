package unnamed;

/**
 * {@link ScreenCaptureCallback} hears how a screen capture went
 * 
 * */
public interface ScreenCaptureCallback {

	void onScreenCaptured(String pFilePath);

	void onScreenCaptureFailed(String pFilePath, Exception pException);
}
