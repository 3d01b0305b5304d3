/*
 * Holds an ordered array of processor steps given as varargs. When an array is passed in, that
 * same array is stored, not a copy.
 */
package unnamed;

public final class ProcessorChain {
    public final ProcessorStep[] steps;

    public ProcessorChain(ProcessorStep... param) {
        steps = param;
    }
}
