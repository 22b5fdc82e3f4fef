/*
 * Checked exception that wraps an ErrorResult. Every constructor funnels into the last one, which
 * uses the result's message as the exception message and keeps an optional cause.
 */
package unnamed;

public final class ResultException extends Exception {
    ErrorResult result;

    public ResultException(int result, String message) {
        this(new ErrorResult(result, message));
    }

    public ResultException(int result, String message, Exception e) {
        this(new ErrorResult(result, message), e);
    }

    public ResultException(ErrorResult result) {
        // Passes a null cause.
        this(result, null);
    }

    public ResultException(ErrorResult result, Exception e) {
        super(result.getMessage(), e);
        this.result = result;
    }

    public final ErrorResult getResult() {
        return result;
    }

}
