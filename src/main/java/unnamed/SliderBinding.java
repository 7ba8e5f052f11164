package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Binding of an included slider panel, as MonitorRootLayout checks its included layouts: the
 * include's root view, which must exist. In the monitor's LUT option dialog (LiveViewController)
 * the root holds the dialog's rows: the title row, the three tone curve rows, the user curve row
 * and the restore button; in the other panels these stay null.
 */
public final class SliderBinding {
    public final View root;
    public final View row1;
    public final View row2;
    public final View row3;
    public final View row4;
    public final View extraRow;
    public final View button;

    private SliderBinding(View root) {
        this.root = root;
        this.row1 = root.findViewById(R.id.lut_option_row1);
        this.row2 = root.findViewById(R.id.lut_option_row2);
        this.row3 = root.findViewById(R.id.lut_option_row3);
        this.row4 = root.findViewById(R.id.lut_option_row4);
        this.extraRow = root.findViewById(R.id.lut_option_user_curve);
        this.button = root.findViewById(R.id.lut_option_restore);
    }

    public static SliderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SliderBinding(view);
    }
}
