/*
 * Clickable list item node that adds toggle semantics from its public state field. Click behavior
 * and labels come from the base class, and this class only adds the toggle state, tag, role and
 * click action.
 */
package unnamed;

public final class ModStatusItem extends ListItemBase {
    public NodeType state;

    @Override
    public final void applySemantics(SemanticsDescriptor semanticsBuilder) {
        SemanticsProps.setToggleState(semanticsBuilder, this.state);
        SemanticsProps.setTag(semanticsBuilder, UiConstants.TOGGLE_TAG);
        // The role helper is asked with true for every state but Indeterminate; a null result
        // leaves the role unset instead of writing null.
        RoleValue role = RoleMapper.roleFor(this.state != NodeType.Indeterminate);
        if (role != null) {
            SemanticsProps.setStateRole(semanticsBuilder, role);
        }
        // The click action is built around the same semantics builder, with kind 2.
        SemanticsProps.setOnClick(semanticsBuilder, new ClickAction(semanticsBuilder, 2));
    }

    public ModStatusItem(InteractionTracker interactionSource, IndicationSource indication, boolean useLocalIndication,
            boolean enabled, String onClickLabel, RoleSpec role, Action onClick) {
        super(interactionSource, indication, useLocalIndication, enabled, onClickLabel, role, onClick);
    }
}
