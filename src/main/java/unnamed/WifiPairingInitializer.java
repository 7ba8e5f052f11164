/*
 * Runs a pairing init exchange over a SocketConnection. initialize stores the callback, registers
 * for InitCommandAck and InitFailPacket, sends an InitCommandRequestPacket record carrying uuid
 * and friendlyName, and can arm a timeout on the main-thread handler. onPacketReceived cancels
 * that timeout, then turns an ack into a Clock for callback.onUpdate or a failure code into an
 * InitiatorFailure for callback.onResult. initialize must run before any packet arrives, because
 * onPacketReceived uses callback without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.UUID;

public final class WifiPairingInitializer extends BaseOperation implements EventListener {
    public final boolean useTimeout;
    public final DispatchRunnable2 timeoutTask;
    public final SocketConnection transport;
    public final UUID uuid;
    public final String friendlyName;
    public ViewCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WifiPairingInitializer(SocketConnection transport, UUID uuid, String friendlyName, boolean useTimeout) {
        // The timeout task carries this instance as its payload, and the store-store fence orders
        // that setup before the task is published in a final field.
        DispatchRunnable2 task = new DispatchRunnable2(10);
        task.payload = this;
        VarHandle.storeStoreFence();
        this.timeoutTask = task;
        Assertions.logMethodEntry();
        this.transport = transport;
        this.uuid = uuid;
        this.friendlyName = friendlyName;
        this.useTimeout = useTimeout;
    }

    @Override
    public final void onPacketReceived(int packetId, PacketType packetType, ByteBuffer byteBuffer) {
        // With the timeout enabled, every incoming packet cancels it and reports WifiPaired
        // through onStart, even when the operation is already closed.
        if (this.useTimeout) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.callback.onStart(UiEvent.WifiPaired);
        }
        if (this.closed) {
            return;
        }
        PacketType ackType = PacketType.InitCommandAck;
        if (packetType == ackType) {
            // Ack layout as read here: an int header, 16 UUID bytes, chars up to a zero char, then
            // an int of flags. Everything except the UUID uses the buffer's own byte order.
            int headerValue = byteBuffer.getInt();
            byte[] uuidBytes = new byte[16];
            byteBuffer.get(uuidBytes);
            // The UUID is sent as two little-endian longs
            ByteBuffer uuidBuffer = ByteBuffer.wrap(uuidBytes);
            uuidBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // The first long becomes the most significant bits and the second the least
            // significant.
            UUID uuid = new UUID(uuidBuffer.getLong(), uuidBuffer.getLong());
            // The name follows as a zero-terminated sequence of chars
            ArrayList chars = new ArrayList();
            while (true) {
                // If the buffer ends before a zero char, getChar throws BufferUnderflowException.
                char c = byteBuffer.getChar();
                if (c == 0) {
                    break;
                }
                chars.add(Character.valueOf(c));
            }
            String name = "";
            if (!chars.isEmpty()) {
                Assertions.logDebugCall(Integer.valueOf(chars.size()));
                Object[] array = chars.toArray();
                char[] nameChars = new char[array.length];
                for (int index = 0; index < array.length; index++) {
                    Object element = array[index];
                    nameChars[index] = ((Character) element).charValue();
                }
                name = new String(nameChars, 0, array.length);
                Assertions.logDebugMessage(name);
            }
            int flags = byteBuffer.getInt();
            Assertions.logDebugCall(Integer.valueOf(headerValue), uuid.toString(), name, HexUtil.intToHexString(flags));
            ViewCallback viewCallback = this.callback;
            Clock clock = new Clock(3);
            clock.uuid = uuid;
            clock.name = name;
            clock.flags = flags;
            clock.headerValue = headerValue;
            VarHandle.storeStoreFence();
            viewCallback.onUpdate(clock);
            return;
        }
        if (packetType == PacketType.InitFailPacket) {
            int failureCode = byteBuffer.getInt();
            InitiatorFailure initiatorFailure = null;
            // Searches InitiatorFailure linearly by code. An unmatched code is logged and mapped
            // to Undefined.
            InitiatorFailure[] values = InitiatorFailure.values();
            for (InitiatorFailure candidate : values) {
                if (candidate.code == failureCode) {
                    initiatorFailure = candidate;
                    break;
                }
            }
            if (initiatorFailure == null) {
                LogUtils.logWithPrefix(failureCode, "]", new StringBuilder("unknown value ["));
                initiatorFailure = InitiatorFailure.Undefined;
            }
            Assertions.logDebugCall(initiatorFailure);
            this.callback.onResult(initiatorFailure);
        } else {
            // Any packet type other than the two registered ones goes to Checks.fail.
            Checks.fail(packetType + " is invalid.");
        }
    }

    public final void initialize(ViewCallbackAdapter viewCallbackAdapter) {
        Assertions.logMethodEntry();
        // The body runs only when Checks.checkNull on the current callback returns true.
        if (Checks.checkNull("mCommandInitializerCallback", this.callback)) {
            this.callback = viewCallbackAdapter;
            Object obj = UuidRecord.UTF16_CHARSET;
            Charset charset = UuidRecord.UTF16_CHARSET;
            // The first UuidRecord argument is this encoded byte length plus 22. For example, a
            // name that encodes to 10 bytes gives 32.
            int length = this.friendlyName.getBytes(charset).length;
            Object[] logArgs = {Integer.valueOf(length + 2)};
            Assertions.logDebugCall(logArgs);
            PacketType packetType = PacketType.InitCommandRequestPacket;
            UuidRecord uuidRecord = new UuidRecord(length + 22, packetType);
            // The name's char count plus one may not exceed 40, so at most 39 chars pass.
            Checks.checkState(this.friendlyName.length() + 1 <= 40, "friendlyName.length() + 1 <= sMaxFriendlyNameLength");
            uuidRecord.uuid = this.uuid;
            uuidRecord.name = this.friendlyName;
            uuidRecord.version = 65536;
            VarHandle.storeStoreFence();
            EnumSet expectedTypes = EnumSet.of(PacketType.InitCommandAck, PacketType.InitFailPacket);
            SocketConnection socketConnection = this.transport;
            // Registering for both reply types before sending means a reply that arrives right
            // after send already has a listener.
            socketConnection.waitFor(this, expectedTypes);
            socketConnection.send(uuidRecord);
            if (this.useTimeout) {
                // The timeout fires after 5 seconds unless onPacketReceived removes it first.
                this.handler.postDelayed(this.timeoutTask, 5000L);
            }
        }
    }
}
