/*
 * Value holder for one list item: a title, an icon id, a value text and a setting-button flag,
 * with equals, hashCode and toString over all four.
 */
package unnamed;

public final class ItemParameter {
    public final String prefixText;
    public int leftIconResId;
    public final String extendedIsoNumValue;
    /**
     * Boxed, so it can be null: the constructor always sets it, but the public field can later be
     * assigned null, and equals and hashCode handle that case.
     */
    public Boolean settingButton;

    public ItemParameter(final int icon, final String title, final String value, final boolean isSettingButton) {
        prefixText = title;
        leftIconResId = icon;
        extendedIsoNumValue = value;
        settingButton = isSettingButton;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ItemParameter)) return false;
        final ItemParameter itemParameter = (ItemParameter) obj;
        if (itemParameter.leftIconResId != leftIconResId) return false;
        // Nullable fields count as equal when both are null or when equals holds, tested from the
        // other object's side.
        if (itemParameter.settingButton == null) {
            if (settingButton != null) return false;
        } else if (!itemParameter.settingButton.equals(settingButton)) return false;
        if (itemParameter.prefixText == null) {
            if (prefixText != null) return false;
        } else if (!itemParameter.prefixText.equals(prefixText)) return false;
        if (itemParameter.extendedIsoNumValue == null) {
            if (extendedIsoNumValue != null) return false;
        } else if (!itemParameter.extendedIsoNumValue.equals(extendedIsoNumValue)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 59, and a null field contributes 43, so objects
        // that are equal get the same hash. Changing leftIconResId or settingButton after the
        // object is put in a hashed collection changes its hash.
        int hashCode = 59 + leftIconResId;
        hashCode = (hashCode * 59) + ((settingButton == null) ? 43 : settingButton.hashCode());
        hashCode *= 59;
        hashCode += (prefixText == null) ? 43 : prefixText.hashCode();
        hashCode *= 59;
        hashCode += (extendedIsoNumValue == null) ? 43 : extendedIsoNumValue.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        return "MonitorListUIAdapter.ItemParameter(mPrefixText=" + prefixText + ", mLeftIconResId=" + leftIconResId
                + ", mExtendedIsoNumValue=" + extendedIsoNumValue + ", mIsSettingButton=" + settingButton + ")";
    }
}
