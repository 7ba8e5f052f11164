package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;

/**
 * kind fixes the owner's type: 0 means InitialActivity, 1 means ListPopupWindow, and any other
 * value means SearchView. A mismatched owner fails the cast.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int kind;

    public Object owner;

    public SpinnerItemSelectedListener(int variant) {
        this.kind = variant;
    }

    private void regionNothingSelected(AdapterView parent) {
    }

    private void searchNothingSelected(AdapterView parent) {
    }

    private void popupNothingSelected(AdapterView parent) {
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
                // regionCodes and spinner must be set before a selection arrives. Otherwise ir1.V
                // receives the field name and an exception ends the call.
                ir1.V("regionCodes");
                throw null;
            }
            AdapterView<?> spin = self.spinner;
            if (spin == null) {
                ir1.V("spinner");
                throw null;
            }
            // The code is taken from the spinner's current position, not from the index argument.
            Object pick = codes.get(spin.getSelectedItemPosition());
            String selected = (String) pick;
            self.regionCode = selected;
            TextView lbl = (TextView) self.findViewById(2131298258);
            String cur = self.regionCode;
            Set set = RegionConfig.SUPPORTED_COUNTRIES;
            cur.getClass();
            // The label is only shown for the CN region
            if (cur.equals("CN")) {
                code = 0;
            }
            lbl.setVisibility(code);
        } else if (kindIndex == 1) {
            // -1 is AdapterView.INVALID_POSITION and is ignored.
            if (index == -1) {
                return;
            }
            ListPopupWindow win = (ListPopupWindow) this.owner;
            pt0 content = win.m;
            if (content != null) {
                content.setListSelectionHidden(false);
            }
        } else {
            ((SearchView) this.owner).m(index);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        int kindIndex = this.kind;
    }
}
