/*
 * A result that wraps error details and delegates equality, hashing and its text form to those
 * details.
 */
package unnamed;

public final class ErrorResult2 extends ResultBase {
    public final ErrorDetails error;

    public ErrorResult2(ErrorDetails error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise equality requires the same class and equal
        // details. equals is called on this error, so error is assumed non-null here and in
        // hashCode.
        if (this != other) {
            if (!(other instanceof ErrorResult2)) {
                return false;
            }
            ErrorResult2 errorResult = (ErrorResult2) other;
            ErrorDetails errorDetails = this.error;
            ErrorDetails errorDetails2 = errorResult.error;
            if (!errorDetails.equals(errorDetails2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Error(error=...) using the details' own toString.
        return "Error(error=" + this.error + ")";
    }
}
