package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers. getProviders lists the data share providers on the device (this app's own
 * included), for AccessTokenUtil.getDataShareUuid; parse reads one PTP-over-USB container.
 */
public final class KeyframeParser2 {
    private KeyframeParser2() {
    }

    /**
     * The ProviderInfo of every content provider that declares the data share action, in the
     * package manager's order.
     */
    public static ArrayList getProviders(Context context) {
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentContentProviders(new Intent("jp.co.draratro.ips.datashare"), 0);
        ArrayList providers = new ArrayList();
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.providerInfo != null) {
                providers.add(resolveInfo.providerInfo);
            }
        }
        return providers;
    }

    /**
     * One PTP-over-USB container as the USB connection reads it (little-endian): the 4-byte
     * length, the 2-byte container type (ResponseFlag), the 2-byte code and the 4-byte
     * transaction id, then the payload. An event or response block gives an ParameterPacket with
     * its 32-bit parameters, a data block a DataBlockPayload with its bytes, any other type a
     * DefaultSession with the payload. The buffer is read from its position up to the container's
     * length (or its limit, if that comes first).
     */
    public static BinaryPacket parse(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        int start = buffer.position();
        int length = buffer.getInt();
        int type = buffer.getShort() & 0xFFFF;
        short code = buffer.getShort();
        int sequence = buffer.getInt();
        int end = Math.min(buffer.limit(), start + length);
        ResponseFlag category = ResponseFlag.UNDEFINED;
        for (ResponseFlag flag : ResponseFlag.values()) {
            if (flag.code == type) {
                category = flag;
                break;
            }
        }
        byte[] payload = new byte[Math.max(0, end - buffer.position())];
        buffer.get(payload);
        BinaryPacket packet;
        if (category == ResponseFlag.EVENT_BLOCK || category == ResponseFlag.RESPONSE_BLOCK) {
            ParameterPacket holder = new ParameterPacket();
            ByteBuffer params = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
            holder.values = new int[payload.length / 4];
            for (int i = 0; i < holder.values.length; i++) {
                holder.values[i] = params.getInt();
            }
            packet = holder;
        } else if (category == ResponseFlag.DATA_BLOCK) {
            DataBlockPayload data = new DataBlockPayload();
            data.data = payload;
            packet = data;
        } else {
            packet = new DefaultSession();
        }
        packet.category = category;
        packet.code = code;
        packet.sequence = sequence;
        packet.payload = payload;
        return packet;
    }
}
