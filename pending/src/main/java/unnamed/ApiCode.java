/*
 * Serializable base for integer codes: the code is fixed at construction, getCode returns it, and
 * toString hands the object to LazyServiceLoader.SERVICE.describe.
 */
package unnamed;

import java.io.Serializable;

public abstract class ApiCode implements CodeHolder, Serializable {
    public final int code;

    public ApiCode(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        String text = LazyServiceLoader.SERVICE.describe(this);
        return text;
    }
}
