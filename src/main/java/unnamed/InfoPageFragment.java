package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * One page of the connection screen's info pager (ViewPagerLayoutController): a picture and a text
 * for each way of connecting a camera (Wi-Fi with Bluetooth, Wi-Fi, Wi-Fi tethering).
 */
public final class InfoPageFragment extends Fragment {
    private static final String ARG_PAGE = "page";
    private static final int[] PAGE_PICTURES = {R.drawable.info_page_wifi_bluetooth_picture, R.drawable.info_page_wifi_picture, R.drawable.info_page_wifi_tethering_picture};
    private static final int[] PAGE_TEXTS = {R.string.info_page_wifi_bluetooth_text, R.string.info_page_wifi_text, R.string.info_page_wifi_tethering_text};
    public static final int PAGE_COUNT = PAGE_TEXTS.length;

    public static InfoPageFragment newInstance(int page) {
        InfoPageFragment fragment = new InfoPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_PAGE, page);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Inflates page {@code page}'s view; the pager's lazy page list measures the same views.
     */
    public static View createPageView(LayoutInflater inflater, ViewGroup parent, int page) {
        View view = inflater.inflate(R.layout.layout_info_page, parent, false);
        ((ImageView) view.findViewById(R.id.info_page_picture)).setImageResource(PAGE_PICTURES[page]);
        ((TextView) view.findViewById(R.id.info_page_text)).setText(PAGE_TEXTS[page]);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createPageView(inflater, container, requireArguments().getInt(ARG_PAGE));
    }
}
