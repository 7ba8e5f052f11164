package unnamed;

/**
 * ProcessorInfo class which provides information related to the processors/CPU cores present in the
 * system.
 */
public abstract class ProcessorInfo {

    /**
     * Static variable that stores the total number of available processors
     */
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

}
