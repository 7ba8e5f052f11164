/*
 * Builds a fixed lookup table of 30 RateEntry records once, when the class initializes, and
 * publishes it through TABLE. Each record stores five integers as given plus a ConfigHolder2, and
 * the constructor derives dataCapacity by summing over that holder's ProcessState groups. So the
 * holder's size and data must be in place before a RateEntry is built from it, and later changes
 * to the holder do not update dataCapacity. Entries are reached by indexing TABLE, and toString
 * gives only the id.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Fixed table of 30 entries with ids 1–30. For ids 1–24 the second and third arguments are equal;
 * for ids 25–30 they differ, for example 8 and 18.
 */
public final class RateEntry {
    /**
     * Only the array reference is final, so any code that can reach TABLE can still overwrite its
     * slots. A lookup by id uses slot id - 1, so an id outside 1–30 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final RateEntry[] TABLE;

    public final int id;
    public final int capacity;
    public final int blockCapacity;
    /**
     * Computed once in the constructor and never recalculated, so it reflects ecInfo only as it
     * was at construction.
     */
    public final int dataCapacity;
    /**
     * eccPerBlock and eccBlocks follow the same pattern as capacity and blockCapacity: they are
     * equal for ids 1–24 and differ for ids 25–30, for example 6 and 16 for id 25.
     */
    public final int eccPerBlock;
    public final int eccBlocks;
    /**
     * The holder is kept by reference, so the entry shares it with the code that built it.
     */
    public final ConfigHolder2 ecInfo;

