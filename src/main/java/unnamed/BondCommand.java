package unnamed;

/**
 * The idle command that a BondCommandRunner keeps under a tag while no command of that tag runs
 * (BleCommandBase.finish puts it back): the runner starts a new command only over it, and once
 * every tag holds it the runner lets the bond go.
 */
public final class BondCommand extends BleCommandBase {
    public BondCommand(BondCommandRunner runner, BleGattController gattController) {
        super(runner, gattController, OperationTag.None);
    }

    /** Nothing to start: the tag is free. */
    @Override
    public boolean run() {
        return true;
    }

    /** No timeout is ever armed for the idle command. */
    @Override
    public void send() {
    }

    /** Nothing runs, so nothing is stopped or told. */
    @Override
    public void cancel() {
    }
}
