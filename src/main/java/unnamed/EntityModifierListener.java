package unnamed;

/**
 * {@link EntityModifierListener} hears when a modifier starts and finishes
 * changing its entity
 * 
 * */
public interface EntityModifierListener {

	void onModifierStarted(EntityModifier<Entity> pModifier, Entity pItem);

	void onModifierFinished(EntityModifier<Entity> pModifier, Entity pItem);
}
