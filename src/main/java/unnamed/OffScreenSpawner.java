/*
 * Computes off-screen destinations for sprites from camera and sprite sizes held in static fields,
 * which the setters must fill before use; a zero camera size makes the random bound methods throw.
 * getPath and getRandomPath build a two-point Path from the current position to a point just
 * beyond a screen edge. calculateAngle and setXYBorderPoint turn two points into a heading and
 * store a point along it past the border in borderXPoint and borderYPoint. All state, including
 * the Random, is shared by every caller.
 */
package unnamed;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import android.graphics.Matrix;

import java.util.Random;

public final class OffScreenSpawner {

    private static int cameraWidth;
    private static int cameraHeight;
    private static int borderXPoint;
    private static int borderYPoint;
    /**
     * Scratch values that each setXYBorderPoint call overwrites.
     */
    private static float borderDistance;
    private static float deltaX;
    private static float deltaY;

    private static int spriteWidth;
    private static int spriteHeight;

    private static Random random = new Random();

    /**
     * The arguments are ordered x1, x2, y1, y2. The heading from the first point to the second is
     * negated and wrapped into (0, 360]: a negative atan2 result is made positive, and a
     * non-negative one becomes 360 minus it, so a zero angle yields 360. Example: (0,0) to (0,10)
     * gives atan2 of 90 degrees, returned as 270.
     */
    public static double calculateAngle(final float x1, final float x2, final float y1, final float y2) {
        final double rad = atan2(-(y1 - y2), x2 - x1);
        final Matrix matrix = new Matrix();
        matrix.preRotate((float) rad);
        final double degree = Math.toDegrees(rad < 0 ? Math.abs(rad) : 2
                * Math.PI - rad);
        return degree;
    }

    public static int getBorderXPoint() {
        return borderXPoint;
    }

    public static int getBorderYPoint() {
        return borderYPoint;
    }

    /**
     * Picks one of three edges at random and never the edge on the start's own side. Starts
     * horizontally on screen with y at most half the height skip the upper edge, the other
     * on-screen starts skip the lower edge, starts at or past the right side skip the right edge,
     * and the rest skip the left edge.
     */
    public static Path getPath(final float curPositionX, final float curPositionY) {
        final Path path = new Path(2);
        path.to(curPositionX, curPositionY);
        // Integer division happens before the float conversion, e.g. a height of 1081 gives 540.0.
        final float halfCameraHeight = cameraHeight / 2;
        final float halfCameraWidth = cameraWidth / 2;

        if (curPositionX > 0 && curPositionX < cameraWidth && curPositionY <= halfCameraHeight) {
            switch (random.nextInt(3)) {
                case 0:
                    path.to(getRandomLeftBoundX(), getRandomLeftBoundY());
                    break;
                case 1:
                    path.to(getRandomRightBoundX(), getRandomRightBoundY());
                    break;
                case 2:
                    path.to(getRandomLowerBoundX(), getRandomLowerBoundY());
                    break;
            }
        } else if (curPositionX > 0 && curPositionX < cameraWidth && curPositionY >= halfCameraHeight) {
            switch (random.nextInt(3)) {
                case 0:
                    path.to(getRandomLeftBoundX(), getRandomLeftBoundY());
                    break;
                case 1:
                    path.to(getRandomUpperBoundX(), getRandomUpperBoundY());
                    break;
                case 2:
                    path.to(getRandomRightBoundX(), getRandomRightBoundY());
                    break;
            }
        } else if (curPositionX >= halfCameraWidth) {
            switch (random.nextInt(3)) {
                case 0:
                    path.to(getRandomLowerBoundX(), getRandomLowerBoundY());
                    break;
                case 1:
                    path.to(getRandomUpperBoundX(), getRandomUpperBoundY());
                    break;
                case 2:
                    path.to(getRandomLeftBoundX(), getRandomLeftBoundY());
                    break;
            }
        } else {
            switch (random.nextInt(3)) {
                case 0:
                    path.to(getRandomLowerBoundX(), getRandomLowerBoundY());
                    break;
                case 1:
                    path.to(getRandomUpperBoundX(), getRandomUpperBoundY());
                    break;
                case 2:
                    path.to(getRandomRightBoundX(), getRandomRightBoundY());
                    break;
            }
        }
        return path;
    }

    public static int getRandomLeftBoundX() {
        return (-getSpriteTextureWidth() * 2);
    }

    public static int getRandomLeftBoundY() {
        // Gives y from a third of the height to about five sixths: a height of 900 yields 300 plus
        // nextInt(450), so 300 to 749. cameraHeight must be positive, or nextInt gets 0 and
        // throws.
        return (cameraHeight / 3) + random.nextInt(cameraHeight - (cameraHeight / 2));
    }

    public static int getRandomLowerBoundX() {
        // Same rule on the width: 1200 gives 400 to 999.
        return (cameraWidth / 3) + random.nextInt(cameraWidth - (cameraWidth / 2));
    }

    public static int getRandomLowerBoundY() {
        // One sprite size beyond the bottom, whereas the left and upper bounds sit two sprite
        // sizes out.
        return (cameraHeight + getSpriteTextureHeight());
    }

