/*
 * Redirects each setValueAt call on this adapter to AdapterOwner.superSetValueAt for the same
 * owner, passing index and value unchanged.
 */
package unnamed;

public final class ForwardingAdapter extends ValueAdapter {
    public final AdapterOwner owner;

    public ForwardingAdapter(AdapterOwner adapterOwner) {
        super(adapterOwner);
        this.owner = adapterOwner;
    }

    @Override
    public final void setValueAt(int i, float f) {
        AdapterOwner.superSetValueAt(this.owner, i, f);
    }
}
