/*
 * Two static builders of ff1 that differ only in the middle list and the flag given to ef1:
 * createPlain passes an empty list and true, and createWithKey passes the caller's table and
 * false.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;

public abstract class ConverterFactory extends j1 implements Serializable {
    public static ff1 createPlain(
            j1 from, j1 to, int priority, yg4 value, Class error
    ) {
        return new ff1(from, Collections.EMPTY_LIST, to, new ef1(priority, value, true), error);
    }

    public static ff1 createWithKey(
            j1 key, Object table, j1 cursor,
            int n, yg4 type, Class adapter
    ) {
        return new ff1(key, table, cursor, new ef1(n, type, false), adapter);
    }

    public ConverterFactory() {
        super(0);
    }
}
