/*
 * Decodes one binary command message from a buffer into a result with zero or one command entry.
 * Bit reader c reads the header for a 33-bit adjustment value, a 12-bit command length and an
 * 8-bit command type. Byte reader b then reads the body for types 0, 4, 5, 6 and 255, each of
 * which builds its own command object. Adjuster d persists across calls and is rebuilt from input
 * fields q and t whenever its field b no longer equals input.t.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class js3 extends g52 {
    public b23 b;
    public d30 c;
    public c04 d;

    @Override // unnamed.g52
    public final gi2 p(ji2 input, ByteBuffer byteBuffer) {
        fi2[] entries;
        b23 reader = this.b;
        d30 bitReader = this.c;
        c04 adjuster = this.d;
        // a new adjuster is made when there is none or its offset no longer matches the input
        boolean stale = true;
        if (adjuster != null) {
            long offset;
            synchronized (adjuster) {
                offset = adjuster.b;
            }
            stale = input.t != offset;
        }
        if (stale) {
            long timeUs = input.q;
            this.d = new c04(timeUs);
            this.d.a(input.q - input.t);
        }
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        // Both readers wrap the same array up to the limit but keep separate positions, so the
        // byte reader has to be moved past the header on its own.
        reader.D(limit, array);
        bitReader.o(limit, array);
        // Skipping 39 bits and then reading 1 + 32 bits builds a 33-bit value. The 0xFFFFFFFFL
        // mask stops the 32-bit read from sign-extending.
        bitReader.t(39);
        long adjustment = ((long) bitReader.i(1) << 32) | (bitReader.i(32) & 0xFFFFFFFFL);
        bitReader.t(20);
        int commandLength = bitReader.i(12);
        int commandType = bitReader.i(8);
        is3 command;
        // The header is 39 + 33 + 20 + 12 + 8 = 112 bits, exactly 14 bytes, so this skip leaves
        // the byte reader on the first body byte.
        reader.G(14);
        if (commandType == 0) {
            command = new ms3();
        } else if (commandType == 255) {
            // The identifier is followed by commandLength - 4 payload bytes, so a length of 20
            // leaves 16. A length below 4 gives a negative array size and throws
            // NegativeArraySizeException.
            long identifier = reader.v();
            int length = commandLength - 4;
            byte[] bytes = new byte[length];
            reader.e(bytes, 0, length);
            d63 privateCommand = new d63();
            privateCommand.k = adjustment;
            privateCommand.l = identifier;
            privateCommand.m = bytes;
            VarHandle.storeStoreFence();
            command = privateCommand;
        } else if (commandType == 4) {
            // Each event begins with an id and a flags byte whose top bit marks it skipped. A
            // skipped event reads nothing more and keeps marker times and zero fields.
            int eventCount = reader.t();
            ArrayList events = new ArrayList(eventCount);
            for (int i = 0; i < eventCount; i++) {
                long id = reader.v();
                boolean skipped = (reader.t() & 128) != 0;
                ArrayList components = new ArrayList();
                long time;
                long timeUs;
                int byteValue2;
                boolean timeFlag;
                boolean flag80;
                boolean flag40;
                int shortValue;
                int byteValue1;
                if (!skipped) {
                    int flags = reader.t();
                    flag80 = (flags & 128) != 0;
                    flag40 = (flags & 64) != 0;
                    boolean hasTime = (flags & 32) != 0;
                    // With bit 0x40 set, one time value is read here. Otherwise the time is
                    // -9223372036854775807L (Long.MIN_VALUE + 1), which serves throughout as the
                    // no-value marker.
                    time = flag40 ? reader.v() : -9223372036854775807L;
                    // Without bit 0x40, a count is followed by that many pairs of a tag and a
                    // time.
                    if (!flag40) {
                        int componentCount = reader.t();
                        components = new ArrayList(componentCount);
                        for (int j = 0; j < componentCount; j++) {
                            int tag = reader.t();
                            long componentTime = reader.v();
                            components.add(new ns3(tag, componentTime));
                        }
                    }
                    if (hasTime) {
                        long timeByte = reader.t();
                        timeFlag = (timeByte & 128L) != 0L;
                        // The low bit of the time byte becomes bit 32 of the tick count, joined
                        // with the next 32-bit read and scaled by 1000/90. For example, 90000
                        // becomes 1000000.
                        timeUs = ((((timeByte & 1L) << 32) | reader.v()) * 1000L) / 90L;
                    } else {
                        timeUs = -9223372036854775807L;
                        timeFlag = false;
                    }
                    // Three trailing reads close every unskipped event, always in this order.
                    shortValue = reader.z();
                    byteValue1 = reader.t();
                    byteValue2 = reader.t();
                } else {
                    time = -9223372036854775807L;
                    timeUs = -9223372036854775807L;
                    byteValue2 = 0;
                    timeFlag = false;
                    flag80 = false;
                    flag40 = false;
                    shortValue = 0;
                    byteValue1 = 0;
                }
                os3 event = new os3();
                event.a = id;
                event.b = skipped;
                event.c = flag80;
                event.d = flag40;
                event.f = Collections.unmodifiableList(components);
                event.e = time;
                event.g = timeFlag;
                event.h = timeUs;
                event.i = shortValue;
                event.j = byteValue1;
                event.k = byteValue2;
                VarHandle.storeStoreFence();
                events.add(event);
            }
            ps3 schedule = new ps3();
            command = schedule;
            schedule.k = Collections.unmodifiableList(events);
            VarHandle.storeStoreFence();
        } else if (commandType == 5) {
            // Parses one event like type 4 but adds bit 0x10, and when 0x10 is set no times are
            // read. Each time that is read goes through qz3.d with the header adjustment and then
            // through adjuster d.
            c04 timeAdjuster = this.d;
            long id = reader.v();
            boolean skipped = (reader.t() & 128) != 0;
            List components = Collections.emptyList();
            long timeUs = -9223372036854775807L;
            long time;
            int shortValue;
            int byteValue1;
            boolean timeFlag;
            int byteValue2;
            boolean flag10;
            boolean flag80;
            boolean flag40;
            if (!skipped) {
                int flags = reader.t();
                flag80 = (flags & 128) != 0;
                flag40 = (flags & 64) != 0;
                boolean hasTime = (flags & 32) != 0;
                flag10 = (flags & 16) != 0;
                // A single time is read only when 0x40 is set and 0x10 is clear.
                time = (flag40 && !flag10) ? qz3.d(adjustment, reader) : -9223372036854775807L;
                if (!flag40) {
                    int componentCount = reader.t();
                    ArrayList componentList = new ArrayList(componentCount);
                    for (int i = 0; i < componentCount; i++) {
                        int tag = reader.t();
                        long componentTime;
                        if (!flag10) {
                            componentTime = qz3.d(adjustment, reader);
                        } else {
                            componentTime = -9223372036854775807L;
                        }
                        // Marker times are passed to the adjuster as well, so its handling of that
                        // value decides the adjusted time.
                        long adjustedComponentTime = timeAdjuster.b(componentTime);
                        componentList.add(new ks3(tag, componentTime, adjustedComponentTime));
                    }
                    components = componentList;
                }
                if (hasTime) {
                    long timeByte = reader.t();
                    timeFlag = (timeByte & 128L) != 0L;
                    timeUs = ((((timeByte & 1L) << 32) | reader.v()) * 1000L) / 90L;
                } else {
                    timeFlag = false;
                }
                shortValue = reader.z();
                byteValue1 = reader.t();
                byteValue2 = reader.t();
            } else {
                time = -9223372036854775807L;
                timeUs = -9223372036854775807L;
                shortValue = 0;
                byteValue1 = 0;
                timeFlag = false;
                byteValue2 = 0;
                flag10 = false;
                flag80 = false;
                flag40 = false;
            }
            // Skipped commands are adjusted too, starting from the marker time.
            long adjustedTime = timeAdjuster.b(time);
            ls3 insert = new ls3();
            insert.k = id;
            insert.l = skipped;
            insert.m = flag80;
            insert.n = flag40;
            insert.o = flag10;
            insert.p = time;
            insert.q = adjustedTime;
            insert.r = Collections.unmodifiableList(components);
            insert.s = timeFlag;
            insert.t = timeUs;
            insert.u = shortValue;
            insert.v = byteValue1;
            insert.w = byteValue2;
            VarHandle.storeStoreFence();
            command = insert;
        } else if (commandType == 6) {
            c04 timeAdjuster = this.d;
            // Type 6 carries only a time, read with the header adjustment and also stored in
            // adjusted form.
            long time = qz3.d(adjustment, reader);
            long adjustedTime = timeAdjuster.b(time);
            command = new qz3(time, adjustedTime);
        } else {
            command = null;
        }
        if (command == null) {
            // Unknown types give an empty entry array, not null. Unread body bytes are ignored.
            entries = new fi2[0];
        } else {
            entries = new fi2[]{command};
        }
        return new gi2(entries);
    }
}
