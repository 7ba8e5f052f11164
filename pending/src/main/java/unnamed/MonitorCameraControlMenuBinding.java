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

/**
 * View binding for the camera control menu layout; each public field holds a child view or a
 * nested binding that bind fills in.
 */
public final class MonitorCameraControlMenuBinding {

    public ViewBack backToHome;
    public ViewBack firstCameraControlItem;
    public ViewBack secondCameraControlItem;
    public ViewBack thirdCameraControlItem;
    public BottomSheetY gainMenu;
    public ViewBack gamutGamma;
    public AlphaView firstAlphaView;
    public AlphaSwitch alphaSwitch;
    public StrokedTextView strokedTextView;
    public AlphaView secondAlphaView;
    public AlphaImageViewLight iconLeft;
    public AlphaImageViewLight iconRight;
    public LinearLayout itemContainer;
    public SettingRowBinding settingRow;
    public BottomSheetY firstModeChangeLayout;
    public BottomSheetY secondModeChangeLayout;
    public MonitorPanelBinding firstImageButtons;
    public NavigationDrawerItem otherSettingsLayout;
    public MonitorPanelBinding secondImageButtons;
    public AlphaImageViewLight iconCenter;
    public MonitorCameraControlMenuInfoGroupBinding infoGroup;
    public ScrollView scrollView;
    public ConstraintLayout contentLayout;
    public ViewBack firstCameraControlSelect;
    public ViewBack secondCameraControlSelect;
    public ComponentHolder sliderLayout;
    public SettingRowBinding firstSettingValue;
    public SettingRowBinding secondSettingValue;
    public SettingRowBinding thirdSettingValue;
    public ViewBack wheelPicker;

