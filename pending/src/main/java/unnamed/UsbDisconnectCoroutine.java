/*
 * Coroutine body that marks a device inactive, logs a disconnect message with the device's
 * projectName and projectPath, and calls the handler's handleDisconnect. create builds a fresh
 * instance that holds the scope value. invoke uses create to run invokeSuspend straight through
 * with Unit and returns Unit.
 */
package unnamed;

public final class UsbDisconnectCoroutine extends TypedBaseState implements CharClassRef
{
    public Object scope;
    public final ClipListBuilder device;
    public final ConnectionManager2 disconnectHandler;

    public UsbDisconnectCoroutine(ClipListBuilder device, ConnectionManager2 disconnectHandler, Continuation completion)
    {
        super(completion);
        this.device = device;
        this.disconnectHandler = disconnectHandler;
    }

    @Override
    public final Continuation create(Continuation completion, Object value)
    {
        UsbDisconnectCoroutine coroutine = new UsbDisconnectCoroutine(this.device, this.disconnectHandler, completion);
        // The scope is stored on the new instance because invokeSuspend reads it from there, not
        // from its argument.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        StateProvider state = (StateProvider)scope;
        UsbDisconnectCoroutine coroutine = (UsbDisconnectCoroutine)this.create((Continuation)completion, state);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded, and invokeSuspend never returns the suspended
        // marker it loads.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        StateProvider state = (StateProvider)this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any side effect takes place.
        RequestUtils.throwOnFailure(result);
        ClipListBuilder usbDevice = this.device;

        // A null device skips deactivation and logs null for both values; a non-null one must be a
        // CameraFocusStateReader, or the cast throws.
        if (usbDevice != null)
        {
            ((CameraFocusStateReader)usbDevice).setActive(false);
        }

        MediaUtils.getTagFor(state)
                .info(LogUtils.concatFive("USB Device disconnected. modelName = ", usbDevice != null ? usbDevice.projectName : null, ", serialnumber = ",
                usbDevice != null ? usbDevice.projectPath : null, "."));
        // The handler is called whether or not a device was given.
        this.disconnectHandler.handleDisconnect();
        return Unit.INSTANCE;
    }
}
