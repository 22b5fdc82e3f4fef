package unnamed;

/**
 * {@link ConfigChooserOptions} are the surface's configuration wishes
 * 
 * */
public class ConfigChooserOptions {

	private boolean requestedMultiSampling;

	public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
		requestedMultiSampling = pRequestedMultiSampling;
	}
}
