/*
 * Gathers the gamma-related status objects of one camera reading into one record and gives the
 * record value equality. equals and hashCode walk the same 28 fields in the same order, handing
 * each reference field to its own equals or hashCode. Two records are therefore equal only when
 * every nested status is equal. Some of those nested types are defined here, such as
 * ExposureBarSettingStatus and ExposureBarCategoryStatus, and they follow the same field-by-field
 * pattern. toString prints every field, and it recurses into each nested object's own toString.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Gamma status: the gamma setting and values, the MLUT, scene file and look statuses.
 */
public final class ExposureBarRecord extends EquivalenceBase {
    /**
     * Compared through ExposureBarSettingStatus.equals, so that status's value, choices, display
     * texts, flag and isAvailable all count toward this record's equality.
     */
    public ExposureBarSettingStatus settingStatus;
    /**
     * gammaValueA to D, G and H are six separate fields of one type. Each is paired only with its
     * same-named field, so equal values held in swapped slots make two records unequal.
     */
    public CameraStatusGammaValue gammaValueA;
    public CameraStatusGammaValue gammaValueB;
    public CameraStatusGammaValue gammaValueC;
    public CameraStatusGammaValue gammaValueD;
    /**
     * A raw list compared with the list's own equals, which for an AbstractList needs the same
     * size and equal elements in the same order.
     */
    public AbstractList gammaBarList;
    public CameraStatusGammaValue gammaValueG;
    public CameraStatusGammaValue gammaValueH;
    public MlutCategoryStatus mlutCategory;
    /**
     * Compared through ExposureBarCategoryStatus.equals, so its value, choices, flag and
     * isAvailable count toward this record's equality.
     */
    public ExposureBarCategoryStatus categoryStatus;
    public Mlut3dUserValue userValue;
    public SceneFileStatus sceneFile;
    public GammaDetailSetting detailSetting;
    public GammaSelectStatus selectStatus;
    public GammaLookupStatus lookupStatus;
    public GammaLookupTableStatus lookupTableStatus;
    public GammaToggleStatus toggleStatus;
    public GammaOptionStatus optionStatus;
    public GammaRangeOptionStatus rangeOptionStatus;
    public GammaChoiceStatus choiceStatus;
    /**
     * Uses the same ordered-list equality as gammaBarList. An empty list and null are different
     * values here: they fail equals, and they hash differently, as 1 and 43.
     */
    public AbstractList gammaItemList;
    public GammaPresetStatus presetStatus;
    public GammaCurveStatus curveStatus;
    /**
     * mode and level are plain ints, with no range checked here; each enters the hash unchanged,
     * so a mode of 2 adds 2 at its step.
     */
    public int mode;
    public int level;
    public boolean isEnabled;
    public boolean isEditable;
    public boolean isLocked;

