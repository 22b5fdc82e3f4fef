/*
 * Shared layout constants: per-slot limits, counts taken from the DebugFlags arrays, and half
 * screen sizes read from the scene manager.
 */
package unnamed;

public interface LayoutConstants {

    int[] slotLimits = {15, -1, 18, 18, -1, -1, 20, -1, -1, -1, 30, 30, 30, -1, -1};

    int planeCount = DebugFlags.planeTypes.length;

    int imageCount = DebugFlags.imageNames.length;

    /**
     * Interface fields are static final, so this is read once when the interface initializes, and
     * later screen size changes are not seen.
     */
    float halfScreenWidth = GameSceneManager.getInstance().screenWidth / 2;

    float halfScreenHeight = GameSceneManager.getInstance().screenHeight / 2;


}
