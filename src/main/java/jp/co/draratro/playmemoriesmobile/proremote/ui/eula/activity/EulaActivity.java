/*
 * Shows the agreement screen for one region. onCreate sets the app bar title, gives this activity
 * to a click listener on the app bar button, and gives it to a window-insets listener on
 * eula_layout. onStart passes the REGION_CODE intent extra to the EulaLayout, which loads the
 * content in the background. The load starts on every onStart, so returning to the activity loads
 * it again.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;

import unnamed.BaseBindingActivity;
import unnamed.DialogListener;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.ViewClickListener;

public class EulaActivity extends BaseBindingActivity {

    public static final Logger2 logger = LoggerFactory.getLogger(EulaActivity.class.getName());

    /**
     * Looked up in onCreate; onStart dereferences it, which works because the lifecycle runs
     * onCreate before onStart.
     */
    public EulaLayout layout;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_eula_agreement;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.info("initializeEula");
        layout = findViewById(R.id.layout);
        TextView appBarText = findViewById(R.id.app_bar);
        appBarText.setText(R.string.eula_sonypro_app_bar);
        View appBarButton = findViewById(R.id.app_bar_button);
        // The listener receives this activity as its target before it is attached to the app bar
        // button.
        ViewClickListener clickListener = new ViewClickListener(9);
        clickListener.target = this;
        appBarButton.setOnClickListener(clickListener);
        View eulaLayoutView = findViewById(R.id.eula_layout);
        // Window insets applied to eula_layout go to this DialogListener, which is given this
        // activity as its owner.
        DialogListener insetsListener = new DialogListener(14);
        insetsListener.owner = this;
        ViewCompat.setOnApplyWindowInsetsListener(eulaLayoutView, insetsListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null goes straight to
        // loadRegion and on to the background task.
        String regionCode = intent.getStringExtra("REGION_CODE");
        layout.loadRegion(regionCode);
    }
}
