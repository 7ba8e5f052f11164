/*
 * Wraps one e12 value so that equality, hashing and the printed form all delegate to it, and two
 * wrappers are equal exactly when their values are equal.
 */
package unnamed;

public final class AnnotationValueWrapper extends y12
{
    public e12 value = null;

    public final boolean equals(Object other) {

        if (this != other)
        {
            if (other instanceof AnnotationValueWrapper)
            {
                AnnotationValueWrapper that = (AnnotationValueWrapper)other;

                // The value must be assigned before equals or hashCode is called, because both
                // dereference it without a null check.
                if (this.value.equals(that.value))
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    public final int hashCode() {

        return this.value.hashCode();
    }

    public final String toString() {

        return "AnnotationValue(" + this.value + ")";
    }
}
