package unnamed;

/**
 * {@link ModifierListener} is the modifier listener the game implements, with
 * or without naming the entity kind
 * 
 * */
public interface ModifierListener<T extends Entity> extends EntityModifierListener {
}
