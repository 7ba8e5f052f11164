/*
 * Holds label settings for a fixed set of marks. Each entry either uses its own custom text or
 * falls back to a default built from its index and the text ShotMark. getDefault creates ten
 * non-custom entries with empty custom text, while the public constructor wraps a list the caller
 * supplies. Every index-taking method checks only the upper bound: at or past the list size it
 * returns an empty string or false, or does nothing.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventNames;

public final class EssenceMarks implements Serializable{
    static final long serialVersionUID = 1;

    private static final String DEFAULT_TEXT = "ShotMark";
    private static final int ESSENCE_MARK_NUM = 10;
    private final List<EssenceMarkData> mDataList;

    public static class EssenceMarkData implements Serializable {
        static final long serialVersionUID = 1;
        private boolean mCustom;
        private String mCustomText;

        public EssenceMarkData(boolean custom, String text) {
            mCustom = custom;
            mCustomText = text;
        }

        public String getCustomText() {
            return mCustomText;
        }

        public boolean isCustom() {
            return mCustom;
        }

        public void setCustom(boolean custom) {
            mCustom = custom;
        }

        public void setCustomText(String customText) {
            mCustomText = customText;
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes made through the setters show up in
     * that list; its size sets the valid index range.
     */
    public EssenceMarks(List<EssenceMarkData> dataList) {
        mDataList = dataList;
    }

    private EssenceMarks() {
        mDataList = new ArrayList<>();
        for (int i = 0; i < EssenceMarks.ESSENCE_MARK_NUM; i++) {
            mDataList.add(new EssenceMarkData(false, ""));
        }
    }

    public static EssenceMarks getDefault() {
        return new EssenceMarks();
    }

    /**
     * Checks against the fixed count of ten rather than a list size, so it answers for indexes 0
     * to 9 without needing an instance.
     */
    public static String getDefaultText(int index) {
        if (index < ESSENCE_MARK_NUM) {
            return EventNames.concat(index, DEFAULT_TEXT);
        }

        return "";
    }
    public String getCustomText(int index) {
        if (index < mDataList.size()) {
            return mDataList.get(index).getCustomText();
        }

        return "";
    }

    /**
     * A negative index passes this check and makes List.get throw IndexOutOfBoundsException; the
     * same holds for the other index-taking methods here.
     */
    public String getText(int index) {
        if (index < mDataList.size()) {
            EssenceMarkData data = mDataList.get(index);
            if (data.isCustom()) {
                return data.getCustomText();
            } else {
                return EventNames.concat(index, DEFAULT_TEXT);
            }
        }

        return "";
    }

    public boolean isCustom(int index) {
        return index < mDataList.size() && mDataList.get(index).isCustom();
    }

    public void setData(int index, boolean isCustom) {
        if (index < mDataList.size()) {
            mDataList.get(index).setCustom(isCustom);
        }
    }

    public void setData(int index, String customText) {
        if (index < mDataList.size()) {
            mDataList.get(index).setCustomText(customText);
        }
    }

    public void setData(int index, boolean isCustom, String customText) {
        if (index < mDataList.size()) {
            mDataList.get(index).setCustom(isCustom);
            mDataList.get(index).setCustomText(customText);
        }
    }
}
