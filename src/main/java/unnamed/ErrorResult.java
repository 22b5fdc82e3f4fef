/*
 * Outcome of a billing call: a response code, where only 0 means success, plus a message.
 */
package unnamed;

public final class ErrorResult {
	private final int response;
	private final String message;

	public ErrorResult(final int response, final String message) {
		this.response = response;
		this.message = message;
	}

	public final boolean isSuccess() {
		return response == 0;
	}

	public final String getMessage() {
		return message;
	}
}
