package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;

/**
 * Listens to the country spinner of InitialActivity (kind 0). Kinds 1 and 2 were the appcompat
 * ListPopupWindow's and SearchView's own selection listeners, which those classes keep inside the
 * library; they do nothing here.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int kind;

    public Object owner;

    public SpinnerItemSelectedListener(int variant) {
        this.kind = variant;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int index, long id) {
        int kindIndex = this.kind;
        // 8 is View.GONE and 0 is View.VISIBLE.
        int code = 8;
        if (kindIndex == 0) {
            InitialActivity self = (InitialActivity) this.owner;
            ArrayList codes = self.regionCodes;
            if (codes == null) {
                // regionCodes and spinner must be set before a selection arrives. Otherwise the
                // field name is reported and an exception ends the call.
                Intrinsics.throwUninitializedPropertyAccessException("regionCodes");
                throw null;
            }
            AdapterView<?> spin = self.spinner;
            if (spin == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                throw null;
            }
            // The code is taken from the spinner's current position, not from the index argument.
            Object pick = codes.get(spin.getSelectedItemPosition());
            String selected = (String) pick;
            self.regionCode = selected;
            TextView lbl = (TextView) self.findViewById(2131298258);
            String cur = self.regionCode;
            Set set = RegionUtils.SUPPORTED_COUNTRIES;
            cur.getClass();
            // The label is only shown for the CN region
            if (cur.equals("CN")) {
                code = 0;
            }
            lbl.setVisibility(code);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
