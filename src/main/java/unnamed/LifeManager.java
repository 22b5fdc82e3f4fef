/*
 * Tracks the player's lives in shared preferences. Losing a life decrements currentAvailableLife,
 * which defaults to 5, and reaching zero stamps storedtime. From that stamp, isLifeAdded grants
 * one life per full 30 minutes, up to 5, and moves the stamp forward by the minutes it used. A
 * separate timeElapsed and pausedTime pair lets TimeElapsedDiff work out how much of a countdown
 * is left after time away. Static helpers for network checks, toasts, deleting a saved screen file
 * and releasing view drawables sit alongside.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class LifeManager implements GameConstants {

    /**
     * Returns the stored timeElapsed minus the milliseconds since pausedTime, e.g. 300000 stored
     * and paused 60000 ms ago gives 240000; it goes negative if away longer than stored. With
     * nothing stored (0) it returns ten minutes in milliseconds, and 0 if anything throws.
     */
    public static long TimeElapsedDiff(final Context context) {
        long diff = 0L;
        try {

            if (getLastTimeElapsed(context) != 0) {
                final long pausedTime = getPausedTime(context);
                final long currentTime = getCurrentTimeInMilliSeconds();
                final long timeDiff = currentTime - pausedTime;
                diff = getLastTimeElapsed(context) - timeDiff;
            } else {
                final long tenMinute = 10 * 60 * 1000L;
                diff = tenMinute;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Grants two lives capped at five, e.g. 4 becomes 5; at five or more nothing is written.
     */
    public static void addLife(final Context context) {
        int currentLife = getCurrentLife(context);

        if (currentLife < 5) {
            currentLife = Math.min(currentLife + 2, 5);
            PrefUtils.setPrefrence(context, "currentAvailableLife",
                    currentLife);
        }
    }

    /**
     * timeDiff is taken as minutes, as isLifeAdded passes it, and each full 30 gains one life.
     * Below five lives the result is current plus gained, capped at five, e.g. 1 life and 75
     * minutes gives 3; at five or more it returns 5.
     */
    public static int calculateLife(final Context context, final long timeDiff) {
        int life = 5;
        final int minutes = (int) timeDiff;
        final int livesGained = minutes / 30;

        final int currentLife = getCurrentLife(context);

        if (currentLife < 5) {

            final int maxLifeCalculated = livesGained + currentLife;
            if (maxLifeCalculated < 5) {
                life = maxLifeCalculated;
            } else {
                life = 5;
            }
        }
        return life;
    }

    /**
     * Deletes the file at GameUtility's path if it exists and only logs the outcome; failures are
     * printed, not thrown.
     */
    public static void deleteGameSucessScreen() {
        try {
            final File file = new File(GameUtility.getInstance().getFilePath());

            if (file.exists()) {
                final boolean deleted = file.delete();
                if (deleted) {
                    System.out.println("GameOver : deleteScreen : file deleted");
                    return;
                }
                System.err.println("GameOver : deleteScreen : error in file delete operation..");
                return;
            }
            System.out.println("GameOver : deleteScreen : file does not exists..");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCurrentLife(final Context context) {
        return PrefUtils.getPrefrence(context, "currentAvailableLife", 5);
    }

    public static long getCurrentTimeInMilliSeconds() {
        try {
            final Calendar c = Calendar.getInstance();

            return c.getTimeInMillis();
        } catch (Exception e) {
            // Prints and then rethrows, so callers still see the failure.
            e.printStackTrace();
            throw e;
        }
    }


    public static long getLastTimeElapsed(final Context context) {
        // 0 means no value was saved, which TimeElapsedDiff reads as no running countdown.
        return PrefUtils.getPrefrence(context, "timeElapsed", 0L);
    }

    public static long getPausedTime(final Context context) {
        return PrefUtils.getPrefrence(context, "pausedTime", 0L);
    }

    public static long getStoredTime(final Context context) {
        // 0 means no recovery clock is running, and isLifeAdded then does nothing.
        return PrefUtils.getPrefrence(context, "storedtime", 0L);
    }

    @TargetApi(9)
    public static void isLifeAdded(final Context context) {
        try {

            if (getStoredTime(context) != 0) {
                final long currentTime = getCurrentTimeInMilliSeconds();

                final long timeDiff = currentTime - getStoredTime(context);

                final long min = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
                // Only whole 30-minute blocks count. Example: a stamp 70 minutes old with 0 lives
                // sets 2 lives and moves the stamp 60 minutes forward, so the remaining 10 minutes
                // carry toward the next life.
                if (min != 0 && min >= 30L) {
                    PrefUtils.setPrefrence(context, "currentAvailableLife",
                            calculateLife(context, min));
                    setStoredTime(context, getStoredTime(context) + TimeUnit.MINUTES.toMillis(min / 30 * 30));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True if either the mobile or the Wi-Fi network reports connected; false for a null context,
     * a missing service or any exception.
     */
    public synchronized static boolean isNetAvailable(final Context context) {
        boolean avail = false;
        try {
            if (context != null) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager != null) {
                    final NetworkInfo mobileNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    final NetworkInfo wiFiNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                    final boolean mobileAvailable = mobileNetWorkInfo != null ? mobileNetWorkInfo
                            .isConnected() : false;

                    final boolean wiFiAvailable = wiFiNetWorkInfo != null ? wiFiNetWorkInfo
                            .isConnected() : false;

                    avail = mobileAvailable || wiFiAvailable;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return avail;
    }

    /**
     * Removes one life and does nothing at zero. Dropping to zero stamps the current time as
     * storedtime, which starts the 30-minute recovery clock read by isLifeAdded.
     */
    public static void setCurrentLife(final Context context) {
        int currentLifeDecermented = getCurrentLife(context);
        if (currentLifeDecermented > 0) {
            --currentLifeDecermented;

            try {
                PrefUtils.setPrefrence(context, "currentAvailableLife", currentLifeDecermented);

                if (currentLifeDecermented <= 0) {
                    final long currentTimeMili = getCurrentTimeInMilliSeconds();
                    setStoredTime(context, currentTimeMili);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The value comes before the context here and in setPausedTime, the reverse of setStoredTime.
     */
    public static void setLastTimeElapsed(final long timeElapsed,
                                          final Context context) {
        PrefUtils.setPrefrence(context, "timeElapsed", timeElapsed);
    }

    public static void setPausedTime(final long pausedTime,
                                     final Context context) {
        PrefUtils.setPrefrence(context, "pausedTime", pausedTime);
    }

    public static void setStoredTime(final Context context,
                                     final long storedTime) {

        PrefUtils.setPrefrence(context, "storedtime", storedTime);
    }

    public static void showToast(final Context context, final String message) {
        // A toast needs a thread with a Looper, normally the UI thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Walks the tree depth-first and detaches each background drawable's callback so it no longer
     * refers to its view. Children are unbound before their parent removes them, because after
     * removeAllViews the loop would find none.
     */
    public static void unbindDrawables(final View view) {

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException e) {
                // some view groups do not support removing children; ignored
            }


        }
    }
}
