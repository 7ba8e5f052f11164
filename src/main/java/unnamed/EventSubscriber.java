/*
 * Talks to a connection in one of two roles chosen by kind. Kind 0 sends an event-init request and
 * reports the acknowledgement or failure reply to lifecycle callbacks. Every other kind reads
 * incoming event packets, rebuilds each as a PtpEventPacket, hands it to a pool thread, then waits
 * for the next one. The untyped listeners field holds the callbacks in kind 0 and a map from event
 * code to subscriber list otherwise, so it must hold the matching type, and channel must be set,
 * before these methods run.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class EventSubscriber extends BaseOperation implements EventListener, PermissionObserver {
    public final int kind;
    public Object listeners;
    public SocketConnection channel;

    public EventSubscriber(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Used by kind 0. If Checks.checkNull rejects the current listeners value, nothing is sent;
     * otherwise the handler is stored and the request goes out. The reply waiter is registered
     * before the packet is sent, so an early ack or fail finds it.
     */
    public void sendEventRequest(int sessionId, MultiRoleHandler multiRoleHandler) {
        SocketConnection channel = this.channel;
        if (!Checks.checkNull("mEventReceiverCallback", (LifecycleCallbacks) this.listeners)) {
            return;
        }
        this.listeners = multiRoleHandler;
        IntPayloadPacket packet = new IntPayloadPacket(4, PacketType.InitEventRequestPacket);
        // sessionId travels in the packet's count field.
        packet.count = sessionId;
        channel.waitFor(this, EnumSet.of(PacketType.InitEventAckPacket, PacketType.InitFailPacket));
        channel.send(packet);
    }

    @Override
    public void onRequest(EnumSet enumSet, PtpEventListener uploadPayload) {
        MediaUtils2.logDebugCall(enumSet);
        // Removal locks the shared map, as onResult does, so adds and removes from different
        // threads do not interleave. Codes never subscribed are skipped, and an emptied list stays
        // in the map.
        synchronized (this.listeners) {
            Iterator it = enumSet.iterator();
            while (it.hasNext()) {
                PtpEventCode eventCode = (PtpEventCode) it.next();
                if (!((HashMap) this.listeners).containsKey(eventCode)) {
                    continue;
                }
                ((List) ((HashMap) this.listeners).get(eventCode)).remove(uploadPayload);
                MediaUtils2.logDebugCall(eventCode, ((List) ((HashMap) this.listeners).get(eventCode)).size());
            }
        }
    }

    @Override
    public void onCancel() {
        MediaUtils2.logMethodEntry();
        // Rearms the wait for the next event packet.
        this.channel.waitFor(this, EnumSet.of(PacketType.EventPacket));
    }

    @Override
    public final void onPacketReceived(int i, PacketType packetType, ByteBuffer byteBuffer) {
        switch (this.kind) {
            case 0:
                // Once closed, replies are dropped without calling back.
                if (this.closed) {
                    return;
                }
                if (packetType == PacketType.InitEventAckPacket) {
                    ((LifecycleCallbacks) this.listeners).onResume();
                } else if (packetType == PacketType.InitFailPacket) {
                    ((LifecycleCallbacks) this.listeners).onPause();
                } else {
                    Checks.fail(packetType + " is invalid.");
                }
                return;
            default:
                if (this.closed) {
                    return;
                }
                if (!Checks.checkTrue(packetType == PacketType.EventPacket, "packetType == EnumPacketType.EventPacket")) {
                    return;
                }
                // The event code is read as an unsigned 16-bit value, followed by a 32-bit
                // parameter.
                PtpEventCode ptpEventCode = PtpEventCode.fromCode(byteBuffer.getShort() & 0xffff);
                int eventParam = byteBuffer.getInt();
                LinkedList linkedList = new LinkedList();
                // Up to three more 32-bit values are read while bytes remain; anything beyond them
                // is ignored.
                if (byteBuffer.remaining() != 0) {
                    linkedList.add(Integer.valueOf(byteBuffer.getInt()));
                }
                if (byteBuffer.remaining() != 0) {
                    linkedList.add(Integer.valueOf(byteBuffer.getInt()));
                }
                if (byteBuffer.remaining() != 0) {
                    linkedList.add(Integer.valueOf(byteBuffer.getInt()));
                }
                MediaUtils2.logDebugCall(ptpEventCode, eventParam, linkedList);
                // The size counts 6 bytes for the code and parameter plus 4 per extra value,
                // giving 14 with two extras.
                PtpEventPacket event = new PtpEventPacket(linkedList.size() * 4 + 6, PacketType.EventPacket);
                MediaUtils2.logDebugCall(ptpEventCode, eventParam, linkedList);
                event.queue = linkedList;
                MediaUtils2.logDebugCall(new Object[]{ptpEventCode});
                MediaUtils2.logDebugCall(new Object[]{event, ptpEventCode});
                DispatchRunnable4 dispatch = new DispatchRunnable4(12);
                dispatch.owner = this;
                dispatch.payload = ptpEventCode;
                dispatch.extra = event;
                // Delivery runs on the pool rather than on this callback's thread, and the wait
                // for the next event packet is rearmed right after. A closed subscriber returns
                // earlier and stops waiting.
                ThreadUtil.executeOnPool(dispatch);
                this.channel.waitFor(this, EnumSet.of(PacketType.EventPacket));
                return;
        }
    }

    @Override
    public void onResult(EnumSet enumSet, PtpEventListener eventListener2) {
        MediaUtils2.logDebugCall(enumSet);
        synchronized (this.listeners) {
            Iterator it = enumSet.iterator();
            while (it.hasNext()) {
                PtpEventCode eventCode = (PtpEventCode) it.next();
                // The first subscription for a code creates its list. The same listener may be
                // added more than once, and a later removal drops one copy.
                if (!((HashMap) this.listeners).containsKey(eventCode)) {
                    ((HashMap) this.listeners).put(eventCode, new ArrayList());
                }
                ((List) ((HashMap) this.listeners).get(eventCode)).add(eventListener2);
                MediaUtils2.logDebugCall(eventCode, ((List) ((HashMap) this.listeners).get(eventCode)).size());
            }
        }
    }
}
