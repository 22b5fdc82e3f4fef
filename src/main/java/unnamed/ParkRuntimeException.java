/*
 * An unchecked exception that carries a message and the exception that caused it.
 */
package unnamed;

public final class ParkRuntimeException extends RuntimeException{

	public ParkRuntimeException(final String messageRef,final Exception ex) {
		super(messageRef,ex);
	}
}
