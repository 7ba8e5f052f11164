/*
 * Producer bound to an owner property, which serves as both its source and its owner view;
 * produce() calls the owner's lazily held instance of this class.
 */
package unnamed;

public final class LazyViewHolder extends MapBase implements ValueProducer {
    public OwnerProperty owner;

    @Override
    public SourceProperty getSource() {
        return this.owner;
    }

    @Override
    public Object produce() {
        return ((LazyViewHolder) this.owner.lazyHolder.getValue()).call();
    }

    @Override
    public final EntrySet getOwnerView() {
        return this.owner;
    }
}
