/*
 * Sorts a list of clips in place by a named field. sort first orders the list by index, then
 * applies this comparator, then reverses the list for descending order. Because Collections.sort
 * is stable, clips that compare equal keep their index order, which the final reverse turns
 * around.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.MediaClip;

public class ClipSort implements Comparator<MediaClip>, Serializable {

    private final String mSortTarget;
    private final boolean mSortAsc;
    private final List<MediaClip> mClipList;

    public static final String SORT_TARGET_ORDER_CREATED = "Order Created";
    public static final String SORT_TARGET_NAME = "Name";
    public static final String SORT_TARGET_LENGTH = "Length";
    public static final String SORT_TARGET_CODEC = "Codec";

    public static final int SORT_ASC = 1;
    public static final int SORT_DSC = -1;

    static final long serialVersionUID = 1;

    public ClipSort(String sortTarget, boolean sortAsc, List<MediaClip> clipList) {
        mSortTarget = sortTarget;
        mSortAsc = sortAsc;
        mClipList = clipList;
    }

    /**
     * クリップをソートします。
     *
     * @param sortTarget 項目名
     * @param sortAsc    true:昇順 false:降順
     * @param clipList   クリップリスト
     */
    public static void execute(String sortTarget, boolean sortAsc, List<MediaClip> clipList) {
        ClipSort clipSort = new ClipSort(sortTarget, sortAsc, clipList);
        clipSort.sort();
    }

    @Override
    public int compare(MediaClip o1, MediaClip o2) {

        // Targets are tested in turn; a target matching none of the four constants, including
        // null, orders purely by index.
        if (ClipSort.SORT_TARGET_NAME.equals(mSortTarget)) {
            return compareString(o1.getFileName(false), o2.getFileName(false));
        }

        if (ClipSort.SORT_TARGET_LENGTH.equals(mSortTarget)) {
            return compareDouble(o1.length, o2.length);
        }

        if (ClipSort.SORT_TARGET_CODEC.equals(mSortTarget)) {
            return compareString(o1.getNameWithoutSuffix(), o2.getNameWithoutSuffix());
        }
        if (ClipSort.SORT_TARGET_ORDER_CREATED.equals(mSortTarget)) {
            // Compares the creation dates as strings, character by character, not as parsed dates.
            return compareString(o1.getDateCreated(), o2.getDateCreated());
        }
        return o1.index - o2.index;
    }

    private int compareDouble(double d1, double d2) {
        if (d1 == d2) {
            return 0;
        }

        if (d1 > d2) {
            return 1;
        } else {
            return -1;
        }
    }

    private int compareString(String s1, String s2) {
        // Nulls sort after any non-null value in ascending order, and so come first after the
        // descending reverse.
        if (s1 == null && s2 == null) {
            return 0;
        }

        if (s1 == null) {
            return 1;
        }

        if (s2 == null) {
            return -1;
        }
        return s1.compareTo(s2);
    }

    public void sort() {

        Collections.sort(mClipList, new Comparator<MediaClip>() {
            @Override
            public int compare(MediaClip lhs, MediaClip rhs) {
                return lhs.index - rhs.index;
            }
        });

        Collections.sort(mClipList, this);

        // Example: indexes 0, 1, 2 with lengths 2, 1, 2 sort ascending by length to 1, 0, 2.
        // Descending reverses that to 2, 0, 1, so the tied clips end up in falling index order.
        if (!mSortAsc) {
            Collections.reverse(mClipList);
        }
    }
}
