package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording format menu's lists: file formats, frame options, recording modes and codec
 * groups (each group entry is itself a list, sent whole).
 */
public final class MenuLists {
    public final Entries formatOptions = new Entries();
    public final Entries frameOptions = new Entries();
    public final Entries modeOptions = new Entries();
    public final Entries groupOptions = new Entries();

    public static final class Entries {
        public List entries = new ArrayList();
    }
}
