/*
 * Holds a look category, its value list and whether it can be set. matches accepts any
 * CameraLookCategory whatever its fields, Lombok's equals also compares superclass fields, and
 * toString prints all three fields.
 */
package unnamed;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * LookカテゴリステータスBaseクラス
 */
@Data
@EqualsAndHashCode(callSuper = true)
public final class CameraLookCategory extends FlaggedItem {
    public LookCategoryValue category;         // LookCategory
    public ArrayList valueList;                // Look一覧
    public boolean isControl;                  // Look設定可否

    @Override
    public final boolean matches(FlaggedItem obj) {
        return obj instanceof CameraLookCategory;
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(new StringBuilder("CameraStatus.CameraStatusBaseLookCategory(category=").append(category)
                .append(", valueList=").append(valueList).append(", isControl="), isControl, ")");
    }
}
