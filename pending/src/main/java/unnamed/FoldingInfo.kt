/*
 * Holds one folding feature with its bounds, a type and a state, and rejects two kinds of bounds
 * when it is built. equals and hashCode cover all three fields, and isSeparating derives a flag
 * from the type and the state.
 */
package unnamed

class FoldingInfo(
    val bounds: WindowBounds, val type: mi1,
    val state: p71
) {
    init {
        // Only a rectangle that is zero in both width and height is rejected. For example,
        // [0,0,0,100] passes because its height is 100.
        if (this.bounds.right - this.bounds.left == 0 && this.bounds.bottom - this.bounds.top == 0) {
            f02.q("Bounds must be non zero")
            throw NullPointerException()
        }

        // Throws only when both left and top are nonzero. So [0,50,10,60] passes, while
        // [5,5,10,10] throws.
        if (this.bounds.left != 0 && this.bounds.top != 0) {
            f02.q(
                "Bounding rectangle must start at the top or left window edge "
                        + "for folding features"
            )

            throw NullPointerException()
        }
    }

    /**
     * True for type `mi1.d`, or for type `mi1.c` in state `p71.d`.
     */
    fun isSeparating(): Boolean {
        return this.type == mi1.d
                || (this.type == mi1.c && this.state == p71.d)
    }

    override fun toString(): String {
        return (FoldingInfo::class.java.simpleName
                + " { " + this.bounds + ", type=" + this.type + ", state="
                + this.state + " }")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other.javaClass != FoldingInfo::class.java) {
            return false
        }
        val that = other as FoldingInfo?
        if (this.bounds != that!!.bounds) {
            return false
        }
        if (this.type != that.type) {
            return false
        }
        return this.state == that.state
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal instances get equal
        // hashes.
        return (((0 * 31 + this.bounds.hashCode()) * 31
                + this.type.hashCode()) * 31
                + this.state.hashCode())
    }
}
