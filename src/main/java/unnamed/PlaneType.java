/*
 * Two plane kinds, each with a fixed score (100 or 150) and a display name that toString returns
 * instead of the constant name.
 */
package unnamed;

public enum PlaneType {
    NORMAL_PLANE(100),
    MIG_PLANE(150);
    int score;

    PlaneType(int score) {
        this.score = score;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public final String toString() {
        String typeStr = "";
        switch (this) {
            case NORMAL_PLANE:
                typeStr = "NormalPlane";
                break;
            case MIG_PLANE:
                typeStr = "MigPlane";
                break;
        }

        return typeStr;
    }

}
