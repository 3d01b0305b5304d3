package unnamed;

/**
 * State with no added behaviour, used as a placeholder.
 */
public final class PlaceholderState extends BaseState {

}
