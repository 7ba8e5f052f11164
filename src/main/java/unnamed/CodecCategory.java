package unnamed;

import java.util.ArrayList;

/**
 * The camera's codec category setting (FormatStatus.codecCategory): the selected categories, the
 * candidate groups the camera offers (each a list of categories) and whether it can be changed now.
 * The copy gives each candidate group a list of its own.
 */
public final class CodecCategory extends FormatSetting<ArrayList> {
}