    /**
     * Unlike getPath, the edge here is fixed: on-screen starts go to the opposite vertical edge,
     * and starts off the sides go to the opposite side. A start at exactly half the height goes to
     * the upper edge here, while getPath groups it with the smaller-y starts.
     */
    public static Path getRandomPath(final float curPositionX, final float curPositionY) {
        final Path path = new Path(2);
        path.to(curPositionX, curPositionY);
        final float halfCameraHeight = cameraHeight / 2;
        final float halfCameraWidth = cameraWidth / 2;
        if (curPositionX > 0 && curPositionX < cameraWidth
                && curPositionY >= halfCameraHeight) {

            path.to(getRandomLowerBoundX(),
                    getRandomUpperBoundY());
        } else if (curPositionX > 0
                && curPositionX < cameraWidth
                && curPositionY <= halfCameraHeight) {
            path.to(getRandomUpperBoundX(),
                    getRandomLowerBoundY());
        } else if (curPositionX >= halfCameraWidth) {
            path.to(getRandomLeftBoundX(), getRandomLeftBoundY());
        } else {
            path.to(getRandomRightBoundX(), getRandomRightBoundY());
        }
        return path;
    }

    public static int getRandomRightBoundX() {
        return (cameraWidth + getSpriteTextureWidth());
    }

    public static int getRandomRightBoundY() {
        return (cameraHeight / 3) + random.nextInt(cameraHeight - (cameraHeight / 2));
    }

    public static int getRandomUpperBoundX() {
        // Same range as getRandomLowerBoundX; only the Y methods tell the upper and lower edges
        // apart.
        return (cameraWidth / 3) + random.nextInt(cameraWidth - (cameraWidth / 2));
    }

    public static int getRandomUpperBoundY() {
        return (-getSpriteTextureHeight() * 2);
    }

    public static int getSpriteTextureHeight() {
        return spriteHeight;
    }

    public static int getSpriteTextureWidth() {
        return spriteWidth;
    }

    public static void setBorderXPoint(final int borderXPoint) {
        OffScreenSpawner.borderXPoint = borderXPoint;
    }

    public static void setBorderYPoint(final int borderYPoint) {
        OffScreenSpawner.borderYPoint = borderYPoint;
    }

    public static void setCameraHeight(final int cameraHeight) {
        OffScreenSpawner.cameraHeight = cameraHeight;
    }

    public static void setCameraWidth(final int cameraWidth) {
        OffScreenSpawner.cameraWidth = cameraWidth;
    }

    public static void setSpriteTextureHeight(final int spriteHeight) {
        OffScreenSpawner.spriteHeight = spriteHeight;
    }

    public static void setSpriteTextureWidth(final int spriteWidth) {
        OffScreenSpawner.spriteWidth = spriteWidth;
    }

    /**
     * Chooses a screen corner by the angle's quadrant, then travels along the heading by the
     * distance to that corner plus the sprite width (twice it from 90 to 180), truncating to int.
     * Angles below 0 or from 270 up, including 360 from calculateAngle, take the last branch.
     * Example: start (100,100), camera 500x400, sprite 20, angle 0: legs 400 and 300 give 500 + 20
     * = 520, so the point is (620,100).
     */
    public static void setXYBorderPoint(final float curX, final float curY, final double angle) {
        if (angle >= 0 && angle < 90) {
            deltaX = cameraWidth - curX;
            deltaY = cameraHeight - curY;
            borderDistance = (float) (sqrt(pow(deltaX, 2) + pow(deltaY, 2)) + getSpriteTextureWidth());
            setBorderXPoint((int) (curX + borderDistance
                    * cos(Math.toRadians(angle))));
            setBorderYPoint((int) (curY + borderDistance
                    * sin(Math.toRadians(angle))));
        } else if (angle >= 90 && angle < 180) {
            // Corner at (0, cameraHeight).
            deltaX = curX;
            deltaY = cameraHeight - curY;
            borderDistance = (float) (sqrt(pow(deltaX, 2) + pow(deltaY, 2)) + getSpriteTextureWidth() * 2);
            setBorderXPoint((int) (borderDistance * cos(Math
                    .toRadians(angle))));
            setBorderYPoint((int) (curY + borderDistance
                    * sin(Math.toRadians(angle))));

        } else if (angle >= 180 && angle < 270) {
            // Corner at the origin, with the sprite width added to the horizontal leg.
            deltaX = curX + getSpriteTextureWidth();
            deltaY = curY;
            borderDistance = (float) (sqrt(pow(deltaX, 2) + pow(deltaY, 2)) + getSpriteTextureWidth());
            setBorderXPoint((int) (borderDistance * cos(Math
                    .toRadians(angle))));
            setBorderYPoint((int) (borderDistance * sin(Math
                    .toRadians(angle))));
        } else {
            // Corner at (cameraWidth, 0).
            deltaX = cameraWidth - curX;
            deltaY = curY;
            borderDistance = (float) (sqrt(pow(deltaX, 2) + pow(deltaY, 2)) + getSpriteTextureWidth());
            setBorderXPoint((int) (curX + borderDistance
                    * cos(Math.toRadians(angle))));
            setBorderYPoint((int) (borderDistance * sin(Math
                    .toRadians(angle))));
        }
    }

}
