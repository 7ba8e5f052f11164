/*
 * A FrameLayout that inflates the agreement view into itself from every constructor. loadRegion
 * looks up the button and message views, then queues a background task that carries the region
 * code and a main-thread Handler. All instances share one single-thread executor, so their loads
 * run one at a time in the order they were submitted. setTextInsets reads messageView, so it
 * depends on loadRegion having run first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import unnamed.ConsumingLongClickListener;
import unnamed.DispatchRunnable4;
import unnamed.LoggerFactory;

public class EulaLayout extends FrameLayout {

    /**
     * A single worker thread, created once in the static block and shared by every EulaLayout.
     */
    public static final ExecutorService backgroundExecutor;

    public Button actionButton;
    public TextView messageView;

    static {
        LoggerFactory.getLogger(EulaLayout.class.getName());
        backgroundExecutor = Executors.newSingleThreadExecutor();
    }

    public EulaLayout(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_eula_agreement, this);
    }

    public EulaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_eula_agreement, this);
    }

    public EulaLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_eula_agreement, this);
    }

    public final void loadRegion(String regionCode) {
        // The views are looked up here rather than in the constructors, so the fields stay null
        // until the first loadRegion call.
        actionButton = findViewById(R.id.agree_button);
        messageView = findViewById(R.id.eula_message);
        messageView.setOnLongClickListener(new ConsumingLongClickListener(0));
        // Bound to the main looper whichever thread calls loadRegion.
        Handler ui = new Handler(Looper.getMainLooper());
        // Loads the content in the background and hands the result to the main thread
        DispatchRunnable4 loadTask = new DispatchRunnable4(9);
        loadTask.owner = this;
        loadTask.payload = regionCode;
        loadTask.extra = ui;
        backgroundExecutor.submit(loadTask);
    }

    public void setTextInsets(Insets insets) {
        Resources resources = getContext().getResources();
        int padding = resources.getDimensionPixelSize(R.dimen.eula_message_padding);
        // Only the bottom padding grows with the inset. Example: with a 16 px dimension and a 48
        // px bottom inset, the padding becomes 16, 16, 16, 64.
        messageView.setPadding(padding, padding, padding, padding + insets.bottom);
    }
}
