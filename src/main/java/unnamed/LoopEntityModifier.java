package unnamed;

/**
 * {@link LoopEntityModifier} is the kind of modifier that runs another one a
 * number of times
 * 
 * */
public abstract class LoopEntityModifier<T extends Entity> extends EntityModifier<T> {
}
