/*
 * Lambda base built on a continuation that also reports a fixed arity through ArityFunction;
 * toString renders the lambda through LambdaRenderer only while no completion continuation is
 * attached, and otherwise defers to the superclass text.
 */
package unnamed;

public abstract class ArityContinuationLambda extends Continuation2 implements ArityFunction {
    private final int arity;

    public ArityContinuationLambda(int i, CompletionHandle continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // unnamed.ArityFunction
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            ReflectionHolder.FACTORY.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
