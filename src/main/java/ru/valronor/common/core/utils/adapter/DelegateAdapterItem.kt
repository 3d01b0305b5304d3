package ru.valronor.common.core.utils.adapter

/**
 * An item of a [CompositeAdapter] list. Items are the same row when their classes and [id] match,
 * and unchanged when their [content] is equal; [payload] names what changed for a partial bind.
 */
interface DelegateAdapterItem {
    fun id(): Any

    fun content(): Any = this

    fun payload(other: Any): Payloadable = Payloadable.None

    /**
     * A partial change handed to [DelegateAdapter.bindViewHolder]; None asks for a full bind.
     */
    interface Payloadable {
        object None : Payloadable
    }
}
