package unnamed;

/**
 * {@link EntityLayer} is a plain container of entities
 * 
 * */
public class EntityLayer extends Entity {
}
