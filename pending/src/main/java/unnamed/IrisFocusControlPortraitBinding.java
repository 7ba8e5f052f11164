/*
 * Looks up a fixed set of child views under a root view by resource id, wraps several of them in
 * sub-bindings, and stores all of them in the public Object fields of a new instance, or reports
 * the first required id that is missing. The same fields also serve as plain values: build() reads
 * them back as text, numbers, a flag and a byte array, fills in whichever of enabled, category and
 * priority are absent from the others, and copies everything into a new ConfigData. setBytes()
 * writes firstBinding and secondBinding, which build() reads as thumbnail and width, so calling
 * setBytes() before build() decides those two results. The three methods share no state besides
 * these fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorIrisFocusControlPortraitLayout;

/**
 * Holds the child views and sub-bindings found by bind(). Fields are typed Object, and build() and
 * setBytes() read several of them back as CharSequence, Integer or byte[]; each cast must match
 * what was last stored in that field, or it throws ClassCastException.
 */
public final class IrisFocusControlPortraitBinding
{
    /**
     * Set by bind() to the required image view; build() reads it as the title text.
     */
    public Object alphaImageViewLight;
    public Object alphaView;
    /**
     * Holds the third mode-change layout binding after bind(); build() reads it as the hint.
     */
    public Object thirdSliderBinding;
    public Object fourthSliderBinding;
    public Object secondGroupBinding;
    public Object firstControlBinding;
    public Object secondStrokedTextView;
    public Object frameLayout;
    public Object firstGroupBinding;
    /**
     * Set by bind() from the fourth control item; build() reads it as the Integer count.
     */
    public Object fourthControlBinding;
    /**
     * build() reads this as the category input; a null or -1 value lets category be derived from
     * priority when enabled is true.
     */
    public Object secondControlBinding;
    /**
     * build() reads this as the Boolean enabled flag, whose value decides which way the category
     * and priority derivation runs.
     */
    public Object thirdControlBinding;
    public Object secondListBinding;
    public Object strokedTextView;
    /**
     * May stay null after bind(), because its view is optional; build() reads it as the priority
     * input.
     */
    public Object fifthSliderBinding;
    public Object thirdBinding;
    /**
     * Written by two methods: bind() stores the first switch binding here, setBytes() replaces it
     * with a copy of the bytes, and build() reads it as the thumbnail.
     */
    public Object firstBinding;
    /**
     * setBytes() keeps the type of the stored bytes here and compares it with type 3 to decide
     * whether new bytes may replace the old ones; build() reads it as width.
     */
    public Object secondBinding;
    public Object firstSliderBinding;
    public Object linearLayout;
    public Object alphaSwitch;
    public Object secondSliderBinding;
    public Object firstListBinding;