    /**
     * Looks up every required child of view by resource ID and fails on the first one that is
     * missing.
     */
    public static MonitorCameraControlMenuBinding bind(View view) {
        // shutterRowView is reused for each lookup whose result is passed to a nested bind call,
        // so it only ever holds the latest child found.
        View shutterRowView;int resId;MonitorCameraControlMenuBinding binding = new MonitorCameraControlMenuBinding();
        // IDs are checked in ascending order from 2131297420 to 2131297452. Reordering the nesting
        // changes which missing ID gets reported first.
        if((shutterRowView=ViewLookup.findChildViewById(view,2131297420))!=null){
            binding.backToHome = ViewBack.bindBackToHome(shutterRowView);
            if((shutterRowView=ViewLookup.findChildViewById(view,2131297421))!=null){
                binding.firstCameraControlItem = ViewBack.bindCameraControlItem(shutterRowView);
                if((shutterRowView=ViewLookup.findChildViewById(view,2131297422))!=null){
                    binding.secondCameraControlItem = ViewBack.bindCameraControlItem(shutterRowView);
                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297423))!=null){
                        binding.thirdCameraControlItem = ViewBack.bindCameraControlItem(shutterRowView);
                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297424))!=null){
                            binding.gainMenu = BottomSheetY.bindGainMenu(shutterRowView);
                            if((shutterRowView=ViewLookup.findChildViewById(view,2131297425))!=null){
                                binding.gamutGamma = ViewBack.bindGamutGamma(shutterRowView);
                                // The Guideline is required to exist but is not kept in any field.
                                if((Guideline)ViewLookup.findChildViewById(view,2131297426)!=null){
                                    if((binding.firstAlphaView=(AlphaView)ViewLookup.findChildViewById(view,2131297427))!=null){
                                        if((binding.alphaSwitch=(AlphaSwitch)ViewLookup.findChildViewById(view,2131297428))!=null){
                                            if((binding.strokedTextView=(StrokedTextView)ViewLookup.findChildViewById(view,2131297429))!=null){
                                                if((binding.secondAlphaView=(AlphaView)ViewLookup.findChildViewById(view,2131297430))!=null){
                                                    if((binding.iconLeft=(AlphaImageViewLight)ViewLookup.findChildViewById(view,2131297431))!=null){
                                                        if((binding.iconRight=(AlphaImageViewLight)ViewLookup.findChildViewById(view,2131297432))!=null){
                                                            if((binding.itemContainer=(LinearLayout)ViewLookup.findChildViewById(view,2131297433))!=null){
                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297434))!=null){
                                                                    binding.settingRow = SettingRowBinding.bindSettingRow(shutterRowView);
                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297435))!=null){
                                                                        binding.firstModeChangeLayout = BottomSheetY.bindModeChangeLayout(shutterRowView);
                                                                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297436))!=null){
                                                                            binding.secondModeChangeLayout = BottomSheetY.bindModeChangeLayout(shutterRowView);
                                                                            if((shutterRowView=ViewLookup.findChildViewById(view,2131297437))!=null){
                                                                                binding.firstImageButtons = MonitorPanelBinding.bindImageButtons(shutterRowView);
                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297438))!=null){
                                                                                    binding.otherSettingsLayout = NavigationDrawerItem.bindOtherSettingsLayout(shutterRowView);
                                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297439))!=null){
                                                                                        binding.secondImageButtons = MonitorPanelBinding.bindImageButtons(shutterRowView);
                                                                                        if((binding.iconCenter=(AlphaImageViewLight)ViewLookup.findChildViewById(view,2131297440))!=null){
                                                                                            // Like the Guideline, this ConstraintLayout must be
                                                                                            // present but is not stored.
                                                                                            if((ConstraintLayout)ViewLookup.findChildViewById(view,2131297441)!=null){
                                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297442))!=null){
                                                                                                    binding.infoGroup = MonitorCameraControlMenuInfoGroupBinding.bind(shutterRowView);
                                                                                                    // A second required ConstraintLayout that is checked
                                                                                                    // but not stored.
                                                                                                    if((ConstraintLayout)ViewLookup.findChildViewById(view,2131297443)!=null){
                                                                                                        if((binding.scrollView=(ScrollView)ViewLookup.findChildViewById(view,2131297444))!=null){
                                                                                                            if((binding.contentLayout=(ConstraintLayout)ViewLookup.findChildViewById(view,2131297445))!=null){
                                                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297446))!=null){
                                                                                                                    binding.firstCameraControlSelect = ViewBack.bindCameraControlSelect(shutterRowView);
                                                                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297447))!=null){
                                                                                                                        binding.secondCameraControlSelect = ViewBack.bindCameraControlSelect(shutterRowView);
                                                                                                                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297448))!=null){
                                                                                                                            binding.sliderLayout = ComponentHolder.bindSliderLayout(shutterRowView);
                                                                                                                            if((shutterRowView=ViewLookup.findChildViewById(view,2131297449))!=null){
                                                                                                                                binding.firstSettingValue = SettingRowBinding.bindSettingValue(shutterRowView);
                                                                                                                                if((shutterRowView=ViewLookup.findChildViewById(view,2131297450))!=null){
                                                                                                                                    binding.secondSettingValue = SettingRowBinding.bindSettingValue(shutterRowView);
                                                                                                                                    if((shutterRowView=ViewLookup.findChildViewById(view,2131297451))!=null){
                                                                                                                                        binding.thirdSettingValue = SettingRowBinding.bindSettingValue(shutterRowView);
                                                                                                                                        if((shutterRowView=ViewLookup.findChildViewById(view,2131297452))!=null){
                                                                                                                                            binding.wheelPicker = ViewBack.bindWheelPicker(shutterRowView);
                                                                                                                                            // The cast throws ClassCastException if the root is
                                                                                                                                            // not a MonitorCameraControlMenuLayout, even after
                                                                                                                                            // every child was found.
                                                                                                                                            MonitorCameraControlMenuLayout rootView = (MonitorCameraControlMenuLayout) view;
                                                                                                                                            // Orders the field writes above before the binding
                                                                                                                                            // is returned, so another thread that receives it
                                                                                                                                            // sees them filled in.
                                                                                                                                            VarHandle.storeStoreFence();
                                                                                                                                            return binding;
                                                                                                                                        }
                                                                                                                                        // Each else branch records the ID whose lookup came
                                                                                                                                        // back null, so resId always names the first missing
                                                                                                                                        // view.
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
            resId=2131297420;
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // if the ID is not a known resource.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        // Reached only if ErrorHandler.fail returns. Callers then get null instead of a
        // half-filled binding.
        return null;
    }
}
