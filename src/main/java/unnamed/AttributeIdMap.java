/*
 * Maps one set of small integer indices to another in a SparseIntArray built once at class load.
 * There are 59 distinct keys: 0, 55 to 112 without 56, and 114. For example, attrMap.get(98) gives
 * 64, while a missing key such as 56 gives get's default of 0.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class AttributeIdMap {
    public static final SparseIntArray attrMap;

    static {
        SparseIntArray a = new SparseIntArray();
        attrMap = a;
        // The keys are appended out of order; SparseIntArray.append inserts a key that is not
        // above the current largest one in sorted position, as put would, so lookups still work.
        a.append(98, 64);
        a.append(75, 65);
        a.append(84, 8);
        a.append(85, 9);
        a.append(87, 10);
        a.append(88, 11);
        a.append(94, 12);
        a.append(93, 13);
        a.append(65, 14);
        a.append(64, 15);
        a.append(60, 16);
        a.append(62, 52);
        a.append(61, 53);
        a.append(66, 2);
        a.append(68, 3);
        a.append(67, 4);
        a.append(103, 49);
        a.append(104, 50);
        a.append(72, 5);
        a.append(73, 6);
        a.append(74, 7);
        a.append(55, 67);
        a.append(0, 1);
        a.append(89, 17);
        a.append(90, 18);
        a.append(71, 19);
        a.append(70, 20);
        a.append(108, 21);
        a.append(111, 22);
        a.append(109, 23);
        a.append(106, 24);
        a.append(110, 25);
        a.append(107, 26);
        a.append(105, 55);
        a.append(112, 54);
        a.append(80, 29);
        a.append(95, 30);
        a.append(69, 44);
        a.append(82, 45);
        a.append(97, 46);
        a.append(81, 47);
        a.append(96, 48);
        a.append(58, 27);
        a.append(57, 28);
        a.append(99, 31);
        a.append(76, 32);
        a.append(101, 33);
        a.append(100, 34);
        a.append(102, 35);
        a.append(78, 36);
        a.append(77, 37);
        a.append(79, 38);
        a.append(83, 39);
        a.append(92, 40);
        a.append(86, 41);
        a.append(63, 42);
        a.append(59, 43);
        a.append(91, 51);
        a.append(114, 66);
    }
}
