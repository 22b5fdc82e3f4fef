/*
 * Adds nothing of its own; it only inherits the layout constants.
 */
package unnamed;

public interface GameConstants extends LayoutConstants {

}
