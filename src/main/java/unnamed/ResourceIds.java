/*
 * Three constant arrays of attribute resource ids with zxing_ names, grouped as framing and
 * preview, viewfinder, and scanner layout. An index into each array refers to the attribute at
 * that position.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class ResourceIds {
    public static final int[] IDS_A;
    public static final int[] IDS_B;
    public static final int[] IDS_C;

    static {
        IDS_A = new int[]{R.attr.zxing_framing_rect_height, R.attr.zxing_framing_rect_width, R.attr.zxing_preview_scaling_strategy, R.attr.zxing_use_texture_view};
        IDS_B = new int[]{R.attr.zxing_possible_result_points, R.attr.zxing_result_view, R.attr.zxing_viewfinder_laser, R.attr.zxing_viewfinder_laser_visibility, R.attr.zxing_viewfinder_mask};
        IDS_C = new int[]{R.attr.zxing_scanner_layout};
    }

}
