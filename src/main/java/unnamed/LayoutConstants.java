package unnamed;

public interface LayoutConstants {

    int[] slotLimits = {15, -1, 18, 18, -1, -1, 20, -1, -1, -1, 30, 30, 30, -1, -1};

    int planeCount = GameSettings.planeTypes.length;

    int imageCount = GameSettings.imageNames.length;

    float halfScreenWidth = GameContext.getInstance().screenHeight / 2;

    float halfScreenHeight = GameContext.getInstance().screenWidth / 2;


}
