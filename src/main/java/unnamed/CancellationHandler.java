/*
 * Final AbstractResult subtype that overrides setException alone and adds no state.
 */
package unnamed;

public final class CancellationHandler extends AbstractResult {
    @Override
    public final boolean setException(Throwable th) {
        throw null;
    }
}
