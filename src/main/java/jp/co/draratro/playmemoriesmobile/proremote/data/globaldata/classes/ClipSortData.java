/*
 * Holds the clip list's sort target and condition as a mutable value with field-based equality.
 * getDefault gives creation order with ClipSort's descending constant.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

import java.io.Serializable;

/**
 * sort state keeper for clip list
 */
public class ClipSortData implements Serializable {
    static final long serialVersionUID = 1;

    private String mSortTarget;
    private int mSortCondition;

    public ClipSortData(String sortTarget, int sortCondition) {
        mSortTarget = sortTarget;
        mSortCondition = sortCondition;
    }

    public static ClipSortData getDefault() {
        return new ClipSortData(ClipSort.SORT_TARGET_ORDER_CREATED, ClipSort.SORT_DSC);
    }

    /**
     * Lets a subclass that overrides this refuse equality with this class, so equals gives the
     * same answer in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof ClipSortData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClipSortData)) {
            return false;
        }
        ClipSortData other = (ClipSortData) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getSortCondition() != other.getSortCondition()) {
            return false;
        }
        String sortTarget = getSortTarget();
        String otherSortTarget = other.getSortTarget();
        return sortTarget == null ? otherSortTarget == null : sortTarget.equals(otherSortTarget);
    }

    @Override
    public int hashCode() {
        // Example: condition -1 and a null target give (-1 + 59) * 59 + 43 = 3465. Both fields
        // feed this and equals, so changing them through the setters while the object is a hash
        // set member or map key makes it unfindable.
        int result = getSortCondition() + 59;
        String sortTarget = getSortTarget();
        return result * 59 + (sortTarget == null ? 43 : sortTarget.hashCode());
    }

    public String getSortTarget() {
        return mSortTarget;
    }

    public void setSortTarget(String sortTarget) {
        mSortTarget = sortTarget;
    }

    public int getSortCondition() {
        return mSortCondition;
    }

    public void setSortCondition(int sortCondition) {
        mSortCondition = sortCondition;
    }

    @Override
    public String toString() {
        return "ClipSortData(mSortTarget=" + getSortTarget() + ", mSortCondition=" + getSortCondition() + ")";
    }
}
