/*
 * Interface for anything that can supply a ClassKey frame source.
 */
package unnamed;

public interface FrameSourceProvider {

    ClassKey getFrameSource();
}
