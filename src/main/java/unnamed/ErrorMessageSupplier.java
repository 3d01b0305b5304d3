/*
 * Builds a log message for a stored Throwable only when invoked, choosing the wording by
 * errorType.
 */
package unnamed;

public final class ErrorMessageSupplier extends LambdaBase implements BrushSpec {
    public final int errorType;
    public final Throwable error;

    public ErrorMessageSupplier(Throwable error, int errorType) {
        super(0);
        this.errorType = errorType;

        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Type 1 concatenates the throwable itself, so its toString is used; 0 and every other
        // value go through the formatter.
        switch (errorType) {
            case 0:
                return "showError error(" + ThrowableFormatter.describe(error) + ")";

            case 1:
                return "loadInvoiceDetails onFailure error = " + error;

            default:
                return "Throwable: " + ThrowableFormatter.describe(error);
        }
    }
}
