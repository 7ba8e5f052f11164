/*
 * Fills the binding by looking up 33 child ids of the given view in ascending order, each one
 * required. Thirty results are stored in the fields; three, a Guideline and two ConstraintLayouts,
 * are only checked for presence. The lookups are nested, so the first missing id ends the chain
 * and is recorded in resId. Its resource name is then passed to ErrorHandler.fail. Only a run in
 * which every id is found returns the binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGainMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGamutGammaLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorOtherSettingsMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecFormatMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorSliderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWheelPickerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSelectButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSwitch;

/**
 * View binding for the camera control menu layout; each public field holds a child view, an
 * included part's root view (the back-to-home and select button parts checked through
 * MonitorPartsBinding), under the names MonitorCameraControlMenuLayout reads them.
 */
public final class MonitorCameraControlMenuBinding {

    /**
     * Set by the first lookup, not from the found view directly but from the first element of what
     * MonitorPartsBinding.bindBackToHome returns for it.
     */
    public MonitorBackToHomeView shutterRow;
    /**
     * Second lookup; a child of another type fails with ClassCastException instead of the
     * missing-view report.
     */
    public MonitorCameraControlItemButton apertureRow;
    /**
     * Third lookup, from the id right after apertureRow's.
     */
    public MonitorCameraControlItemButton isoRow;
    /**
     * Fourth lookup and the last of the three item-button fields; the three share one type but
     * come from separate ids.
     */
    public MonitorCameraControlItemButton exposureRow;
    /**
     * Fifth lookup; the found view is stored directly, with no part binding in between.
     */
    public MonitorGainMenuLayout focusPanel;
    /**
     * Sixth lookup; the seventh id, a Guideline, is checked right after it but kept in no field.
     */
    public MonitorGamutGammaLayout gamutGammaPanel;
    /**
     * Eighth lookup and the first field whose assignment sits inside its own null test.
     */
    public AlphaView recordButtonView;
    /**
     * Ninth lookup, written the same way as recordButtonView.
     */
    public AlphaSwitch modeSwitch;
    /**
     * Tenth lookup; when it is missing, the report names the tenth id and no later id is looked
     * up.
     */
    public StrokedTextView counterText;
    /**
     * Eleventh lookup, the second AlphaView field after recordButtonView.
     */
    public AlphaView batteryView;
    /**
     * Twelfth lookup; one of three AlphaImageViewLight fields, with iconRight next and iconCenter
     * at the twenty-first lookup.
     */
    public AlphaImageViewLight iconLeft;
    /**
     * Thirteenth lookup, directly after iconLeft's id.
     */
    public AlphaImageViewLight iconRight;
    /**
     * Fourteenth lookup and the last field of the assign-inside-test run that began at
     * recordButtonView.
     */
    public LinearLayout buttonRow;
    /**
     * Fifteenth lookup, the first stored again through the shared local.
     */
    public MonitorListUILayout headerItem;
    /**
     * Sixteenth lookup; bottomPanel and topPanel share a type and are checked in that order.
     */
    public MonitorButtonPositionAdjustedModeChangeLayout bottomPanel;
    /**
     * Seventeenth lookup, the second mode-change layout.
     */
    public MonitorButtonPositionAdjustedModeChangeLayout topPanel;
    /**
     * Eighteenth lookup; its type is shared with sideBarRight, which is looked up two ids later.
     */
    public MonitorImageButtonLayout sideBar;
    /**
     * Nineteenth lookup, between the two image button layouts.
     */
    public MonitorOtherSettingsMenuLayout footerBar;
    /**
     * Twentieth lookup, the second MonitorImageButtonLayout.
     */
    public MonitorImageButtonLayout sideBarRight;
    /**
     * Twenty-first lookup; right after it, a ConstraintLayout id is checked but not kept.
     */
    public AlphaImageViewLight iconCenter;
    /**
     * Twenty-third lookup, between the two unstored ConstraintLayout checks.
     */
    public MonitorRecFormatMenuLayout infoGroup;
    /**
     * Twenty-fifth lookup, assigned inside its null test like recordButtonView.
     */
    public ScrollView scrollContainer;
    /**
     * Twenty-sixth lookup: a child found by id like the others, not the view passed to bind.
     */
    public ConstraintLayout rootLayout;
    /**
     * Twenty-seventh lookup, set from the first element of what bindCameraControlSelect returns
     * for the found view.
     */
    public MonitorCameraControlSelectButton leftRow;
    /**
     * Twenty-eighth lookup, bound the same way as leftRow but from the next id.
     */
    public MonitorCameraControlSelectButton rightRow;
    /**
     * Twenty-ninth lookup, stored directly after the two part bindings.
     */
    public MonitorSliderLayout levelIndicator;
    /**
     * Thirtieth lookup; afItem, wbItem and driveItem are the three MonitorSwitch fields, taken
     * from consecutive ids.
     */
    public MonitorSwitch afItem;
    /**
     * Thirty-first lookup, between afItem and driveItem.
     */
    public MonitorSwitch wbItem;
    /**
     * Thirty-second lookup; its absence is the last failure reported before the final id.
     */
    public MonitorSwitch driveItem;
    /**
     * Thirty-third and final lookup; once it is set, all 33 ids have been found.
     */
    public MonitorWheelPickerLayout meterRow;

