package unnamed;

/**
 * A binding that handles the clicks of its views itself. Each view's BindingClickListener carries the
 * view's source id, which tells the binding which view was clicked.
 */
public interface BindingCallback {
    void onClick(int sourceId);
}
