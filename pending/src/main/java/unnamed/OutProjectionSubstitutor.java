/*
 * For keys that are ProjectionHolder instances, returns their projection, with an unbounded one
 * replaced by an OUT_VARIANCE projection of the same type. A non-null key of any other type gives
 * null.
 */
package unnamed;

public final class OutProjectionSubstitutor extends e34 {
    @Override
    public final Result2 substitute(c34 key) {
        key.getClass();
        ProjectionHolder holder = key instanceof ProjectionHolder ? (ProjectionHolder) key : null;
        if (holder == null) {
            return null;
        }
        return holder.getProjection().isUnbounded() ? new VarianceProjection(holder.getProjection().getType(), b84.OUT_VARIANCE) : holder.getProjection();
    }
}
