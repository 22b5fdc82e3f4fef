package unnamed;

/**
 * {@link LoopListener} hears each loop of a loop modifier start and finish
 * (loops counted from 0)
 * 
 * */
public interface LoopListener {

	void onLoopStarted(LoopEntityModifier<Entity> pLoopModifier, int pLoop, int pLoopCount);

	void onLoopFinished(LoopEntityModifier<Entity> pLoopModifier, int pLoop, int pLoopCount);
}
