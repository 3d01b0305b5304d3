/*
 * Composable content that emits one box layout node and fills it according to the status: a spacer
 * for the empty status, a text whose click handler is remembered, or an icon. The size, action
 * callback and description are captured at construction and read on each composition. The
 * composer's node and group calls must stay balanced and in this order so that the slot table
 * lines up across recompositions.
 */
package unnamed;

public final class StatusContentLambda implements CoroutineScopeOwner {
    public final StatusState status;
    public final float size;
    public final SingleArgFunction onAction;
    public final String description;

    public StatusContentLambda(StatusState status, float size, SingleArgFunction onAction, String description) {
        this.status = status;
        this.size = size;
        this.onAction = onAction;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        // The bits of the third argument decide whether the body runs: 16 alone passes 0 and
        // false, while 17 passes 1 and true; if the body does not run, the composer skips to the
        // group's end.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            UiModifier modifier = SizeModifiers.modifier;
            BoxLayout boxLayout = BoxLayoutFactory.of(ComposeHelper.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ViewState locals = composer.currentLocals();
            MaterializedModifier materialized = ChannelFactory.materialize(composer, modifier);
            ComposeNodes.companion.getClass();
            composer.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxLayout, NodeSetters.setMeasurePolicy);
            ComposeUpdater.set(composer, locals, NodeSetters.setLocals);
            ComposeUpdater.set(composer, keyHash, NodeSetters.setKeyHash);
            // The modifier is set after commit, apart from the first three setters.
            ComposeUpdater.commit(composer);
            ComposeUpdater.set(composer, materialized, NodeSetters.setModifier);
            StatusState statusState = this.status;
            if (Equality.areEqual(statusState, EmptyStatus.INSTANCE)) {
                // Each branch opens its own group with a distinct key, so switching status types
                // does not mix up remembered state.
                composer.startGroup(1508175634);
                StatusSpacer.render(this.size, 0, composer, null);
                composer.endGroup(false);
            } else if (statusState instanceof TextStatus) {
                composer.startGroup(1508178362);
                String str = ((TextStatus) statusState).text;
                boolean changed = composer.changed(this.onAction);
                Object remembered = composer.rememberedValue();
                // The wrapper around onAction is rebuilt only when onAction changed or nothing has
                // been remembered yet.
                if (changed || remembered == ComposerEmpty.EMPTY) {
                    remembered = new SelectLambda(8, this.onAction);
                    composer.updateRememberedValue(remembered);
                }
                CoroutineDelays.statusText(str, (Alignment2) remembered, composer, 0);
                composer.endGroup(false);
            } else if (statusState instanceof IconStatus) {
                composer.startGroup(1508184482);
                FlowUtils.renderIcon((IconStatus) statusState, this.size, this.description, this.onAction, modifier, composer, 24576);
                composer.endGroup(false);
            } else {
                // An unknown status type opens and closes an empty group, calls fail, and returns
                // null instead of the unit value.
                composer.startGroup(1508174328);
                composer.endGroup(false);
                IllegalStateReporter.fail();
                return null;
            }
            // Closes the layout node opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
