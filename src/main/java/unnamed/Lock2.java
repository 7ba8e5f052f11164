/*
 * Declares a paired lock and unlock operation for implementers to supply.
 */
package unnamed;

public interface Lock2 {
    void lock();

    void unlock();
}