    /**
     * Returns a binding only when every lookup succeeds; on a failure the partly filled binding is
     * dropped. view's resources are used only to name a missing id in the report.
     */
    public static MonitorCameraControlMenuBinding bind(View view) {
        // shutterRowView holds each lookup result that is cast only after its null test. resId
        // stays unset until a lookup fails.
        View shutterRowView;int resId;MonitorCameraControlMenuBinding binding = new MonitorCameraControlMenuBinding();
        // A null here skips every later lookup and goes straight to the report with resId set to
        // the first id.
        if((shutterRowView=ViewLookup.findChildViewById(view,2131297420))!=null){
            // The part binding runs on the found view before any later id is checked.
            binding.shutterRow = (MonitorBackToHomeView) MonitorPartsBinding.bindBackToHome(shutterRowView).first;
            if((shutterRowView=ViewLookup.findChildViewById(view,2131297421))!=null){
                binding.apertureRow = (MonitorCameraControlItemButton) shutterRowView;
                if((shutterRowView=ViewLookup.findChildViewById(view,2131297422))!=null){
                    binding.isoRow = (MonitorCameraControlItemButton) shutterRowView;
                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297423))!=null){
                        binding.exposureRow = (MonitorCameraControlItemButton) shutterRowView;
                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297424))!=null){
                            binding.focusPanel = (MonitorGainMenuLayout) shutterRowView;
                            if((shutterRowView=ViewLookup.findChildViewById(view,2131297425))!=null){
                                binding.gamutGammaPanel = (MonitorGamutGammaLayout) shutterRowView;
                                // The Guideline is only tested, never stored; casting a null
                                // result is allowed, so a missing view reaches the else branch
                                // instead of throwing.
                                if((Guideline)ViewLookup.findChildViewById(view,2131297426)!=null){
                                    // From here through buttonRow, the field is assigned inside
                                    // the condition, so the cast runs before the null test and a
                                    // null is written to the field before the chain stops;
                                    // iconCenter, scrollContainer and rootLayout follow the same
                                    // pattern.
                                    if((binding.recordButtonView=(AlphaView)ViewLookup.findChildViewById(view,2131297427))!=null){
                                        if((binding.modeSwitch=(AlphaSwitch)ViewLookup.findChildViewById(view,2131297428))!=null){
                                            if((binding.counterText=(StrokedTextView)ViewLookup.findChildViewById(view,2131297429))!=null){
                                                if((binding.batteryView=(AlphaView)ViewLookup.findChildViewById(view,2131297430))!=null){
                                                    if((binding.iconLeft=(AlphaImageViewLight)ViewLookup.findChildViewById(view,2131297431))!=null){
                                                        if((binding.iconRight=(AlphaImageViewLight)ViewLookup.findChildViewById(view,2131297432))!=null){
                                                            if((binding.buttonRow=(LinearLayout)ViewLookup.findChildViewById(view,2131297433))!=null){
                                                                // The shared local is used again from here, so these
                                                                // fields are assigned only after their null test
                                                                // passes.
                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297434))!=null){
                                                                    binding.headerItem = (MonitorListUILayout) shutterRowView;
                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297435))!=null){
                                                                        binding.bottomPanel = (MonitorButtonPositionAdjustedModeChangeLayout) shutterRowView;
                                                                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297436))!=null){
                                                                            binding.topPanel = (MonitorButtonPositionAdjustedModeChangeLayout) shutterRowView;
                                                                            if((shutterRowView=ViewLookup.findChildViewById(view,2131297437))!=null){
                                                                                binding.sideBar = (MonitorImageButtonLayout) shutterRowView;
                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297438))!=null){
                                                                                    binding.footerBar = (MonitorOtherSettingsMenuLayout) shutterRowView;
                                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297439))!=null){
                                                                                        binding.sideBarRight = (MonitorImageButtonLayout) shutterRowView;
                                                                                        if((binding.iconCenter=(AlphaImageViewLight)ViewLookup.findChildViewById(view,2131297440))!=null){
                                                                                            // This ConstraintLayout, and the one two lookups
                                                                                            // later, must be present but are not kept in any
                                                                                            // field.
                                                                                            if((ConstraintLayout)ViewLookup.findChildViewById(view,2131297441)!=null){
                                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297442))!=null){
                                                                                                    binding.infoGroup = (MonitorRecFormatMenuLayout) shutterRowView;
                                                                                                    if((ConstraintLayout)ViewLookup.findChildViewById(view,2131297443)!=null){
                                                                                                        if((binding.scrollContainer=(ScrollView)ViewLookup.findChildViewById(view,2131297444))!=null){
                                                                                                            if((binding.rootLayout=(ConstraintLayout)ViewLookup.findChildViewById(view,2131297445))!=null){
                                                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297446))!=null){
                                                                                                                    // The select-button part binding runs here for
                                                                                                                    // leftRow and again one id later for rightRow.
                                                                                                                    binding.leftRow = (MonitorCameraControlSelectButton) MonitorPartsBinding.bindCameraControlSelect(shutterRowView).first;
                                                                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297447))!=null){
                                                                                                                        binding.rightRow = (MonitorCameraControlSelectButton) MonitorPartsBinding.bindCameraControlSelect(shutterRowView).first;
                                                                                                                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297448))!=null){
                                                                                                                            binding.levelIndicator = (MonitorSliderLayout) shutterRowView;
                                                                                                                            if((shutterRowView=ViewLookup.findChildViewById(view,2131297449))!=null){
                                                                                                                                binding.afItem = (MonitorSwitch) shutterRowView;
                                                                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297450))!=null){
                                                                                                                                    binding.wbItem = (MonitorSwitch) shutterRowView;
                                                                                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297451))!=null){
                                                                                                                                        binding.driveItem = (MonitorSwitch) shutterRowView;
                                                                                                                                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297452))!=null){
                                                                                                                                            binding.meterRow = (MonitorWheelPickerLayout) shutterRowView;
                                                                                                                                            MonitorCameraControlMenuLayout rootView = (MonitorCameraControlMenuLayout) view;
                                                                                                                                            // The fence orders all field stores before the
                                                                                                                                            // binding is handed back to the caller.
                                                                                                                                            VarHandle.storeStoreFence();
                                                                                                                                            return binding;
                                                                                                                                        }
                                                                                                                                        // Reached only when the final id is missing; every
                                                                                                                                        // earlier failure sets resId in its own else branch
                                                                                                                                        // as the nesting unwinds.
                                                                                                                                        resId=2131297452;
                                                                                                                                    }else{
                                                                                                                                        resId=2131297451;
                                                                                                                                    }
                                                                                                                                }else{
                                                                                                                                    resId=2131297450;
                                                                                                                                }
                                                                                                                            }else{
                                                                                                                                resId=2131297449;
                                                                                                                            }
                                                                                                                        }else{
                                                                                                                            resId=2131297448;
                                                                                                                        }
                                                                                                                    }else{
                                                                                                                        resId=2131297447;
                                                                                                                    }
                                                                                                                }else{
                                                                                                                    resId=2131297446;
                                                                                                                }
                                                                                                            }else{
                                                                                                                resId=2131297445;
                                                                                                            }
                                                                                                        }else{
                                                                                                            resId=2131297444;
                                                                                                        }
                                                                                                    }else{
                                                                                                        // A missing unstored ConstraintLayout is reported
                                                                                                        // just like a missing field view.
                                                                                                        resId=2131297443;
                                                                                                    }
                                                                                                }else{
                                                                                                    resId=2131297442;
                                                                                                }
                                                                                            }else{
                                                                                                resId=2131297441;
                                                                                            }
                                                                                        }else{
                                                                                            resId=2131297440;
                                                                                        }
                                                                                    }else{
                                                                                        resId=2131297439;
                                                                                    }
                                                                                }else{
                                                                                    resId=2131297438;
                                                                                }
                                                                            }else{
                                                                                resId=2131297437;
                                                                            }
                                                                        }else{
                                                                            resId=2131297436;
                                                                        }
                                                                    }else{
                                                                        resId=2131297435;
                                                                    }
                                                                }else{
                                                                    resId=2131297434;
                                                                }
                                                            }else{
                                                                resId=2131297433;
                                                            }
                                                        }else{
                                                            resId=2131297432;
                                                        }
                                                    }else{
                                                        resId=2131297431;
                                                    }
                                                }else{
                                                    resId=2131297430;
                                                }
                                            }else{
                                                resId=2131297429;
                                            }
                                        }else{
                                            resId=2131297428;
                                        }
                                    }else{
                                        resId=2131297427;
                                    }
                                }else{
                                    // The Guideline check fails here, and its id is reported even
                                    // though no field would hold the view.
                                    resId=2131297426;
                                }
                            }else{
                                resId=2131297425;
                            }
                        }else{
                            resId=2131297424;
                        }
                    }else{
                        resId=2131297423;
                    }
                }else{
                    resId=2131297422;
                }
            }else{
                resId=2131297421;
            }
        }else{
            // The outermost branch: the very first lookup failed and nothing was bound.
            resId=2131297420;
        }
        // getResourceName turns the failing id into its resource name for the message, and it
        // throws Resources.NotFoundException if no resource has that id.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        // Reached only if fail returns normally; the caller then gets null instead of a binding.
        return null;
    }
}
