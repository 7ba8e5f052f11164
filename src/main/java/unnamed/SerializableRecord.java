/*
 * Serializable holder for resume options and a contents-type token; loading the class passes its
 * name to LoggerFactory.c.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableRecord implements Serializable {

    static {
        int level = LoggerFactory.level;
        LoggerFactory.c(SerializableRecord.class.getName());
    }
    
    public ResumeData options;
    public ContentsType token;
}
