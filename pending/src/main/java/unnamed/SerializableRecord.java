package unnamed;

import java.io.Serializable;

/**
 * Serializable, so both fields must be serializable too, or writing the object fails with
 * NotSerializableException.
 */
public final class SerializableRecord implements Serializable {

    static {
        int level = za2.a;
        za2.c(SerializableRecord.class.getName());
    }
    
    public RecordOptions options;
    public ContentsType token;
}
