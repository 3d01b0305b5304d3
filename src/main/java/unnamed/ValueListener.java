package unnamed;

/**
 * Listen to value changes
 */
public interface ValueListener {
    /**
     * Notify of value changes
     */
    public void onValueChanged(boolean value);
}
