package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The path of an action log operation: the keys from the log's root down to the target value, a
 * key ending in "[]" naming an array whose elements are each visited.
 */
public final class ParamType {
    public final ArrayList<String> path;

    public ParamType(List<String> path) {
        this.path = path instanceof ArrayList ? (ArrayList<String>) path : new ArrayList<>(path);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ParamType && path.equals(((ParamType) other).path));
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "ParamType(path=" + path + ")";
    }
}
