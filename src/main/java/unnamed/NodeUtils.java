/*
 * Computes and dispatches kind bitmasks for modifier nodes, where each bit marks one capability
 * such as layout, draw, semantics, pointer input, focus or removal awareness. calculateNodeKind
 * derives a node's bits from the interfaces it implements and caches them per class in
 * kindRegistry, and aggregateNodeKind ORs the bits over a group's delegates. propagateFlags walks
 * a node and its delegates and splits the mask so each bit reaches the right node.
 * dispatchNodeEvents then turns bits plus a phase code of 0, 1 or 2 into invalidations on the
 * layout node, the owner and the focus manager.
 */
package unnamed;

public abstract class NodeUtils {
    /**
     * A per-class cache of kind bits. calculateNodeKind fills an entry the first time it sees a
     * class and reads it on later calls.
     */
    public static final KindRegistry kindRegistry;

    static {
        KindRegistry defaultRegistry = KindRegistryHolder.defaultRegistry;
        kindRegistry = new KindRegistry();
    }

    /**
     * A group acts on the bits in its own mask, and its delegates receive only the bits the group
     * does not claim, so no bit is dispatched twice along one path. Example: mask -1 with a group
     * mask of 6 dispatches 6 to the group and ~6 to each delegate. A plain node gets mask &
     * kindSet.
     */
    public static final void propagateFlags(ModifierNode node, int mask, int flags) {
        if (node instanceof GroupNode) {
            GroupNode groupNode = (GroupNode) node;
            int i = groupNode.mask;
            int i2 = mask & i;
            NodeUtils.dispatchNodeEvents(node, i2, flags);
            i = ~i & mask;
            for (ModifierNode p = groupNode.head; p != null; p = p.next) {
                NodeUtils.propagateFlags(p, i, flags);
            }
        } else {
            NodeUtils.dispatchNodeEvents(node, mask & node.kindSet, flags);
        }
    }