    /**
     * Accepts any ExposureBarRecord; because the class is final, that is every object that passes
     * the instanceof check in equals.
     */
    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof ExposureBarRecord;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExposureBarRecord)) {
            return false;
        }
        ExposureBarRecord other = (ExposureBarRecord) o;
        // The base class's state is compared before any field here, and a mismatch there skips all
        // 28 field checks.
        if (!super.equals(o)) {
            return false;
        }
        // Fields are checked in declaration order and the first mismatch returns false. The cheap
        // int and boolean checks at the end therefore run only after every nested status has
        // already matched.
        if ((this.settingStatus == null ? other.settingStatus != null : !this.settingStatus.equals(other.settingStatus))) {
            return false;
        }
        if ((this.gammaValueA == null ? other.gammaValueA != null : !this.gammaValueA.equals(other.gammaValueA))) {
            return false;
        }
        if ((this.gammaValueB == null ? other.gammaValueB != null : !this.gammaValueB.equals(other.gammaValueB))) {
            return false;
        }
        if ((this.gammaValueC == null ? other.gammaValueC != null : !this.gammaValueC.equals(other.gammaValueC))) {
            return false;
        }
        if ((this.gammaValueD == null ? other.gammaValueD != null : !this.gammaValueD.equals(other.gammaValueD))) {
            return false;
        }
        if ((this.gammaBarList == null ? other.gammaBarList != null : !this.gammaBarList.equals(other.gammaBarList))) {
            return false;
        }
        if ((this.gammaValueG == null ? other.gammaValueG != null : !this.gammaValueG.equals(other.gammaValueG))) {
            return false;
        }
        if ((this.gammaValueH == null ? other.gammaValueH != null : !this.gammaValueH.equals(other.gammaValueH))) {
            return false;
        }
        if ((this.mlutCategory == null ? other.mlutCategory != null : !this.mlutCategory.equals(other.mlutCategory))) {
            return false;
        }
        if ((this.categoryStatus == null ? other.categoryStatus != null : !this.categoryStatus.equals(other.categoryStatus))) {
            return false;
        }
        if ((this.userValue == null ? other.userValue != null : !this.userValue.equals(other.userValue))) {
            return false;
        }
        if ((this.sceneFile == null ? other.sceneFile != null : !this.sceneFile.equals(other.sceneFile))) {
            return false;
        }
        if ((this.detailSetting == null ? other.detailSetting != null : !this.detailSetting.equals(other.detailSetting))) {
            return false;
        }
        if ((this.selectStatus == null ? other.selectStatus != null : !this.selectStatus.equals(other.selectStatus))) {
            return false;
        }
        if ((this.lookupStatus == null ? other.lookupStatus != null : !this.lookupStatus.equals(other.lookupStatus))) {
            return false;
        }
        if ((this.lookupTableStatus == null ? other.lookupTableStatus != null : !this.lookupTableStatus.equals(other.lookupTableStatus))) {
            return false;
        }
        if ((this.toggleStatus == null ? other.toggleStatus != null : !this.toggleStatus.equals(other.toggleStatus))) {
            return false;
        }
        if ((this.optionStatus == null ? other.optionStatus != null : !this.optionStatus.equals(other.optionStatus))) {
            return false;
        }
        if ((this.rangeOptionStatus == null ? other.rangeOptionStatus != null : !this.rangeOptionStatus.equals(other.rangeOptionStatus))) {
            return false;
        }
        if ((this.choiceStatus == null ? other.choiceStatus != null : !this.choiceStatus.equals(other.choiceStatus))) {
            return false;
        }
        if ((this.gammaItemList == null ? other.gammaItemList != null : !this.gammaItemList.equals(other.gammaItemList))) {
            return false;
        }
        if ((this.presetStatus == null ? other.presetStatus != null : !this.presetStatus.equals(other.presetStatus))) {
            return false;
        }
        if ((this.curveStatus == null ? other.curveStatus != null : !this.curveStatus.equals(other.curveStatus))) {
            return false;
        }
        if (this.mode != other.mode) {
            return false;
        }
        if (this.level != other.level) {
            return false;
        }
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        if (this.isEditable != other.isEditable) {
            return false;
        }
        if (this.isLocked != other.isLocked) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals: 59 times the running value plus each field's hash, 43 for a
     * null field.
     */
    @Override
    public final int hashCode() {
        // Starts from 1, and each step multiplies by 59 and adds one term. With settingStatus
        // null, the first step gives 1 * 59 + 43 = 102.
        int result = 1;
        result = result * 59 + (this.settingStatus == null ? 43 : this.settingStatus.hashCode());
        result = result * 59 + (this.gammaValueA == null ? 43 : this.gammaValueA.hashCode());
        result = result * 59 + (this.gammaValueB == null ? 43 : this.gammaValueB.hashCode());
        result = result * 59 + (this.gammaValueC == null ? 43 : this.gammaValueC.hashCode());
        result = result * 59 + (this.gammaValueD == null ? 43 : this.gammaValueD.hashCode());
        result = result * 59 + (this.gammaBarList == null ? 43 : this.gammaBarList.hashCode());
        result = result * 59 + (this.gammaValueG == null ? 43 : this.gammaValueG.hashCode());
        result = result * 59 + (this.gammaValueH == null ? 43 : this.gammaValueH.hashCode());
        result = result * 59 + (this.mlutCategory == null ? 43 : this.mlutCategory.hashCode());
        result = result * 59 + (this.categoryStatus == null ? 43 : this.categoryStatus.hashCode());
        result = result * 59 + (this.userValue == null ? 43 : this.userValue.hashCode());
        result = result * 59 + (this.sceneFile == null ? 43 : this.sceneFile.hashCode());
        result = result * 59 + (this.detailSetting == null ? 43 : this.detailSetting.hashCode());
        result = result * 59 + (this.selectStatus == null ? 43 : this.selectStatus.hashCode());
        result = result * 59 + (this.lookupStatus == null ? 43 : this.lookupStatus.hashCode());
        result = result * 59 + (this.lookupTableStatus == null ? 43 : this.lookupTableStatus.hashCode());
        result = result * 59 + (this.toggleStatus == null ? 43 : this.toggleStatus.hashCode());
        result = result * 59 + (this.optionStatus == null ? 43 : this.optionStatus.hashCode());
        result = result * 59 + (this.rangeOptionStatus == null ? 43 : this.rangeOptionStatus.hashCode());
        result = result * 59 + (this.choiceStatus == null ? 43 : this.choiceStatus.hashCode());
        result = result * 59 + (this.gammaItemList == null ? 43 : this.gammaItemList.hashCode());
        result = result * 59 + (this.presetStatus == null ? 43 : this.presetStatus.hashCode());
        result = result * 59 + (this.curveStatus == null ? 43 : this.curveStatus.hashCode());
        result = result * 59 + this.mode;
        result = result * 59 + this.level;
        // Each flag adds 79 for true and 97 for false, so flipping any one of them changes its
        // term.
        result = result * 59 + (this.isEnabled ? 79 : 97);
        result = result * 59 + (this.isEditable ? 79 : 97);
        result = result * 59 + (this.isLocked ? 79 : 97);
        // int arithmetic wraps on overflow, so with 28 steps a negative result is normal.
        return result;
    }

    @Override
    public final String toString() {
        // Each nested status prints through its own toString, so the output nests labels, for
        // example settingStatus=CameraStatus.CameraStatusGammaSetting(value=...). A null field
        // prints as null.
        return "CameraStatus.CameraStatusGamma(settingStatus=" + this.settingStatus + ", gammaValueA=" + this.gammaValueA + ", gammaValueB=" + this.gammaValueB + ", gammaValueC=" + this.gammaValueC + ", gammaValueD=" + this.gammaValueD + ", gammaBarList=" + this.gammaBarList + ", gammaValueG=" + this.gammaValueG + ", gammaValueH=" + this.gammaValueH + ", mlutCategory=" + this.mlutCategory + ", categoryStatus=" + this.categoryStatus + ", userValue=" + this.userValue + ", sceneFile=" + this.sceneFile + ", detailSetting=" + this.detailSetting + ", selectStatus=" + this.selectStatus + ", lookupStatus=" + this.lookupStatus + ", lookupTableStatus=" + this.lookupTableStatus + ", toggleStatus=" + this.toggleStatus + ", optionStatus=" + this.optionStatus + ", rangeOptionStatus=" + this.rangeOptionStatus + ", choiceStatus=" + this.choiceStatus + ", gammaItemList=" + this.gammaItemList + ", presetStatus=" + this.presetStatus + ", curveStatus=" + this.curveStatus + ", mode=" + this.mode + ", level=" + this.level + ", isEnabled=" + this.isEnabled + ", isEditable=" + this.isEditable + ", isLocked=" + this.isLocked + ")";
    }
}
