package unnamed

import android.graphics.Rect

/**
 * The four edges are copied as Ints, so later changes to the source Rect are not seen here.
 */
class WindowBounds(rect: Rect) {
    /**
     * Returns the x coordinate of the left side of the rectangle.
     */
    val left: Int

    /**
     * Returns the y coordinates of the top edge of the rectangle
     */
    val top: Int

    /**
     * Returns the x coordinate of the right side of the rectangle.
     */
    val right: Int

    /**
     * Returns the y coordinates of the bottom edge of the rectangle.
     */
    val bottom: Int

    init {
        this.left = rect.left
        this.top = rect.top
        this.right = rect.right
        this.bottom = rect.bottom
    }

    /**
     * Returns `Rect` representation of this class.
     */
    fun toRect(): Rect =
        Rect(this.left, this.top, this.right, this.bottom)

    override fun toString(): String {
        var className = WindowBounds::class.java.simpleName
        val left = this.left
        val top = this.top
        val right = this.right
        val bottom = this.bottom
        return "$className { [$left,$top,$right,$bottom] }"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // This is an exact class match, so a subclass instance never equals a WindowBounds,
            // even with the same edges.
            other == null || other.javaClass != WindowBounds::class.java -> false
            else -> {
                val that = other as WindowBounds
                this.left == that.left && this.top == that.top &&
                    this.right == that.right && this.bottom == that.bottom
            }
        }
    }

    override fun hashCode(): Int {
        // The fields are chained by 31 in the order equals compares them, so equal bounds hash
        // alike. For example, [0,0,1,1] gives (1*31)+1 = 32.
        return (((0 * 31 + this.left.hashCode()) * 31 + this.top.hashCode()) * 31 + this.right.hashCode()) * 31 + this.bottom.hashCode()
    }
}
