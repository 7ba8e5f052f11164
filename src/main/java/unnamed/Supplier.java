package unnamed;

/**
 * A value made on demand; invoke() is the same call under the name lazy holders use.
 */
public interface Supplier {

    Object get();

    default Object invoke() {
        return get();
    }
}
