/*
 * Plays the main menu track on one static, looping MediaPlayer. The playing flag keeps start from
 * creating a second player, and stop releases the player so the next start builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.dordetix.aircraftparking.R;

public final class MusicPlayer {


    private static boolean paused = false;

    public static boolean playing = false;

    private static MediaPlayer player;

    public static void start(final Context context) {
        start(context, false);
    }

    public static void start(final Context context, final boolean updateTime) {

        // Any failure, such as create returning null, is swallowed; playing is then left false
        // because the flag is set only after start succeeds.
        try {
            if (!playing) {
                if (!paused) {
                    player = MediaPlayer.create(context, R.raw.main_menu);
                    player.setLooping(true);
                    player.setVolume(100, 100);
                    player.start();
                    playing = true;
                } else {
                    player.start();
                    playing = true;
                }
            }
        } catch (Exception ignored) {

        }
    }

    public static void stop() {
        try {
            // If the player exists but is not currently playing, nothing is released and the flags
            // stay as they are.
            if (playing && player != null && player.isPlaying()) {
                player.pause();
                player.stop();
                player.release();
                paused = false;
                playing = false;
            }


        } catch (Exception ignored) {

        }
    }


}