    /**
     * Looks up the child views in a fixed order. Before or on failure of each required lookup,
     * missingId is set to that view's id, so a null required view falls through to the end and its
     * id is reported. Lookups that never set missingId are optional and may leave fields null: the
     * guidelines, linearLayout, secondStrokedTextView, the group views, secondListView and
     * fifthSliderView.
     */
    public static IrisFocusControlPortraitBinding bind(View rootView)
    {
        // Starts at the root ConstraintLayout id, so a missing root layout is the one reported.
        int missingId = 2131297284;

        // Only the presence of the root layout is checked; the view itself is not kept in any
        // field.
        if ((ConstraintLayout)MediaUtils.findViewByIdRecursive(rootView, 2131297284) != null)
        {
            // From here each required lookup follows the same pattern: assign missingId, look the
            // view up, and nest the rest of the method inside the non-null branch.
            missingId = 2131297286;
            AlphaImageViewLight imageViewLight = (AlphaImageViewLight)MediaUtils.findViewByIdRecursive(rootView, 2131297286);

            if (imageViewLight != null)
            {
                missingId = 2131297288;
                AlphaView alphaView = (AlphaView)MediaUtils.findViewByIdRecursive(rootView, 2131297288);

                if (alphaView != null)
                {
                    missingId = 2131297290;
                    AlphaSwitch alphaSwitch = (AlphaSwitch)MediaUtils.findViewByIdRecursive(rootView, 2131297290);

                    if (alphaSwitch != null)
                    {
                        missingId = 2131297292;
                        StrokedTextView strokedTextView = (StrokedTextView)MediaUtils.findViewByIdRecursive(rootView, 2131297292);

                        if (strokedTextView != null)
                        {
                            missingId = 2131297294;

                            // An existence check only, like the root layout; no field receives
                            // this view.
                            if ((AlphaView)MediaUtils.findViewByIdRecursive(rootView, 2131297294) != null)
                            {
                                missingId = 2131297296;

                                if ((AlphaImageViewLight)MediaUtils.findViewByIdRecursive(rootView, 2131297296) != null)
                                {
                                    missingId = 2131297298;

                                    // Required, but checked for presence only, like the image view
                                    // before it.
                                    if ((AlphaImageViewLight)MediaUtils.findViewByIdRecursive(rootView, 2131297298) != null)
                                    {
                                        missingId = 2131297300;

                                        // Required but not stored; the linearLayout field is
                                        // filled later from a different, optional id.
                                        if ((LinearLayout)MediaUtils.findViewByIdRecursive(rootView, 2131297300) != null)
                                        {
                                            // Optional: the result is neither checked nor stored.
                                            Guideline startGuideline = (Guideline)MediaUtils.findViewByIdRecursive(rootView, 2131297303);
                                            missingId = 2131297307;
                                            // An untyped lookup: only non-null matters here,
                                            // because the view goes to a sub-binding factory
                                            // instead of being cast.
                                            View firstSwitchView = MediaUtils.findViewByIdRecursive(rootView, 2131297307);

                                            if (firstSwitchView != null)
                                            {
                                                // The switch binding built here lands in
                                                // firstBinding, which setBytes() may later overwrite
                                                // with bytes.
                                                MonitorControlPartsBinding firstBinding = MonitorControlPartsBinding.bindCameraControlSwitch(firstSwitchView);
                                                // This lookup does not set missingId first; the
                                                // matching else branch assigns it instead, so both
                                                // must change together.
                                                View firstControlView = MediaUtils.findViewByIdRecursive(rootView, 2131297309);

                                                if (firstControlView != null)
                                                {
                                                    ResourceHolder firstControlBinding = ResourceHolder.bindCameraControlItem(firstControlView);
                                                    // Looked up without touching missingId, because a
                                                    // missing group view is not an error.
                                                    View firstGroupView = MediaUtils.findViewByIdRecursive(rootView, 2131297311);
                                                    // Optional: a missing group view leaves
                                                    // firstGroupBinding null.
                                                    SliderBinding firstGroupBinding = firstGroupView != null ? SliderBinding.bind(firstGroupView) : null;
                                                    // As with the first control view, missingId for this
                                                    // lookup is assigned only in its else branch further
                                                    // down.
                                                    View secondControlView = MediaUtils.findViewByIdRecursive(rootView, 2131297313);

                                                    if (secondControlView != null)
                                                    {
                                                        ResourceHolder secondControlBinding = ResourceHolder.bindCameraControlItem(secondControlView);
                                                        View secondGroupView = MediaUtils.findViewByIdRecursive(rootView, 2131297315);
                                                        SliderBinding secondGroupBinding = secondGroupView != null ? SliderBinding.bind(secondGroupView) : null;
                                                        // Also reported only through its else branch, which
                                                        // sets missingId after the failed lookup.
                                                        View thirdControlView = MediaUtils.findViewByIdRecursive(rootView, 2131297499);

                                                        if (thirdControlView != null)
                                                        {
                                                            ResourceHolder thirdControlBinding = ResourceHolder.bindCameraControlItem(thirdControlView);
                                                            // The last of the control items that rely on an else
                                                            // branch to report their id.
                                                            View fourthControlView = MediaUtils.findViewByIdRecursive(rootView, 2131297520);

                                                            if (fourthControlView != null)
                                                            {
                                                                ResourceHolder fourthControlBinding = ResourceHolder.bindCameraControlItem(fourthControlView);
                                                                // From here the assign-before-lookup pattern
                                                                // resumes.
                                                                missingId = 2131297526;
                                                                FrameLayout frameLayout = (FrameLayout)MediaUtils.findViewByIdRecursive(rootView, 2131297526);

                                                                if (frameLayout != null)
                                                                {
                                                                    missingId = 2131297528;
                                                                    // A missing first slider view is reported through
                                                                    // the assignment just above.
                                                                    View firstSliderView = MediaUtils.findViewByIdRecursive(rootView, 2131297528);

                                                                    if (firstSliderView != null)
                                                                    {
                                                                        LayoutBinder firstSliderBinding = LayoutBinder.bindModeChangeLayout(firstSliderView);
                                                                        // This lookup relies on the later else branch, not
                                                                        // on a prior assignment, to report its id.
                                                                        View firstListView = MediaUtils.findViewByIdRecursive(rootView, 2131297568);

                                                                        if (firstListView != null)
                                                                        {
                                                                            // The text panel binding is stored as
                                                                            // firstListBinding, which build() reads as the
                                                                            // footer.
                                                                            MonitorPanelBinding firstListBinding = MonitorPanelBinding.bindTextPanel(firstListView);
                                                                            missingId = 2131297626;
                                                                            View secondSwitchView = MediaUtils.findViewByIdRecursive(rootView, 2131297626);

                                                                            if (secondSwitchView != null)
                                                                            {
                                                                                MonitorControlPartsBinding secondBinding = MonitorControlPartsBinding.bindCameraControlSwitch(secondSwitchView);
                                                                                // These three lookups are optional and skip
                                                                                // missingId; linearLayout and secondStrokedTextView
                                                                                // are stored even when null, and build() then reads
                                                                                // null for badge and label.
                                                                                LinearLayout linearLayout = (LinearLayout)MediaUtils.findViewByIdRecursive(rootView, 2131297628);
                                                                                StrokedTextView secondStrokedTextView = (StrokedTextView)MediaUtils.findViewByIdRecursive(rootView, 2131297629);
                                                                                Guideline endGuideline = (Guideline)MediaUtils.findViewByIdRecursive(rootView, 2131297635);
                                                                                missingId = 2131297638;
                                                                                View secondSliderView = MediaUtils.findViewByIdRecursive(rootView, 2131297638);

                                                                                if (secondSliderView != null)
                                                                                {
                                                                                    // Its binding becomes secondSliderBinding, read by
                                                                                    // build() as radius.
                                                                                    LayoutBinder secondSliderBinding = LayoutBinder.bindModeChangeLayout(secondSliderView);
                                                                                    missingId = 2131297731;
                                                                                    View thirdSwitchView = MediaUtils.findViewByIdRecursive(rootView, 2131297731);

                                                                                    if (thirdSwitchView != null)
                                                                                    {
                                                                                        // The third switch binding is stored in
                                                                                        // thirdBinding, which build() reads as height.
                                                                                        MonitorControlPartsBinding thirdBinding = MonitorControlPartsBinding.bindCameraControlSwitch(thirdSwitchView);
                                                                                        // Optional lookup whose result is discarded.
                                                                                        MediaUtils.findViewByIdRecursive(rootView, 2131297732);
                                                                                        View secondListView = MediaUtils.findViewByIdRecursive(rootView, 2131297734);
                                                                                        // Optional list and image bindings stay null when
                                                                                        // their views are absent.
                                                                                        MonitorPanelBinding secondListBinding = secondListView != null ? MonitorPanelBinding.bindImageButtons(secondListView) : null;
                                                                                        View fifthSliderView = MediaUtils.findViewByIdRecursive(rootView, 2131297736);
                                                                                        MonitorPanelBinding fifthSliderBinding = fifthSliderView != null ? MonitorPanelBinding.bindImageLayout(fifthSliderView) : null;
                                                                                        missingId = 2131297740;
                                                                                        // Required again: missingId names this view if the
                                                                                        // lookup below returns null.
                                                                                        View thirdSliderView = MediaUtils.findViewByIdRecursive(rootView, 2131297740);

                                                                                        if (thirdSliderView != null)
                                                                                        {
                                                                                            LayoutBinder thirdSliderBinding = LayoutBinder.bindModeChangeLayout(thirdSliderView);
                                                                                            missingId = 2131297742;
                                                                                            View fourthSliderView = MediaUtils.findViewByIdRecursive(rootView, 2131297742);

                                                                                            if (fourthSliderView != null)
                                                                                            {
                                                                                                // The fourth and last required sub-binding; once it
                                                                                                // succeeds, only the cast of rootView can still
                                                                                                // fail.
                                                                                                LayoutBinder fourthSliderBinding = LayoutBinder.bindModeChangeLayout(fourthSliderView);
                                                                                                // Throws ClassCastException unless rootView is a
                                                                                                // MonitorIrisFocusControlPortraitLayout.
                                                                                                MonitorIrisFocusControlPortraitLayout rootLayout = (MonitorIrisFocusControlPortraitLayout)rootView;
                                                                                                // Reached only after every required view was found,
                                                                                                // so every required field set below is non-null.
                                                                                                IrisFocusControlPortraitBinding binding = new IrisFocusControlPortraitBinding();
                                                                                                binding.alphaImageViewLight = imageViewLight;
                                                                                                binding.alphaView = alphaView;
                                                                                                binding.alphaSwitch = alphaSwitch;
                                                                                                binding.strokedTextView = strokedTextView;
                                                                                                binding.firstBinding = firstBinding;
                                                                                                binding.firstControlBinding = firstControlBinding;
                                                                                                // May be null, like secondGroupBinding,
                                                                                                // secondListBinding and fifthSliderBinding below.
                                                                                                binding.firstGroupBinding = firstGroupBinding;
                                                                                                binding.secondControlBinding = secondControlBinding;
                                                                                                binding.secondGroupBinding = secondGroupBinding;
                                                                                                binding.thirdControlBinding = thirdControlBinding;
                                                                                                binding.fourthControlBinding = fourthControlBinding;
                                                                                                binding.frameLayout = frameLayout;
                                                                                                binding.firstSliderBinding = firstSliderBinding;
                                                                                                binding.firstListBinding = firstListBinding;
                                                                                                binding.secondBinding = secondBinding;
                                                                                                binding.linearLayout = linearLayout;
                                                                                                binding.secondStrokedTextView = secondStrokedTextView;
                                                                                                binding.secondSliderBinding = secondSliderBinding;
                                                                                                binding.thirdBinding = thirdBinding;
                                                                                                binding.secondListBinding = secondListBinding;
                                                                                                binding.fifthSliderBinding = fifthSliderBinding;
                                                                                                binding.thirdSliderBinding = thirdSliderBinding;
                                                                                                binding.fourthSliderBinding = fourthSliderBinding;
                                                                                                // Keeps all field stores above from being reordered
                                                                                                // past the store that hands out the binding.
                                                                                                VarHandle.storeStoreFence();
                                                                                                // The only successful exit; every failed check falls
                                                                                                // out of the nesting to the lookup of missingId's
                                                                                                // resource name.
                                                                                                return binding;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        else
                                                                        {
                                                                            // Reached only when the first list view is missing;
                                                                            // missingId was not set before that lookup.
                                                                            missingId = 2131297568;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            else
                                                            {
                                                                // Needed because no assignment precedes this lookup:
                                                                // without it, missingId would still hold the first
                                                                // switch view's id, which was found, and the report
                                                                // would name the wrong view.
                                                                missingId = 2131297520;
                                                            }
                                                        }
                                                        else
                                                        {
                                                            // Same reason as the branch above: missingId
                                                            // otherwise still names the first switch view.
                                                            missingId = 2131297499;
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // Same reason: without this, the report would name
                                                        // the first switch view instead of this control.
                                                        missingId = 2131297313;
                                                    }
                                                }
                                                else
                                                {
                                                    // Without this assignment the report would name the
                                                    // first switch view's id, since missingId still
                                                    // holds the value set before that lookup.
                                                    missingId = 2131297309;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName throws Resources.NotFoundException for an id the resources do not
        // define.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The message is the fixed prefix followed by the resource name of the first required id
        // that was missing.
        ErrorHandler.fail("Missing required view with ID: ".concat(resourceName));
        // Reached only if ErrorHandler.fail returns.
        return null;
    }

    /**
     * Fills in enabled, category or priority from the others when some are null. If enabled is
     * false, category becomes -1. If enabled is true and category is null or -1, category comes
     * from priority: 1–19 and 31–35 give 1, 21–25 give 2–6, any other value or a null priority
     * gives 0. If enabled is null and category is set, enabled is category != -1, and a missing
     * priority comes from category: 1 gives 0, 2–6 give 21–25, anything else gives 20. If both are
     * null, all three pass through. Example: enabled null, category 4, priority null yields
     * enabled true and priority 23.
     */
    public ConfigData build()
    {
        ConfigData config = new ConfigData();
        // Casting a null field yields null, so each of the three inputs may be absent; a non-null
        // field of another type throws ClassCastException here.
        Boolean enabled = (Boolean)this.thirdControlBinding;
        Integer category = (Integer)this.secondControlBinding;
        Integer priority = (Integer)this.fifthSliderBinding;
        // Starts at 1 so that, when enabled is null, any category other than -1 counts as enabled.
        int mapped = 1;
        // result serves as the derived category on one path and as the derived priority on the
        // other, and stays 0 when no case assigns it.
        int result = 0;

        if (enabled != null)
        {
            // Unboxes enabled; false forces category -1 and leaves priority as it was.
            if (!enabled)
            {
                category = -1;
            }
            else if (category == null || category.intValue() == -1)
            {
                // With a null priority, result stays 0 and category becomes 0.
                if (priority != null)
                {
                    // Example: priority 22 selects case 22, mapped becomes 3, so category becomes
                    // 3; priority 0, 20 or 26 to 30 hit the default and give category 0.
                    switch (priority)
                    {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            mapped = 1;
                            break;
                        case 21:
                            mapped = 2;
                            break;
                        case 22:
                            mapped = 3;
                            break;
                        case 23:
                            mapped = 4;
                            break;
                        case 24:
                            mapped = 5;
                            break;
                        case 25:
                            mapped = 6;
                            break;
                        default:
                            mapped = 0;
                            break;
                    }

                    // Copied out only when priority was present; otherwise result keeps its
                    // initial 0.
                    result = mapped;
                }

                // Also replaces an input category of -1 with the derived value, since enabled is
                // true on this path.
                category = result;
            }
        }
        else if (category != null)
        {
            // -1 is the only category treated as disabled.
            if (category.intValue() == -1)
            {
                // Any other category keeps mapped at its initial 1.
                mapped = 0;
            }

            // Example: category -1 gives enabled false and no derived priority; category 0 gives
            // enabled true and, with no priority, priority 20.
            enabled = mapped != 0;

            // An existing priority is never overwritten; only a missing one is derived.
            if (mapped != 0 && priority == null)
            {
                // Example: category 2 gives priority 21; category 0 has no case, falls to the
                // default and gives 20.
                switch (category)
                {
                    // Category 1 leaves result at 0, so its derived priority is 0, and priority 0
                    // maps back to category 0, not 1.
                    case 1:
                        break;
                    case 2:
                        result = 21;
                        break;
                    case 3:
                        result = 22;
                        break;
                    case 4:
                        result = 23;
                        break;
                    case 5:
                        result = 24;
                        break;
                    case 6:
                        result = 25;
                        break;
                    default:
                        // Covers 0 and every category outside 1–6; for example, 7 gives 20.
                        result = 20;
                        break;
                }

                // Boxes the derived value; this is the only path where priority changes.
                priority = result;
            }
        }

        // From here each field is cast and copied one to one; a null field gives a null value in
        // the config.
        config.title = (CharSequence)this.alphaImageViewLight;
        config.subtitle = (CharSequence)this.alphaView;
        config.summary = (CharSequence)this.alphaSwitch;
        config.description = (CharSequence)this.strokedTextView;
        config.label = (CharSequence)this.secondStrokedTextView;
        // After setBytes() this is the cloned array, and the reference is passed into the config
        // as is.
        config.thumbnail = (byte[])this.firstBinding;
        // After setBytes() this holds the type argument, so width carries the data type.
        config.width = (Integer)this.secondBinding;
        config.height = (Integer)this.thirdBinding;
        config.index = (Integer)this.firstControlBinding;
        // category and enabled come from the locals derived above, not from the raw fields.
        config.category = category;
        config.enabled = enabled;
        // The same count goes into both count and limit.
        Integer count = (Integer)this.fourthControlBinding;
        config.count = count;
        config.limit = count;
        config.offset = (Integer)this.firstGroupBinding;
        config.color = (Integer)this.secondGroupBinding;
        // Read from the field that bind() fills with the frame layout; build() only needs it as an
        // Integer.
        config.padding = (Integer)this.frameLayout;
        config.margin = (Integer)this.firstSliderBinding;
        config.radius = (Integer)this.secondSliderBinding;
        config.hint = (CharSequence)this.thirdSliderBinding;
        config.caption = (CharSequence)this.fourthSliderBinding;
        config.footer = (CharSequence)this.firstListBinding;
        config.badge = (CharSequence)this.linearLayout;
        config.tooltip = (CharSequence)this.secondListBinding;
        // Only the category-to-priority path changes this value; every other path passes the input
        // through, null included.
        config.priority = priority;
        // Keeps the config's field stores from being reordered past the return of the reference.
        VarHandle.storeStoreFence();
        // The config is new on each call, so later changes to this instance's fields do not reach
        // it.
        return config;
    }

    /**
     * Stores a copy of data together with its type. A null data array throws NullPointerException
     * at clone(), after the guard.
     */
    public void setBytes(int type, byte[] data)
    {
        // Type 3 is the only type whose stored bytes resist replacement.
        Integer preferredType = 3;

        // Existing data of the preferred type is only replaced by data of that same type.
        if ((byte[])this.firstBinding != null)
        {
            // Boxed so that equals() compares it with preferredType by value.
            Integer boxedType = type;

            // Returns early only when the new type is not 3 and the stored type equals 3. Example:
            // stored 3 and new 5 keeps the old bytes; stored 5 and new 3 replaces them; with no
            // stored bytes the new ones are always stored.
            if (!boxedType.equals(preferredType) && MathUtil.areEqual((Integer)this.secondBinding, preferredType))
            {
                // Neither field changes and data is never touched, so the clone and its null
                // dereference are skipped as well.
                return;
            }
        }

        // Cloned so later changes to the caller's array do not reach the stored bytes.
        this.firstBinding = (byte[])data.clone();
        // Updated together with firstBinding, so a later call compares against the type of the
        // bytes actually stored.
        this.secondBinding = type;
    }
}