    /**
     * i holds the kind bits to act on and i2 the phase. Phase 1 raises the position-listener count
     * and phase 2 lowers it. Phase 2 also triggers onRemoved and a layer invalidation. Each bit is
     * tested on its own, and all bits except 128 and 4194304 also require the matching node
     * interface.
     */
    public static final void dispatchNodeEvents(ModifierNode modifierNode, int i, int i2) {
        // Phase 0 does nothing unless needsUpdate is true, while phases 1 and 2 always go ahead.
        if (i2 != 0 || modifierNode.needsUpdate()) {
            if ((i & 2) != 0) {
                if (modifierNode instanceof LayoutModifierNode) {
                    LayoutNodeUtils.invalidate((LayoutModifierNode) modifierNode);
                    // In phase 2 the coordinator's layer is also invalidated, after the layout
                    // invalidation.
                    if (i2 == 2) {
                        NodeLookup.requireCoordinator(modifierNode, 2).invalidateLayer();
                    }
                }
            }
            if ((i & 128) != 0) {
                // In phase 2 neither the measurement invalidation here nor the relayout request
                // below is made.
                if (i2 != 2) {
                    NodeLookup.requireLayoutNode(modifierNode).invalidateMeasurements();
                }
            }
            if ((i & 4194304) != 0) {
                if (i2 != 2) {
                    NodeLookup.requireLayoutNode(modifierNode).requestRelayout(false);
                }
            }
            if ((i & 256) != 0) {
                if (modifierNode instanceof PointerInputNode) {
                    // Phase 1 adds one position listener and phase 2 removes one. Phase 0 leaves
                    // the count unchanged.
                    if (i2 != 1) {
                        if (i2 == 2) {
                            ComposeRestart composeRestart = NodeLookup.requireLayoutNode(modifierNode);
                            composeRestart.setPositionListenerCount(composeRestart.positionListenerCount - 1);
                        }
                    } else {
                        ComposeRestart composeRestart2 = NodeLookup.requireLayoutNode(modifierNode);
                        composeRestart2.setPositionListenerCount(composeRestart2.positionListenerCount + 1);
                    }
                    if (i2 != 2) {
                        ComposeRestart composeRestart3 = NodeLookup.requireLayoutNode(modifierNode);
                        // The node is queued for a global-position callback at most once, because
                        // positionCallbackQueued blocks a second add. A zero count, a deactivated
                        // node and a pending-release node are all skipped. When these checks pass,
                        // measure-and-layout is scheduled even if the count is negative and
                        // nothing was queued.
                        if (composeRestart3.positionListenerCount != 0 && !composeRestart3.isDeactivated() && !composeRestart3.isPendingRelease() && !composeRestart3.positionCallbackQueued) {
                            AndroidOwner owner = (AndroidOwner) LayoutNodeOwners.ownerOf(composeRestart3);
                            GlobalPositionQueue queue = owner.positionTracker.globalPositionQueue;
                            if (composeRestart3.positionListenerCount > 0) {
                                ((NodeVector) queue.pendingNodes).add(composeRestart3);
                                composeRestart3.positionCallbackQueued = true;
                            }
                            owner.scheduleMeasureAndLayout(null);
                        }
                    }
                }
            }
            if ((i & 4) != 0) {
                if (modifierNode instanceof DrawNode) {
                    MediaSource.invalidateDraw((DrawNode) modifierNode);
                }
            }
            if ((i & 8) != 0) {
                if (modifierNode instanceof SemanticsNode) {
                    NodeLookup.requireLayoutNode(modifierNode).semanticsInvalidated = true;
                }
            }
            if ((i & 64) != 0) {
                if (modifierNode instanceof ParentDataNode) {
                    // parentDataDirty is set on the measure delegate always and on the lookahead
                    // delegate only when one exists.
                    LayoutNodeDelegate layoutDelegate = NodeLookup.requireLayoutNode((ParentDataNode) modifierNode).layoutDelegate;
                    layoutDelegate.measureDelegate.parentDataDirty = true;
                    LookaheadDelegate lookaheadDelegate = layoutDelegate.lookaheadDelegate;
                    if (lookaheadDelegate != null) {
                        lookaheadDelegate.parentDataDirty = true;
                    }
                }
            }
            if ((i & 2048) != 0) {
                if (modifierNode instanceof FocusPropertiesNode) {
                    FocusPropertiesNode propertiesNode = (FocusPropertiesNode) modifierNode;
                    // canFocusValue is a shared static slot. It is cleared here,
                    // applyFocusProperties may set it through CanFocusChecker.INSTANCE, and a
                    // non-null value afterwards starts the child walk below.
                    CanFocusChecker.canFocusValue = null;
                    propertiesNode.applyFocusProperties(CanFocusChecker.INSTANCE);
                    if (CanFocusChecker.canFocusValue != null) {
                        ModifierNode self = (ModifierNode) propertiesNode;
                        if (!self.node.isAttached) {
                            Preconditions.throwIllegalState("visitChildren called on an unattached node");
                        }
                        // Depth-first walk over the child nodes, invalidating each focus target found
                        NodeVector stack = new NodeVector(new ModifierNode[16]);
                        ModifierNode root = self.node;
                        ModifierNode firstChild = root.next;
                        // When the root has no next node, the walk starts from the root's children
                        // instead.
                        if (firstChild == null) {
                            NodeLookup.addChildren(stack, root);
                        } else {
                            stack.add(firstChild);
                        }
                        while (true) {
                            int size = stack.size;
                            if (size == 0) {
                                break;
                            }
                            size--;
                            ModifierNode current = (ModifierNode) stack.removeAt(size);
                            // When current's aggregate child bits lack 1024, its children are
                            // pushed for later. Otherwise its next chain is scanned for the first
                            // node that carries 1024.
                            if ((current.aggregateChildKindSet & 1024) == 0) {
                                NodeLookup.addChildren(stack, current);
                                continue;
                            }
                            for (; current != null; current = current.next) {
                                // After the first node with bit 1024 is handled, the break drops
                                // both the rest of this chain and that node's children. The walk
                                // then continues with the other stack entries.
                                if ((current.kindSet & 1024) != 0) {
                                    NodeVector pending = null;
                                    while (current != null) {
                                        if (current instanceof FocusTargetNode) {
                                            FocusTargetNode target = (FocusTargetNode) current;
                                            FocusInvalidationManager manager = ((FocusManagerImpl) ((AndroidOwner) NodeLookup.requireOwner(target)).getFocusOwner()).invalidationManager;
                                            // scheduleInvalidation runs only when add returns
                                            // true, that is, for a target newly added to the set.
                                            if (manager.focusTargetNodes.add(target)) {
                                                manager.scheduleInvalidation();
                                            }
                                        } else if ((current.kindSet & 1024) != 0 && current instanceof GroupNode) {
                                            ModifierNode delegate = ((GroupNode) current).head;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.next) {
                                                if ((delegate.kindSet & 1024) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate;
                                                    } else {
                                                        if (pending == null) {
                                                            pending = new NodeVector(new ModifierNode[16]);
                                                        }
                                                        if (current != null) {
                                                            pending.add(current);
                                                            current = null;
                                                        }
                                                        pending.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        // This line is reached after a target, after a group with
                                        // zero or several qualifying delegates, and after any
                                        // other node. The inner loop ends when popOrNull returns
                                        // null.
                                        current = NodeLookup.popOrNull(pending);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if ((i & 4096) != 0) {
                if (modifierNode instanceof FocusEventNode) {
                    FocusEventNode focusEventNode = (FocusEventNode) modifierNode;
                    FocusInvalidationManager manager = ((FocusManagerImpl) ((AndroidOwner) NodeLookup.requireOwner(focusEventNode)).getFocusOwner()).invalidationManager;
                    // The same add-then-schedule rule as for focus targets applies, so a focus
                    // event node already in the set does not reschedule.
                    if (manager.focusEventNodes.add(focusEventNode)) {
                        manager.scheduleInvalidation();
                    }
                }
            }
            if ((i & 2097152) != 0) {
                if (modifierNode instanceof RemovalAwareNode) {
                    // onRemoved runs only in phase 2.
                    if (i2 == 2) {
                        ((RemovalAwareNode) modifierNode).onRemoved();
                    }
                }
            }
        }
    }

    /**
     * Rejects a detached node, then sends every kind bit (mask -1) with phase 0. Work is therefore
     * done only for nodes whose needsUpdate is true.
     */
    public static final void autoInvalidate(ModifierNode modifierNode) {
        if (!modifierNode.isAttached) {
            Preconditions.throwIllegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        NodeUtils.propagateFlags(modifierNode, -1, 0);
    }

    /**
     * Bit 1 is always set, and a layout element adds 3, which covers bits 1 and 2. Example: an
     * element that is both LayoutModifier and DrawModifier gives 1 | 3 | 4 = 7. The early return
     * for BringIntoViewAware gives the same result as ORing, because it is the last check.
     */
    public static final int calculateKindFromModifier(ModifierElement element) {
        int i;
        i = 1;
        if (element instanceof LayoutModifier) {
            i |= 3;
        }
        if (element instanceof DrawModifier) {
            i |= 4;
        }
        if (element instanceof SemanticsModifier) {
            i |= 8;
        }
        if (element instanceof PointerInputModifier) {
            i |= 16;
        }
        if (element instanceof ModifierLocalConsumer) {
            i |= 32;
        }
        if (element instanceof ParentDataModifier) {
            i |= 64;
        }
        if (element instanceof BringIntoViewAware) {
            return i | 524288;
        }
        return i;
    }

    /**
     * A non-zero kindSet is returned as already known. Otherwise the bits are looked up by runtime
     * class or computed and stored, so every instance of a class shares the first result. The
     * computed value is returned but not written into kindSet. Example: a class that is both
     * LayoutModifierNode and DrawNode gets 7.
     */
    public static final int calculateNodeKind(ModifierNode modifierNode) {
        int i2 = modifierNode.kindSet;
        if (i2 != 0) {
            return i2;
        }
        Class cls = modifierNode.getClass();
        KindRegistry kindRegistry = NodeUtils.kindRegistry;
        int registeredIndex = kindRegistry.findKeyIndex(cls);
        if (registeredIndex >= 0) {
            i2 = kindRegistry.values[registeredIndex];
        } else {
            if (modifierNode instanceof LayoutModifierNode) {
                i2 = 3;
            } else {
                i2 = 1;
            }
            if (modifierNode instanceof DrawNode) {
                i2 |= 4;
            }
            if (modifierNode instanceof SemanticsNode) {
                i2 |= 8;
            }
            if (modifierNode instanceof PointerEventNode) {
                i2 |= 16;
            }
            if (modifierNode instanceof ModifierLocalNode) {
                i2 |= 32;
            }
            if (modifierNode instanceof ParentDataNode) {
                i2 |= 64;
            }
            if (modifierNode instanceof LayoutAwareNode) {
                // 4194432 equals 4194304 + 128, so a LayoutAwareNode carries both the relayout bit
                // and the measurement bit. A node that is only PlacementAwareNode gets just 128.
                i2 |= 4194432;
            } else {
                if (modifierNode instanceof PlacementAwareNode) {
                    i2 |= 128;
                }
            }
            if (modifierNode instanceof PointerInputNode) {
                i2 |= 256;
            }
            // FocusTargetNode contributes two bits: 1024 here and 1048576 further down.
            if (modifierNode instanceof FocusTargetNode) {
                i2 |= 1024;
            }
            if (modifierNode instanceof FocusPropertiesNode) {
                i2 |= 2048;
            }
            if (modifierNode instanceof FocusEventNode) {
                i2 |= 4096;
            }
            if (modifierNode instanceof KeyInputNode) {
                i2 |= 8192;
            }
            if (modifierNode instanceof RotaryInputNode) {
                i2 |= 16384;
            }
            if (modifierNode instanceof CompositionLocalConsumerNode) {
                i2 |= 32768;
            }
            if (modifierNode instanceof TraversableNode) {
                i2 |= 262144;
            }
            if (modifierNode instanceof BringIntoViewAware) {
                i2 |= 524288;
            }
            if (modifierNode instanceof FocusTargetNode) {
                i2 |= 1048576;
            }
            if (modifierNode instanceof RemovalAwareNode) {
                i2 |= 2097152;
            }
            if (modifierNode instanceof LayoutBoundsNode) {
                i2 |= 8388608;
            }
            kindRegistry.set(i2, cls);
        }
        return i2;
    }

    /**
     * A group's bits are its own mask ORed with the aggregate of each delegate, with recursion
     * into nested groups. A plain node contributes calculateNodeKind.
     */
    public static final int aggregateNodeKind(ModifierNode modifierNode) {
        if (modifierNode instanceof GroupNode) {
            GroupNode groupNode = (GroupNode) modifierNode;
            int i2 = groupNode.mask;
            ModifierNode child = groupNode.head;
            while (child != null) {
                i2 |= NodeUtils.aggregateNodeKind(child);
                child = child.next;
            }
            return i2;
        }
        return NodeUtils.calculateNodeKind(modifierNode);
    }

    /**
     * Returns true when bit 128 or bit 4194304 is set. The non-short-circuit | gives the same
     * result as ||. Example: 4194432 gives true and 7 gives false.
     */
    public static final boolean isSpecialKind(int i) {
        return (i & 128) != 0 | (i & 4194304) != 0;
    }
}
