package unnamed;

/**
 * Marker interface extending MapperBase with no members of its own.
 */
public interface ObservableRequester extends MapperBase {
}
