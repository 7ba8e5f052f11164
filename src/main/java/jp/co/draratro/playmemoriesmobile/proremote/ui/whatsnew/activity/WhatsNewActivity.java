/*
 * Shows the What's New screen. onCreate first binds the required views under the root, reporting
 * the first missing one by its resource name. It then applies enter and exit transition animations
 * from the intent, fills the RecyclerView with three entries of icon, title and text, and
 * underlines the link text. The link and the button each get a click listener holding this
 * activity. Every later step reads views through binding4, so it must be set before them.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.whatsnew.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ArrayUtils;
import unnamed.BaseBindingActivity;
import unnamed.ClassFinder;
import unnamed.ClipIdentity;
import unnamed.CompositeAdapter;
import unnamed.ComponentHolder;
import unnamed.ErrorHandler;
import unnamed.MediaUtils;
import unnamed.MonitorConstants;
import unnamed.SubscriptionUtil;
import unnamed.WhatsNewClickListener;
import unnamed.WhatsNewItem;

/**
 * 新機能を表示するActivity<br>
 */
public final class WhatsNewActivity extends BaseBindingActivity {

    public static final int DEFAULT_VALUE = 0;

    /** Binding */
    public ComponentHolder binding4;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_what_is_new;
    }

    /**
     * 作成されたときに呼ばれるメソッドです。
     * <p>リストの設定と、テキストやボタンのクリックイベントを登録します。</p>
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindingを設定
        View root = findViewById(2131296325);
        ComponentHolder holder = null;
        // missingId always holds the ID currently being looked up and advances only after a lookup
        // succeeds, so when a view is absent it names that view; for example, if the button lookup
        // returns null, the error names the fourth ID.
        int missingId = 2131298317;
        // The first two IDs are only checked for presence; their views are not kept in the holder.
        if (MediaUtils.findChildViewById(root, 2131298317) != null) {
            missingId = 2131298318;
            if (MediaUtils.findChildViewById(root, 2131298318) != null) {
                missingId = 2131298321;
                TextView linkText = (TextView) MediaUtils.findChildViewById(root, 2131298321);
                if (linkText != null) {
                    missingId = 2131298322;
                    Button button = (Button) MediaUtils.findChildViewById(root, 2131298322);
                    if (button != null) {
                        missingId = 2131298323;
                        RecyclerView recyclerView = (RecyclerView) MediaUtils.findChildViewById(root, 2131298323);
                        if (recyclerView != null) {
                            // The holder is created only when all five lookups succeed, so a
                            // non-null holder always has link text, button and list set.
                            holder = new ComponentHolder();
                            holder.primary = linkText;
                            holder.secondary = button;
                            holder.context = recyclerView;
                        }
                    }
                }
            }
        }
        if (holder == null) {
            // After reporting the missing view, onCreate returns so no later step touches an unset
            // binding.
            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return;
        }
        binding4 = holder;

        // 画面遷移アニメーションの設定
        ClassFinder.overrideTransition(this, getIntent().getIntExtra(MonitorConstants.KEY_ENTER_ANIM, 0), getIntent().getIntExtra(MonitorConstants.KEY_EXIT_ANIM, 0));

        // リサイクラ―の登録
        List recyclerList;
        if (SubscriptionUtil.isSupportedCountry()) {
            String firstTitle = getString(R.string.WhatsNew_Add_section1_title);
            // Each entry's body text goes in the name of a ClipIdentity built with 1, and the
            // three entries use green, yellow and red icons in that order.
            ClipIdentity firstText = new ClipIdentity(1);
            firstText.name = getString(R.string.WhatsNew_Add_section1_text);
            String secondTitle = getString(R.string.WhatsNew_New_section1_title);
            ClipIdentity secondText = new ClipIdentity(1);
            secondText.name = getString(R.string.WhatsNew_New_section1_text);
            String thirdTitle = getString(R.string.WhatsNew_Change_section1_title);
            ClipIdentity thirdText = new ClipIdentity(1);
            thirdText.name = getString(R.string.WhatsNew_Change_section1_text);
            recyclerList = ArrayUtils.asList(new WhatsNewItem[] {
                    new WhatsNewItem(R.drawable.icon_green, firstTitle, firstText),
                    new WhatsNewItem(R.drawable.icon_yellow, secondTitle, secondText),
                    new WhatsNewItem(R.drawable.icon_red, thirdTitle, thirdText)
            });
        } else {
            String firstTitle = getString(R.string.WhatsNew_Add_section1_title);
            ClipIdentity firstText = new ClipIdentity(1);
            firstText.name = getString(R.string.WhatsNew_Add_section1_text);
            String secondTitle = getString(R.string.WhatsNew_New_section1_title);
            ClipIdentity secondText = new ClipIdentity(1);
            secondText.name = getString(R.string.WhatsNew_New_section1_text);
            String thirdTitle = getString(R.string.WhatsNew_Change_section1_title);
            ClipIdentity thirdText = new ClipIdentity(1);
            thirdText.name = getString(R.string.WhatsNew_Change_section1_text);
            recyclerList = ArrayUtils.asList(new WhatsNewItem[] {
                    new WhatsNewItem(R.drawable.icon_green, firstTitle, firstText),
                    new WhatsNewItem(R.drawable.icon_yellow, secondTitle, secondText),
                    new WhatsNewItem(R.drawable.icon_red, thirdTitle, thirdText)
            });
        }
        CompositeAdapter adapter = new CompositeAdapter(1);
        // The adapter gets the list before it is attached to the RecyclerView.
        adapter.items = recyclerList;
        ((RecyclerView) binding4.context).setAdapter(adapter);

        // リンク文字の装飾
        TextView primary = (TextView) binding4.primary;
        SpannableString linkedText = new SpannableString(primary.getContext().getString(R.string.FirstLaunch_link));
        // 下線の追加
        linkedText.setSpan(new UnderlineSpan(), 0, linkedText.length(), 33);
        primary.setText(linkedText);
        // クリックイベントの追加
        WhatsNewClickListener linkListener = new WhatsNewClickListener(0);
        linkListener.activity = this;
        primary.setOnClickListener(linkListener);

        // ボタンのクリックイベントの追加
        WhatsNewClickListener buttonListener = new WhatsNewClickListener(1);
        buttonListener.activity = this;
        ((Button) binding4.secondary).setOnClickListener(buttonListener);
    }
}
