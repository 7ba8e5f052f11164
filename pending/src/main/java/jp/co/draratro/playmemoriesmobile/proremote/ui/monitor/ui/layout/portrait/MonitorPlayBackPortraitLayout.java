/*
 * Binds the inflated portrait playback views, collects seven buttons and their seven labels into
 * two parallel lists, and forwards each button's click to a listener field inherited from
 * MonitorPlayBackLayout. onFinishInflate must run before setEnabled, because setEnabled walks
 * mainViews and subViews and touches backToHomeView, all of which stay null until binding fills
 * them.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;

import unnamed.MonitorPlayBackPortraitBinding;
import unnamed.LoggerFactory;

/**
 * Portrait playback layout. Each button forwards its click to a listener field; while that field
 * is null, the click is ignored.
 */
public class MonitorPlayBackPortraitLayout extends MonitorPlayBackLayout {

    /**
     * Assigned only in onFinishInflate; setEnabled uses it without a null check, so it must be
     * bound first.
     */
    public MonitorBackToHomeView backToHomeView;
    public List<View> mainViews;
    public List<View> subViews;

    static {
        // Runs once, when the class is loaded.
        LoggerFactory.c(MonitorPlayBackPortraitLayout.class.getName());
    }

    /**
     * All three constructors only delegate to the superclass, so no field of this class is set
     * until inflation finishes.
     */
    public MonitorPlayBackPortraitLayout(Context context) {
        super(context);
    }

    public MonitorPlayBackPortraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPlayBackPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs after the superclass has finished its own inflate handling, so the bound
        // child views can be looked up here.
        MonitorPlayBackPortraitBinding binding = MonitorPlayBackPortraitBinding.bind(this);
        this.backToHomeView = (MonitorBackToHomeView) binding.backToHome.primary;
        // mainViews holds the buttons and subViews their labels, in the same order. Both lists are
        // fixed-size.
        this.mainViews = Arrays.asList(binding.mainButton, binding.detailButton, binding.recVideoButton, binding.shutterButton, binding.captureModeButton, binding.orgSizeButton, binding.controlButton);
        this.subViews = Arrays.asList(binding.mainLabel, binding.detailLabel, binding.recVideoLabel, binding.shutterLabel, binding.captureModeLabel, binding.orgSizeLabel, binding.controlLabel);
        // Each lambda reads its listener field at click time, so a listener assigned after
        // inflation still receives clicks.
        this.backToHomeView.setOnClickListener(v -> {
            if (onClickBackToHomeListener != null) {
                onClickBackToHomeListener.onClick();
            }
        });

        // Every button below follows the same pattern: a null listener makes the click a no-op
        // rather than an error.
        binding.mainButton.setOnClickListener(v -> {
            if (mainButtonClickListener != null) {
                mainButtonClickListener.onClick();
            }
        });

        binding.detailButton.setOnClickListener(v -> {
            if (detailButtonClickListener != null) {
                detailButtonClickListener.onClick();
            }
        });

        binding.recVideoButton.setOnClickListener(v -> {
            if (recVideoListener != null) {
                recVideoListener.onClick();
            }
        });

        binding.shutterButton.setOnClickListener(v -> {
            if (shutterListener != null) {
                shutterListener.onClick();
            }
        });

        binding.captureModeButton.setOnClickListener(v -> {
            if (captureModeListener != null) {
                captureModeListener.onClick();
            }
        });

        binding.orgSizeButton.setOnClickListener(v -> {
            if (orgSizeButtonListener != null) {
                orgSizeButtonListener.onClick();
            }
        });

        binding.controlButton.setOnClickListener(v -> {
            if (controlButtonListener != null) {
                controlButtonListener.onClick();
            }
        });
    }

    @Override
    public void setEnabled(boolean z) {
        // This override never calls super.setEnabled, so the layout's own enabled flag is left
        // unchanged and only the listed children change. Each label is disabled together with its
        // button, so both look the same.
        for (View view : mainViews) {
            view.setEnabled(z);
        }
        for (View view : subViews) {
            view.setEnabled(z);
        }
        // backToHomeView is in neither list, so it is set separately here; leaving this line out
        // would keep it clickable while everything else is disabled.
        this.backToHomeView.setEnabled(z);
    }
}
