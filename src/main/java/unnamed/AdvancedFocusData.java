/*
 * Holds focus-related settings as public mutable fields: current selections, their candidate
 * lists, enable and availability flags, three long focus values and optional lens metadata bytes.
 * equalsCore and hashCore cover a core of three flags plus mAfRange and mAfAreaList. equals and
 * hashCode start from that core and then take in every other instance field. Because of this,
 * equal objects always hash alike, provided the field types' own equals and hashCode agree.
 * toString prints every field except those core five.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class AdvancedFocusData extends BaseState {
    public TouchFunction mTouchFunction;
    /**
     * Typed as AbstractList, so equality is list equality: the same elements in the same order,
     * whatever the concrete list class.
     */
    public AbstractList mTouchFunctionList;
    public boolean mEnableTouchFunction;
    public boolean mTouchAfEnabled;
    public boolean mSpotAfEnabled;
    public boolean mFaceAfEnabled;
    public TouchFunction mCamTouchFunction;
    public boolean mTouchFocusAvailable;
    public FocusAreaType mFocusArea;
    public ArrayList mFocusAreaList;
    public boolean mEnableFocusArea;
    public boolean mFaceEyeAfIsSubjectRecognitionAfMode;
    public SubjectRecognitionMode mFaceEyeAf;
    public ArrayList mFaceEyeAfList;
    /**
     * Compared with Map equality, so only the key-value pairs matter, not their order.
     */
    public HashMap mFaceEyeAfDisplayValueMap;
    public boolean mEnableFaceEyeAf;
    /**
     * Default 0; hashed directly as an int, unlike the flags, which add 79 or 97.
     */
    public int mTransitionSpeedIndex = 0;
    public ArrayList mTransitionSpeedList;
    public boolean mEnableTransitionSpeed = false;
    public int mSubjShiftSensitiveIndex = 0;
    public ArrayList mSubjShiftSensitiveList;
    public boolean mEnableSubjShiftSensitive = false;
    public FocusMode mAfRange;
    public ArrayList mAfAreaList;
    public OnOffState2 mAfAssist;
    public boolean mEnableAfAssist;
    public boolean mIsAvailableCancelTracking = false;
    public boolean mEnableTrackingCancel = false;
    /**
     * The three focus values default to 0 and are hashed by folding their high 32 bits into the
     * low ones.
     */
    public long mCurrentAdvFocusValue = 0;
    public long mMaxAdvFocusValue = 0;
    public long mMinAdvFocusValue = 0;
    public boolean mEnableAdvFocusValueControl = false;
    public boolean mIsSupportedFocusValueControl = false;
    public boolean mIsCinematicVlog = false;
    public boolean mIsSupportedAfParams = false;
    /**
     * Null equals only null here, and an empty list is not equal to null.
     */
    public ArrayList mFeetValueTable;
    public ArrayList mMeterValueTable;
    /**
     * Compared and hashed by content through Arrays, so two distinct arrays holding the same bytes
     * are equal. Null equals only null and is not equal to an empty array.
     */
    public byte[] mFocusLensMetaData = null;
    /**
     * Static, so it plays no part in equals, hashCode or toString.
     */
    public static final TouchFunction[] TOUCH_FUNCTIONS = {TouchFunction.TrackingAf,
            TouchFunction.TouchTracking, TouchFunction.TouchTrackingTouchAEOff, TouchFunction.SpotFocus, TouchFunction.TouchFocus,
            TouchFunction.TouchFocusTouchAEOff, TouchFunction.FocusArea, TouchFunction.Off, TouchFunction.Invalid};

    public final boolean equalsCore(Object o) {
        if (o == this) {
            return true;
        }
        // Since the class is final, instanceof admits only this exact type, which keeps the
        // comparison symmetric.
        if (!(o instanceof AdvancedFocusData)) {
            return false;
        }
        AdvancedFocusData other = (AdvancedFocusData) o;
        // Any instance other than this one is compared field by field below.
        return this.mTouchAfEnabled == other.mTouchAfEnabled && this.mSpotAfEnabled == other.mSpotAfEnabled && this.mFaceAfEnabled == other.mFaceAfEnabled && (this.mAfRange == null ? other.mAfRange == null : this.mAfRange.equals(other.mAfRange)) && (this.mAfAreaList == null ? other.mAfAreaList == null : this.mAfAreaList.equals(other.mAfAreaList));
    }

    /**
     * Hashes the same five fields equalsCore compares, seeded with 1. Each step
     * multiplies by 59; a boolean adds 79 when true and 97 when false, and a null reference adds
     * 43. With seed h, all three flags false and both references null, this gives
     * ((((h*59+97)*59+97)*59+97)*59+43)*59+43.
     */
    public final int hashCore() {
        // With all three flags true this part is ((1*59+79)*59+79)*59+79 = 485118; with all false
        // it is 548856.
        int n = ((1 * 59 + (this.mTouchAfEnabled ? 79 : 97)) * 59 + (this.mSpotAfEnabled ? 79 : 97)) * 59 + (this.mFaceAfEnabled ? 79 : 97);
        int n2 = n * 59;
        // A null mAfRange contributes 43, the same as any value whose own hashCode is 43.
        int n3 = this.mAfRange == null ? 43 : this.mAfRange.hashCode();
        n = n2 + n3;
        return n * 59 + (this.mAfAreaList == null ? 43 : this.mAfAreaList.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvancedFocusData)) {
            return false;
        }
        AdvancedFocusData other = (AdvancedFocusData) o;
        // equalsCore runs first, so a mismatch in the five core fields stops the comparison early.
        // super.equals is never called, so state held in BaseState does not affect equality.
        return this.equalsCore(o) && this.mEnableTouchFunction == other.mEnableTouchFunction && this.mTouchFocusAvailable == other.mTouchFocusAvailable && this.mEnableFocusArea == other.mEnableFocusArea && this.mFaceEyeAfIsSubjectRecognitionAfMode == other.mFaceEyeAfIsSubjectRecognitionAfMode && this.mEnableFaceEyeAf == other.mEnableFaceEyeAf && this.mTransitionSpeedIndex == other.mTransitionSpeedIndex && this.mEnableTransitionSpeed == other.mEnableTransitionSpeed && this.mSubjShiftSensitiveIndex == other.mSubjShiftSensitiveIndex && this.mEnableSubjShiftSensitive == other.mEnableSubjShiftSensitive && this.mEnableAfAssist == other.mEnableAfAssist && this.mIsAvailableCancelTracking == other.mIsAvailableCancelTracking && this.mEnableTrackingCancel == other.mEnableTrackingCancel && this.mCurrentAdvFocusValue == other.mCurrentAdvFocusValue && this.mMaxAdvFocusValue == other.mMaxAdvFocusValue && this.mMinAdvFocusValue == other.mMinAdvFocusValue && this.mEnableAdvFocusValueControl == other.mEnableAdvFocusValueControl && this.mIsSupportedFocusValueControl == other.mIsSupportedFocusValueControl && this.mIsCinematicVlog == other.mIsCinematicVlog && this.mIsSupportedAfParams == other.mIsSupportedAfParams && (this.mTouchFunction == null ? other.mTouchFunction == null : this.mTouchFunction.equals(other.mTouchFunction)) && (this.mTouchFunctionList == null ? other.mTouchFunctionList == null : this.mTouchFunctionList.equals(other.mTouchFunctionList)) && (this.mCamTouchFunction == null ? other.mCamTouchFunction == null : this.mCamTouchFunction.equals(other.mCamTouchFunction)) && (this.mFocusArea == null ? other.mFocusArea == null : this.mFocusArea.equals(other.mFocusArea)) && (this.mFocusAreaList == null ? other.mFocusAreaList == null : this.mFocusAreaList.equals(other.mFocusAreaList)) && (this.mFaceEyeAf == null ? other.mFaceEyeAf == null : this.mFaceEyeAf.equals(other.mFaceEyeAf)) && (this.mFaceEyeAfList == null ? other.mFaceEyeAfList == null : this.mFaceEyeAfList.equals(other.mFaceEyeAfList)) && (this.mFaceEyeAfDisplayValueMap == null ? other.mFaceEyeAfDisplayValueMap == null : this.mFaceEyeAfDisplayValueMap.equals(other.mFaceEyeAfDisplayValueMap)) && (this.mTransitionSpeedList == null ? other.mTransitionSpeedList == null : this.mTransitionSpeedList.equals(other.mTransitionSpeedList)) && (this.mSubjShiftSensitiveList == null ? other.mSubjShiftSensitiveList == null : this.mSubjShiftSensitiveList.equals(other.mSubjShiftSensitiveList)) && (this.mAfAssist == null ? other.mAfAssist == null : this.mAfAssist.equals(other.mAfAssist)) && (this.mFeetValueTable == null ? other.mFeetValueTable == null : this.mFeetValueTable.equals(other.mFeetValueTable)) && (this.mMeterValueTable == null ? other.mMeterValueTable == null : this.mMeterValueTable.equals(other.mMeterValueTable)) && Arrays.equals(this.mFocusLensMetaData, other.mFocusLensMetaData);
    }

    @Override
    public final int hashCode() {
        // Continues hashCore's 59-multiplier chain, so the result depends on field order; int
        // arithmetic wraps silently on overflow.
        int n2 = this.hashCore();
        int n3 = n2 * 59 + (this.mEnableTouchFunction ? 79 : 97);
        n3 = (n3 * 59 + (this.mTouchFocusAvailable ? 79 : 97)) * 59 + (this.mEnableFocusArea ? 79 : 97);
        n3 = (n3 * 59 + (this.mFaceEyeAfIsSubjectRecognitionAfMode ? 79 : 97)) * 59 + (this.mEnableFaceEyeAf ? 79 : 97);
        // Index fields are added as plain ints; for example, mTransitionSpeedIndex 2 adds 2 before
        // the next multiplication.
        n3 = (n3 * 59 + this.mTransitionSpeedIndex) * 59 + (this.mEnableTransitionSpeed ? 79 : 97);
        n3 = (n3 * 59 + this.mSubjShiftSensitiveIndex) * 59 + (this.mEnableSubjShiftSensitive ? 79 : 97);
        n3 = (n3 * 59 + (this.mEnableAfAssist ? 79 : 97)) * 59 + (this.mIsAvailableCancelTracking ? 79 : 97);
        n3 = (n3 * 59 + (this.mEnableTrackingCancel ? 79 : 97)) * 59;
        long l = this.mCurrentAdvFocusValue;
        // Folding examples: 5 gives 5; 1L<<32 gives 1, because the high word's 1 is XORed into the
        // low word; -1L gives 0.
        int n4 = (int)(l ^ l >>> 32);
        n3 = (n3 + n4) * 59;
        l = this.mMaxAdvFocusValue;
        n4 = (int)(l ^ l >>> 32);
        n3 = (n3 + n4) * 59;
        l = this.mMinAdvFocusValue;
        n3 = (n3 + (int)(l ^ l >>> 32)) * 59;
        n4 = (this.mEnableAdvFocusValueControl ? 79 : 97);
        n3 = (n3 + n4) * 59;
        n4 = (this.mIsSupportedFocusValueControl ? 79 : 97);
        n3 = (n3 + n4) * 59;
        n4 = (this.mIsCinematicVlog ? 79 : 97);
        n3 = (n3 + n4) * 59;
        n4 = (this.mIsSupportedAfParams ? 79 : 97);
        n3 = (n3 + n4) * 59;
        n2 = this.mTouchFunction == null ? 43 : this.mTouchFunction.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mTouchFunctionList == null ? 43 : this.mTouchFunctionList.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mCamTouchFunction == null ? 43 : this.mCamTouchFunction.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mFocusArea == null ? 43 : this.mFocusArea.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mFocusAreaList == null ? 43 : this.mFocusAreaList.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mFaceEyeAf == null ? 43 : this.mFaceEyeAf.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mFaceEyeAfList == null ? 43 : this.mFaceEyeAfList.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mFaceEyeAfDisplayValueMap == null ? 43 : this.mFaceEyeAfDisplayValueMap.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mTransitionSpeedList == null ? 43 : this.mTransitionSpeedList.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mSubjShiftSensitiveList == null ? 43 : this.mSubjShiftSensitiveList.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mAfAssist == null ? 43 : this.mAfAssist.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mFeetValueTable == null ? 43 : this.mFeetValueTable.hashCode();
        n3 = (n3 + n2) * 59;
        n2 = this.mMeterValueTable == null ? 43 : this.mMeterValueTable.hashCode();
        n3 = (n3 + n2) * 59;
        // Arrays.hashCode gives 0 for a null array, unlike the 43 used above for null references.
        return n3 + Arrays.hashCode(this.mFocusLensMetaData);
    }

    @Override
    public final String toString() {
        // Leaves out the five equalsCore fields; the byte array is shown by content through
        // Arrays.toString.
        return "AdvancedFocusData(mTouchFunction=" + this.mTouchFunction + ", mTouchFunctionList=" + this.mTouchFunctionList + ", mEnableTouchFunction=" + this.mEnableTouchFunction + ", mCamTouchFunction=" + this.mCamTouchFunction + ", mTouchFocusAvailable=" + this.mTouchFocusAvailable + ", mFocusArea=" + this.mFocusArea + ", mFocusAreaList=" + this.mFocusAreaList + ", mEnableFocusArea=" + this.mEnableFocusArea + ", mFaceEyeAfIsSubjectRecognitionAfMode=" + this.mFaceEyeAfIsSubjectRecognitionAfMode + ", mFaceEyeAf=" + this.mFaceEyeAf + ", mFaceEyeAfList=" + this.mFaceEyeAfList + ", mFaceEyeAfDisplayValueMap=" + this.mFaceEyeAfDisplayValueMap + ", mEnableFaceEyeAf=" + this.mEnableFaceEyeAf + ", mTransitionSpeedIndex=" + this.mTransitionSpeedIndex + ", mTransitionSpeedList=" + this.mTransitionSpeedList + ", mEnableTransitionSpeed=" + this.mEnableTransitionSpeed + ", mSubjShiftSensitiveIndex=" + this.mSubjShiftSensitiveIndex + ", mSubjShiftSensitiveList=" + this.mSubjShiftSensitiveList + ", mEnableSubjShiftSensitive=" + this.mEnableSubjShiftSensitive + ", mAfAssist=" + this.mAfAssist + ", mEnableAfAssist=" + this.mEnableAfAssist + ", mIsAvailableCancelTracking=" + this.mIsAvailableCancelTracking + ", mEnableTrackingCancel=" + this.mEnableTrackingCancel + ", mCurrentAdvFocusValue=" + this.mCurrentAdvFocusValue + ", mMaxAdvFocusValue=" + this.mMaxAdvFocusValue + ", mMinAdvFocusValue=" + this.mMinAdvFocusValue + ", mEnableAdvFocusValueControl=" + this.mEnableAdvFocusValueControl + ", mIsSupportedFocusValueControl=" + this.mIsSupportedFocusValueControl + ", mIsCinematicVlog=" + this.mIsCinematicVlog + ", mIsSupportedAfParams=" + this.mIsSupportedAfParams + ", mFeetValueTable=" + this.mFeetValueTable + ", mMeterValueTable=" + this.mMeterValueTable + ", mFocusLensMetaData=" + Arrays.toString(this.mFocusLensMetaData) + ")";
    }
}