    static {
        // process1 is created ahead of the others only to feed entry1's holder.
        ProcessState process1 = new ProcessState(1, 3, 9);

        // length always holds 1 here and is passed as the first ProcessState argument for entries
        // 2 through 14, so changing it would change all of those groups together. Entries 1 and
        // 25–30 use a literal 1 instead.
        int length = 1;
        RateEntry entry1 = new RateEntry(1, 10, 10, 8, 8, new ConfigHolder2(
                5,
                process1
        ));
        RateEntry entry2 = new RateEntry(2, 12, 12, 10, 10, new ConfigHolder2(
                7,
                new ProcessState(length, 5, 9)
        ));
        // The array length must match the number of entries below; any slot left unfilled stays
        // null.
        RateEntry[] a2 = new RateEntry[30];
        RateEntry entry3 = new RateEntry(3, 14, 14, 12, 12, new ConfigHolder2(
                10,
                new ProcessState(length, 8, 9)
        ));

        RateEntry entry4 = new RateEntry(4, 16, 16, 14, 14, new ConfigHolder2(
                12,
                new ProcessState(length, 12, 9)
        ));

        RateEntry entry5 = new RateEntry(5, 18, 18, 16, 16, new ConfigHolder2(
                14,
                new ProcessState(length, 18, 9)
        ));

        RateEntry entry6 = new RateEntry(6, 20, 20, 18, 18, new ConfigHolder2(
                18,
                new ProcessState(length, 22, 9)
        ));

        RateEntry entry7 = new RateEntry(7, 22, 22, 20, 20, new ConfigHolder2(
                20,
                new ProcessState(length, 30, 9)
        ));

        RateEntry entry8 = new RateEntry(8, 24, 24, 22, 22, new ConfigHolder2(
                24,
                new ProcessState(length, 36, 9)
        ));

        RateEntry entry9 = new RateEntry(9, 26, 26, 24, 24, new ConfigHolder2(
                28,
                new ProcessState(length, 44, 9)
        ));

        // From id 10 on, capacity keeps growing while eccPerBlock falls back to 14, so the two
        // columns do not rise together.
        RateEntry entry10 = new RateEntry(10, 32, 32, 14, 14, new ConfigHolder2(
                36,
                new ProcessState(length, 62, 9)
        ));

        RateEntry entry11 = new RateEntry(11, 36, 36, 16, 16, new ConfigHolder2(
                42,
                new ProcessState(length, 86, 9)
        ));

        RateEntry entry12 = new RateEntry(12, 40, 40, 18, 18, new ConfigHolder2(
                48,
                new ProcessState(length, 114, 9)
        ));

        RateEntry entry13 = new RateEntry(13, 44, 44, 20, 20, new ConfigHolder2(
                56,
                new ProcessState(length, 144, 9)
        ));

        RateEntry entry14 = new RateEntry(14, 48, 48, 22, 22, new ConfigHolder2(
                68,
                new ProcessState(length, 174, 9)
        ));

        // From id 15 on, the first ProcessState argument becomes 2, 4, 6 or 8 instead of 1.
        RateEntry entry15 = new RateEntry(15, 52, 52, 24, 24, new ConfigHolder2(
                42,
                new ProcessState(2, 102, 9)
        ));

        RateEntry entry16 = new RateEntry(16, 64, 64, 14, 14, new ConfigHolder2(
                56,
                new ProcessState(2, 140, 9)
        ));

        RateEntry entry17 = new RateEntry(17, 72, 72, 16, 16, new ConfigHolder2(
                36,
                new ProcessState(4, 92, 9)
        ));

        RateEntry entry18 = new RateEntry(18, 80, 80, 18, 18, new ConfigHolder2(
                48,
                new ProcessState(4, 114, 9)
        ));

        RateEntry entry19 = new RateEntry(19, 88, 88, 20, 20, new ConfigHolder2(
                56,
                new ProcessState(4, 144, 9)
        ));

        RateEntry entry20 = new RateEntry(20, 96, 96, 22, 22, new ConfigHolder2(
                68,
                new ProcessState(4, 174, 9)
        ));

        RateEntry entry21 = new RateEntry(21, 104, 104, 24, 24, new ConfigHolder2(
                56,
                new ProcessState(6, 136, 9)
        ));

        RateEntry entry22 = new RateEntry(22, 120, 120, 18, 18, new ConfigHolder2(
                68,
                new ProcessState(6, 175, 9)
        ));

        RateEntry entry23 = new RateEntry(23, 132, 132, 20, 20, new ConfigHolder2(
                62,
                new ProcessState(8, 163, 9)
        ));

        ProcessState[] processStates24 = {
                new ProcessState(8, 156, 9),
                new ProcessState(2, 155, 9)
        };
        // Entry 24 is the only one with two groups, so its config is filled field by field. The
        // constructor reads size and data, so both must be set, and published by the fence, before
        // the RateEntry is created.
        ConfigHolder2 config24 = new ConfigHolder2(14, false);
        config24.size = 62;
        config24.data = processStates24;
        VarHandle.storeStoreFence();
        RateEntry entry24 = new RateEntry(24, 144, 144, 22, 22, config24);

        // Entries 25–30 return to a first ProcessState argument of 1, so TABLE is not sorted by
        // capacity. The entry with id 25 has capacity 8 and follows id 24 with 144.
        RateEntry entry25 = new RateEntry(25, 8, 18, 6, 16, new ConfigHolder2(
                7,
                new ProcessState(1, 5, 9)
        ));

        RateEntry entry26 = new RateEntry(26, 8, 32, 6, 14, new ConfigHolder2(
                11,
                new ProcessState(1, 10, 9)
        ));

        RateEntry entry27 = new RateEntry(27, 12, 26, 10, 24, new ConfigHolder2(
                14,
                new ProcessState(1, 16, 9)
        ));

        RateEntry entry28 = new RateEntry(28, 12, 36, 10, 16, new ConfigHolder2(
                18,
                new ProcessState(1, 22, 9)
        ));

        RateEntry entry29 = new RateEntry(29, 16, 36, 14, 16, new ConfigHolder2(
                24,
                new ProcessState(1, 32, 9)
        ));

        RateEntry entry30 = new RateEntry(30, 16, 48, 14, 22, new ConfigHolder2(
                28,
                new ProcessState(1, 49, 9)
        ));

        // Slot i holds the entry whose id is i + 1. Keep that order when adding entries.
        a2[0] = entry1;
        a2[1] = entry2;
        a2[2] = entry3;
        a2[3] = entry4;
        a2[4] = entry5;
        a2[5] = entry6;
        a2[6] = entry7;
        a2[7] = entry8;
        a2[8] = entry9;
        a2[9] = entry10;
        a2[10] = entry11;
        a2[11] = entry12;
        a2[12] = entry13;
        a2[13] = entry14;
        a2[14] = entry15;
        a2[15] = entry16;
        a2[16] = entry17;
        a2[17] = entry18;
        a2[18] = entry19;
        a2[19] = entry20;
        a2[20] = entry21;
        a2[21] = entry22;
        a2[22] = entry23;
        a2[23] = entry24;
        a2[24] = entry25;
        a2[25] = entry26;
        a2[26] = entry27;
        a2[27] = entry28;
        a2[28] = entry29;
        a2[29] = entry30;
        // TABLE is assigned only after every slot is filled, and class initialization finishes
        // before other threads can use the class, so readers never see a partly filled array.
        TABLE = a2;
    }

    /**
     * dataCapacity is not passed in; it is derived from ecInfo below.
     */
    public RateEntry(int id, int capacity, int blockCapacity, int eccPerBlock, int eccBlocks, ConfigHolder2 ecInfo) {
        this.id = id;
        this.capacity = capacity;
        this.blockCapacity = blockCapacity;
        this.eccPerBlock = eccPerBlock;
        this.eccBlocks = eccBlocks;
        this.ecInfo = ecInfo;
        int eccCount = 0;

        // size is read once and added inside every group's product, so it counts once for each
        // unit of first across all groups.
        int size = ecInfo.size;
        // data must be a ProcessState array, or the cast throws. An empty array gives dataCapacity
        // 0.
        ProcessState[] values = (ProcessState[]) ecInfo.data;

        // Addition does not depend on order, so the order of groups in data does not change the
        // result.
        for (ProcessState value : values) {
            int totalSize = size + value.second;
            // Each group adds first * (size + second). Example: size 5 and one group with
            // first 1 and second 3 give 1 * (5 + 3) = 8.
            eccCount += value.first * totalSize;
        }

        this.dataCapacity = eccCount;
    }

    /**
     * Prints only the id, for example "24".
     */
    @Override
    public final String toString() {
        // Ids in TABLE are all distinct, so within the table this string identifies one entry, but
        // it shows none of the capacities.
        return String.valueOf(id);
    }
}
