/*
 * A handle contract with cancel and release plus a shared DEFAULT ConstantHolder.
 */
package unnamed;

public interface TaskHandle {
    ConstantHolder DEFAULT = new ConstantHolder(18);

    void cancel();

    void release();
}
