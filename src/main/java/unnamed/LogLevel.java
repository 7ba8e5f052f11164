/*
 * Defines named log thresholds as int values: ALL at Integer.MIN_VALUE, then TRACE 5000, DEBUG
 * 10000 and so on in steps up to FATAL 50000, and OFF at Integer.MAX_VALUE. Value and name are
 * stored in LogPriority fields. Custom serialization writes the value and then the name after the
 * default fields, and readObject reads them back in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LogLevel extends LogPriority implements Serializable {
    public static final LogLevel OFF = new LogLevel(Integer.MAX_VALUE, "OFF");
    public static final LogLevel FATAL = new LogLevel(50000, "FATAL");
    public static final LogLevel ERROR = new LogLevel(40000, "ERROR");
    public static final LogLevel WARN = new LogLevel(30000, "WARN");
    public static final LogLevel INFO = new LogLevel(20000, "INFO");
    public static final LogLevel DEBUG = new LogLevel(10000, "DEBUG");
    public static final LogLevel TRACE = new LogLevel(5000, "TRACE");
    public static final LogLevel ALL = new LogLevel(Integer.MIN_VALUE, "ALL");

    public LogLevel(int value, String name) {
        // The superclass is built with 0, and value and name are assigned after it.
        super(0);
        this.value = value;
        this.name = name;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(value);
        out.writeObject(name);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads must mirror writeObject's order: the int first, then the name object.
        value = in.readInt();
        name = (String) in.readObject();
    }
}
