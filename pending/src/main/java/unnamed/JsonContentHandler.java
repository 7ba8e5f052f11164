package unnamed;

import java.util.ArrayList;

/**
 * The media type check below runs only once, when the class is first initialized.
 */
public final class JsonContentHandler implements ResultCallback2 {
    public Object payload;

    static {
        // The media type is only validated here; an invalid one is ignored.
        try {
            MediaTypes.parse("application/json");
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final void accept(ArrayList list) {
        throw null;
    }
}
