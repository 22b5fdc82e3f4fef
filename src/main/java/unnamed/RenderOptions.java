package unnamed;

/**
 * {@link RenderOptions} are the engine's drawing options
 * 
 * */
public class RenderOptions {

	private final ConfigChooserOptions configChooserOptions = new ConfigChooserOptions();

	public ConfigChooserOptions getConfigChooserOptions() {
		return configChooserOptions;
	}
}
