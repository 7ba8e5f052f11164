/*
 * Guide screen that checks its layout for the views it requires. If they are all present, it
 * applies the enter and exit transitions from the intent and attaches a click listener to the
 * action button. The checks run in a fixed order, and the first missing view ends the chain; its
 * resource name is then reported through ErrorHandler.fail. The found button is stored in an
 * EmojiCompatConfig kept in binding2, and the listener is attached to the button read back from
 * there.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.feedbackguide;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import unnamed.BaseBindingActivity;
import unnamed.ClassFinder;
import unnamed.EmojiCompatConfig;
import unnamed.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaUtils;
import unnamed.MonitorConstants;
import unnamed.ViewClickListener;

public final class FeedbackGuideActivity extends BaseBindingActivity {

    /**
     * Assigned only after every required view is found; its target field holds the action button.
     */
    public EmojiCompatConfig binding2;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_feedback_guide;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = findViewById(R.id.feedback_guide_root);
        // Holds the id of the first required view that is missing. The success path returns before
        // reading it.
        int resourceId = 0;
        LottieAnimationView animationView = MediaUtils.findViewByIdRecursive(view, R.id.animation_view);
        if (animationView == null) {
            resourceId = R.id.animation_view;
        } else {
            ConstraintLayout contentView = MediaUtils.findViewByIdRecursive(view, R.id.animation_content_view);
            if (contentView == null) {
                resourceId = R.id.animation_content_view;
            } else {
                TextView headerTextView = MediaUtils.findViewByIdRecursive(view, R.id.header_text_view);
                if (headerTextView == null) {
                    resourceId = R.id.header_text_view;
                } else {
                    Button actionButton = MediaUtils.findViewByIdRecursive(view, R.id.action_button);
                    if (actionButton == null) {
                        resourceId = R.id.action_button;
                    } else {
                        LinearLayout buttonContainer = MediaUtils.findViewByIdRecursive(view, R.id.button_container_view);
                        // Required in order: animation view, content view, header text, action
                        // button, button container, item text view.
                        if (buttonContainer != null) {
                            // These three are looked up but not checked, so a null here does not
                            // fail the screen.
                            LinearLayout contentContainer = MediaUtils.findViewByIdRecursive(view, R.id.content_container_view);
                            ScrollView scrollView = MediaUtils.findViewByIdRecursive(view, R.id.content_scroll_view);
                            ConstraintLayout rootLayout = MediaUtils.findViewByIdRecursive(view, R.id.content_root_layout);
                            TextView itemTextView = MediaUtils.findViewByIdRecursive(view, R.id.content_item_text_view);
                            if (itemTextView == null) {
                                resourceId = R.id.content_item_text_view;
                            } else {
                                EmojiCompatConfig binding = new EmojiCompatConfig(4);
                                binding.target = actionButton;
                                this.binding2 = binding;
                                // The transition resources default to 0 when the intent extras are
                                // absent.
                                ClassFinder.applyTransition(this,
                                        getIntent().getIntExtra(MonitorConstants.KEY_ENTER_ANIM, 0),
                                        getIntent().getIntExtra(MonitorConstants.KEY_EXIT_ANIM, 0));
                                EmojiCompatConfig bindingHolder = this.binding2;
                                // A null check that throws UninitializedPropertyAccessException;
                                // binding2 was assigned just above, so this path continues.
                                if (bindingHolder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Button button = (Button) bindingHolder.target;
                                ViewClickListener clickListener = new ViewClickListener(10);
                                clickListener.target = this;
                                button.setOnClickListener(clickListener);
                                // Returning here means the missing-view report below runs only
                                // after a failed check.
                                return;
                            }
                        } else {
                            resourceId = R.id.button_container_view;
                        }
                    }
                }
            }
        }
        Resources res = view.getResources();
        // getResourceName gives the id's full package:type/name form for the failure message.
        String resourceName = res.getResourceName(resourceId);
        ErrorHandler.fail("Missing required view with ID: " + resourceName);
    }
}
