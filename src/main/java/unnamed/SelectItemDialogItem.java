/*
 * Holds the display state of one row in a selection dialog as final fields. withSelected returns a
 * copy with only the selected flag replaced. equals, hashCode and toString cover every field.
 * hashCode and toString also include several fixed values that are not fields.
 */
package unnamed;

public final class SelectItemDialogItem {
   public final String text;
   public final boolean settingIconVisible;
   public final Integer imageId;
   public final boolean selected;
   public final boolean nextIconVisible;
   public final boolean switchVisible;
   public final boolean rightInfoIconVisible;
   public final boolean leftInfoIconVisible;
   public final String currentValueText;
   public final boolean checked;

   public SelectItemDialogItem(String text, boolean settingIconVisible, Integer imageId, boolean selected,
                               boolean nextIconVisible, boolean switchVisible, boolean rightInfoIconVisible,
                               boolean leftInfoIconVisible, String currentValueText, boolean checked) {
      this.text = text;
      this.settingIconVisible = settingIconVisible;
      this.imageId = imageId;
      this.selected = selected;
      this.nextIconVisible = nextIconVisible;
      this.switchVisible = switchVisible;
      this.rightInfoIconVisible = rightInfoIconVisible;
      this.leftInfoIconVisible = leftInfoIconVisible;
      this.currentValueText = currentValueText;
      this.checked = checked;
   }

   public static SelectItemDialogItem withSelected(SelectItemDialogItem item, boolean isSelected) {
      return new SelectItemDialogItem(item.text, item.settingIconVisible, item.imageId,
         isSelected, item.nextIconVisible,
         item.switchVisible, item.rightInfoIconVisible, item.leftInfoIconVisible, item.currentValueText,
         item.checked);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SelectItemDialogItem)) return false;
      SelectItemDialogItem other = (SelectItemDialogItem) o;
      // text and currentValueText are dereferenced directly, so a null in either throws
      // NullPointerException. imageId is compared through ObjectChecks.areEqual instead.
      return this.text.equals(other.text) && this.settingIconVisible == other.settingIconVisible &&
         ObjectChecks.areEqual(this.imageId, other.imageId) && this.selected == other.selected &&
         this.nextIconVisible == other.nextIconVisible && this.switchVisible == other.switchVisible &&
         this.rightInfoIconVisible == other.rightInfoIconVisible &&
         this.leftInfoIconVisible == other.leftInfoIconVisible &&
         this.currentValueText.equals(other.currentValueText) && this.checked == other.checked;
   }

   @Override
   public final int hashCode() {
      // text.hashCode is called directly, so hashCode needs non-null text, just as equals does. A
      // null imageId contributes 0.
      int h = HashUtil.combine(this.settingIconVisible, this.text.hashCode() * 31, 31);
      Integer id = this.imageId;
      h = (h + (id == null ? 0 : id.hashCode())) * 31;
      h = HashUtil.combine(this.selected, h, 31);
      h = HashUtil.combine(this.nextIconVisible, h, 31);
      h = HashUtil.combine(this.switchVisible, h, 31);
      // These two constants take the positions that toString prints as isUnderLineVisible=false
      // and isShortHeight=false, so the hash follows the same order as the text.
      h = HashUtil.combine(false, h, 31);
      h = HashUtil.combine(false, h, 31);
      h = HashUtil.combine(this.rightInfoIconVisible, h, 31);
      h = HashUtil.combine(this.leftInfoIconVisible, h, 31);
      h = HashUtil.combine(this.currentValueText, h, 31);
      // These four constants line up with isItemEnabled=true, isCheckIconVisible=true,
      // addLeftMargin=false and addRightMargin=false in toString. They never vary, so leaving them
      // out of equals still gives equal items equal hashes.
      h = HashUtil.combine(true, h, 31);
      h = HashUtil.combine(true, h, 31);
      h = HashUtil.combine(false, h, 31);
      // checked is added last, outside any combine call, matching isChecked as the final value in
      // toString.
      return Boolean.hashCode(this.checked) + HashUtil.combine(false, h, 31);
   }

   @Override
   public final String toString() {
      // The printed names carry an "is" prefix that the fields lack, so selected prints as
      // isSelected, checked as isChecked, and so on.
      StringBuilder sb = new StringBuilder("SelectItemDialogItem(text=");
      sb.append(this.text).append(", isSettingIconVisible=").append(this.settingIconVisible).
      append(", imageId=").append(this.imageId).append(", isSelected=").append(this.selected).
      append(", isNextIconVisible=").append(this.nextIconVisible).append(", isSwitchVisible=").
      append(this.switchVisible).append(", isUnderLineVisible=false, isShortHeight=false, isRightInfoIconVisible=").
      append(this.rightInfoIconVisible).append(", isLeftInfoIconVisible=").append(this.leftInfoIconVisible).
      append(", currentValueText=").append(this.currentValueText).append(
         ", isItemEnabled=true, isCheckIconVisible=true, addLeftMargin=false, addRightMargin=false");
      sb.append(", isChecked=").append(this.checked).append(")");
      return sb.toString();
   }
}
