/*
 * Checked exception for game errors, with an optional message.
 */
package unnamed;

public final class GameException extends Exception {

    public GameException() {

    }

    public GameException(final String message) {
        super(message);
    }

}
