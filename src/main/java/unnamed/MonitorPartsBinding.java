/*
 * Builds MonitorPartsBinding holders for four monitor part layouts. Each bind method looks up
 * required children with ViewLookup.findChildViewById in a fixed order and sets id before every
 * lookup, so a null result leads to ErrorHandler.throwNullPointer with that id's resource name.
 * When every child is found, the method casts the root to the part's view class, fills the four
 * slots and calls VarHandle.storeStoreFence before returning. The slot each view lands in differs
 * per binder, so readers must go by kind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSelectButton;

/**
 * The view-binding role of ResourceHolder, under its own name: each binder looks up the required
 * children of one monitor part's layout and keeps them in the slots its view reads (first is the
 * part itself or its icon; second, third and fourth as each binder assigns them; the snapshot
 * preview builds its own, kind 17: status frame, spacer, original and cropped image). kind records
 * which binder built the holder.
 */
public final class MonitorPartsBinding {
    /**
     * Set only by the constructor: 12 assignable parts, 13 back to home, 15 rec time code, 22
     * camera control select.
     */
    public final int kind;
    /**
     * For kinds 12, 13 and 22, first is the cast root. For kind 15 it is the ImageView, and the
     * root sits in second.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public MonitorPartsBinding(int kind) {
        this.kind = kind;
    }

    /**
     * id always holds the id being looked up, so the error names the first required child that is
     * missing.
     */
    public static MonitorPartsBinding bindAssignableParts(View view) {
        int id = 2131297316;
        AlphaImageViewLight alphaImageViewLight = (AlphaImageViewLight) ViewLookup.findChildViewById(view, 2131297316);
        if (alphaImageViewLight != null) {
            // The root cast sits between the first and second lookups. Once the icon is found, a
            // root of another type throws ClassCastException even if a later child is missing.
            MonitorAssignableParts monitorAssignableParts = (MonitorAssignableParts) view;
            id = 2131297320;
            StrokedTextView strokedTextView = (StrokedTextView) ViewLookup.findChildViewById(view, 2131297320);
            if (strokedTextView != null) {
                id = 2131297321;
                LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, 2131297321);
                if (linearLayout != null) {
                    // Slots: first is the root, second the text, third the linear layout, fourth
                    // the icon. The fence after the stores orders them ahead of any later store of
                    // the returned reference.
                    MonitorPartsBinding binding = new MonitorPartsBinding(12);
                    binding.first = monitorAssignableParts;
                    binding.fourth = alphaImageViewLight;
                    binding.second = strokedTextView;
                    binding.third = linearLayout;
                    VarHandle.storeStoreFence();
                    return binding;
                }
            }
        }
        // The caller receives null only if throwNullPointer returns.
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Needs two children, an icon and then a text. The text goes into third because second holds
     * the root.
     */
    public static MonitorPartsBinding bindBackToHome(View view) {
        int id = 2131297333;
        AlphaImageViewLight alphaImageViewLight = (AlphaImageViewLight) ViewLookup.findChildViewById(view, 2131297333);
        if (alphaImageViewLight != null) {
            // Cast after the icon is found and before the text lookup, so a wrong root type throws
            // even when the text is missing.
            MonitorBackToHomeView monitorBackToHomeView = (MonitorBackToHomeView) view;
            id = 2131297335;
            StrokedTextView strokedTextView = (StrokedTextView) ViewLookup.findChildViewById(view, 2131297335);
            if (strokedTextView != null) {
                MonitorPartsBinding binding = new MonitorPartsBinding(13);
                binding.first = monitorBackToHomeView;
                binding.fourth = alphaImageViewLight;
                // The root view fills both first and second.
                binding.second = monitorBackToHomeView;
                binding.third = strokedTextView;
                VarHandle.storeStoreFence();
                return binding;
            }
        }
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The layout looked up second must exist but is not kept.
     */
    public static MonitorPartsBinding bindRecTimeCode(View view) {
        // Looks up four children: an image, a layout and two texts. The root is cast to
        // MonitorRecTimeCodeLayout after the third lookup, so a wrong root type throws only once
        // the image, the layout and the first text are found.
        int id = 2131297855;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, 2131297855);
        if (imageView != null) {
            id = 2131297857;
            if (((LinearLayout) ViewLookup.findChildViewById(view, 2131297857)) != null) {
                id = 2131297871;
                StrokedTextView strokedTextView = (StrokedTextView) ViewLookup.findChildViewById(view, 2131297871);
                if (strokedTextView != null) {
                    MonitorRecTimeCodeLayout monitorRecTimeCodeLayout = (MonitorRecTimeCodeLayout) view;
                    id = 2131297934;
                    StrokedTextView strokedTextView2 = (StrokedTextView) ViewLookup.findChildViewById(view, 2131297934);
                    if (strokedTextView2 != null) {
                        // first holds the ImageView rather than the root, second the root, third
                        // the second text and fourth the first text.
                        MonitorPartsBinding binding = new MonitorPartsBinding(15);
                        binding.first = imageView;
                        binding.fourth = strokedTextView;
                        binding.second = monitorRecTimeCodeLayout;
                        binding.third = strokedTextView2;
                        VarHandle.storeStoreFence();
                        return binding;
                    }
                }
            }
        }
        // id names the first missing child. For example, if the image and layout exist but the
        // first text does not, id is 2131297871.
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The constraint layout must exist but is not kept.
     */
    public static MonitorPartsBinding bindCameraControlSelect(View view) {
        // The root is cast only after all four lookups succeed, so in this binder a missing child
        // is always reported before any type check on the root.
        int id = 2131297479;
        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, 2131297479);
        if (linearLayout != null) {
            id = 2131297480;
            if (((ConstraintLayout) ViewLookup.findChildViewById(view, 2131297480)) != null) {
                id = 2131297481;
                StrokedTextView strokedTextView = (StrokedTextView) ViewLookup.findChildViewById(view, 2131297481);
                if (strokedTextView != null) {
                    id = 2131297482;
                    StrokedTextView strokedTextView2 = (StrokedTextView) ViewLookup.findChildViewById(view, 2131297482);
                    if (strokedTextView2 != null) {
                        MonitorCameraControlSelectButton monitorCameraControlSelectButton = (MonitorCameraControlSelectButton) view;
                        // first is the root, second and third the two texts in lookup order, and
                        // fourth the linear layout.
                        MonitorPartsBinding binding = new MonitorPartsBinding(22);
                        binding.first = monitorCameraControlSelectButton;
                        binding.fourth = linearLayout;
                        binding.second = strokedTextView;
                        binding.third = strokedTextView2;
                        VarHandle.storeStoreFence();
                        return binding;
                    }
                }
            }
        }
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
