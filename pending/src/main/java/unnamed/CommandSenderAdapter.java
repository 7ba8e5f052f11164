/*
 * Adapts a CommandSender by handing it straight to BaseCommandSender's constructor.
 */
package unnamed;

public final class CommandSenderAdapter extends BaseCommandSender {

    public CommandSenderAdapter(CommandSender client) {
        super(client);
    }
}
