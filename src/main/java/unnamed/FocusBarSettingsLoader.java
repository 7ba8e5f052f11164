/*
 * Loads and saves the left and right bar settings for the focus, iris and ND items, and keeps one
 * FocusSettings object cached in mFocusSettings between calls. onEvent records the camera's
 * available mode set and drops the cache when that set changes. loadSettings then rebuilds the
 * object from PreferenceStore, picking a family of keys by whether iris and ND modes are available
 * on a tablet. saveSettings writes back under the same key choice and makes the saved object the
 * cache. Each range setter loads, changes one bar and saves, so a single change rewrites all six
 * bar maps plus the unit and colour.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

//----------------------------------------------------------------
/// \class		FocusBarSettingsLoader.java
/// \brief		リモートフォーカス操作用のバーの設定値を読み込み・保存する
//----------------------------------------------------------------

public final class FocusBarSettingsLoader extends BaseViewModel
{
    public static final Logger log = LoggerFactory.getLogger(FocusBarSettingsLoader.class.getName());

    /**
     * Holds the result of loadSettings or the last object passed to saveSettings; null makes the
     * next loadSettings read PreferenceStore again. Callers get and change this one shared
     * instance, not a copy.
     */
    public FocusSettings mFocusSettings;

    /**
     * Mode set from the last onEvent. It is null before any event, or when the event carried no
     * monitor status. Both load and save choose their preference keys from it.
     */
    public Set mFunctionAvailability;

    public FocusBarSettingsLoader(ConnectorDependencies sessionmanager, Context context)
    {
        super(sessionmanager, context);
    }

    /**
     * Sets are compared with equals, so an equal new set keeps the cache. A change from null to a
     * set, or from a set back to null, also clears it.
     */
    @Override
    public final void onEvent(final CameraDevice2 devicemanager, final ConnectorStatus connectorstatus)
    {
        MonitorStatus availability = connectorstatus.monitorStatus;
        if (availability != null && !availability.monitorAvailability.contains(CameraMode.ADVANCED_MODE_FOCUS))
            availability.monitorAvailability.contains(CameraMode.ADVANCED_MODE_IRIS);
        // Reassigned on every event. When the mode set changes, mFocusSettings is dropped so the
        // next loadSettings reads the keys that belong to the new mode set.
        Set set = null;
        if (connectorstatus.monitorStatus != null)
            set = connectorstatus.monitorStatus.monitorAvailability;
        if (set == null ? mFunctionAvailability != null : !set.equals(mFunctionAvailability))
            mFocusSettings = null;
        mFunctionAvailability = set;
    }

    /**
     * Returns the cache when present. Otherwise it rebuilds every bar from stored maps; a missing
     * map, or a missing position inside one, gives null file or memory values to FocusBarValue.
     */
    public final FocusSettings loadSettings()
    {
        if (mFocusSettings != null)
            return mFocusSettings;

        // Only the tablet flag is compared with the stored one. On a first run the stored fallback
        // is false, so a tablet clears the bar keys once and a phone does not.
        boolean flag1 = DeviceUtils.isTablet(context);
        // Saved bar settings are discarded when the device type (tablet or not) has changed
        if (PreferenceStore.getBoolean(PreferenceKey.MONITOR_ADVANCED_FOCUS_BAR_SETTING_FOR_TABLET, false) != flag1)
        {
            // These sixteen removals cover every bar key that loadSettings and saveSettings read
            // or write. The focus unit and background colour keys are kept.
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_MEMORY);
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY);
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY);
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_AND_ND_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_AND_ND_ON_MEMORY);
            PreferenceStore.remove(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_MEMORY);
            PreferenceStore.remove(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY);
            PreferenceStore.remove(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_MEMORY);
            PreferenceStore.remove(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE);
            PreferenceStore.remove(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY);
        }
        // Written on every rebuild so the next comparison sees the current device type.
        PreferenceStore.put(PreferenceKey.MONITOR_ADVANCED_FOCUS_BAR_SETTING_FOR_TABLET, flag1);
        FocusSettings focussettings = new FocusSettings();
        // Both flags stay false on a phone, or when no mode set has arrived yet. That selects the
        // WITHOUT_IRIS_AND_ND focus keys.
        boolean flag2 = false;
        boolean flag4 = false;
        if (mFunctionAvailability == null)
        {
            FocusBarSettingsLoader.log.warn("mFunctionAvailability is null");
        }
        else
        if (DeviceUtils.isTablet(context))
        {
            flag2 = mFunctionAvailability.contains(CameraMode.ADVANCED_MODE_IRIS);
            flag4 = mFunctionAvailability.contains(CameraMode.ADVANCED_MODE_ND);
        }
        Map focusFileMap;
        Map focusMemoryMap;
        Map irisFileMap;
        Map irisMemoryMap;
        Map ndFileMap;
        Map ndMemoryMap;
        // Key families by (iris, ND). With both, all items use the plain keys. With neither, focus
        // uses WITHOUT_IRIS_AND_ND, iris uses WITHOUT_ND and ND uses WITHOUT_IRIS. saveSettings
        // must follow the same table, or saved bars end up under keys that are never read back.
        if (flag2 && flag4)
        {
            focusFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_FILE, null);
            focusMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_MEMORY, null);
            irisFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_FILE, null);
            irisMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_MEMORY, null);
            ndFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_FILE, null);
            ndMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_MEMORY, null);
        } else
        if (!flag2 && !flag4)
        {
            focusFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_AND_ND_ON_FILE, null);
            focusMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_AND_ND_ON_MEMORY, null);
            irisFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE, null);
            irisMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY, null);
            ndFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE, null);
            ndMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY, null);
        } else
        if (!flag2)
        {
            focusFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE, null);
            focusMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY, null);
            irisFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_FILE, null);
            irisMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_MEMORY, null);
            ndFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE, null);
            ndMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY, null);
        } else
        {
            // Reached only when iris is available without ND: focus and iris use WITHOUT_ND keys,
            // ND uses the plain keys.
            focusFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE, null);
            focusMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY, null);
            irisFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE, null);
            irisMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY, null);
            ndFileMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_FILE, null);
            ndMemoryMap = (Map)PreferenceStore.instance.get(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_MEMORY, null);
        }
        Map fileValue;
        Map memoryValue;
        // RIGHT entries feed the secondary bar and LEFT entries the primary bar. The iris and ND
        // blocks below repeat this, and saveSettings writes values back at the same positions.
        if (focusFileMap != null)
            fileValue = (Map)focusFileMap.get(MonitorBarPosition.RIGHT);
        else
            fileValue = null;
        if (focusMemoryMap != null)
            memoryValue = (Map)focusMemoryMap.get(MonitorBarPosition.RIGHT);
        else
            memoryValue = null;
        // The file and memory maps are passed separately, and either may be null.
        focussettings.focusItem.secondary = new FocusBarValue(fileValue, memoryValue);
        if (focusFileMap != null)
            fileValue = (Map)focusFileMap.get(MonitorBarPosition.LEFT);
        else
            fileValue = null;
        if (focusMemoryMap != null)
            memoryValue = (Map)focusMemoryMap.get(MonitorBarPosition.LEFT);
        else
            memoryValue = null;
        focussettings.focusItem.primary = new FocusBarValue(fileValue, memoryValue);
        // With no assign type reported, the right bar's type is set to Focus. The iris and ND
        // blocks below do the same with Iris and Nd.
        if (focussettings.focusItem.getAssignType() == null)
            ((FocusBarValue) focussettings.focusItem.secondary).barType = AdvancedFocusBarType.Focus;
        // fileValue and memoryValue are reused, but each block assigns both before use, so nothing
        // carries over from the focus item.
        if (irisFileMap != null)
            fileValue = (Map)irisFileMap.get(MonitorBarPosition.RIGHT);
        else
            fileValue = null;
        if (irisMemoryMap != null)
            memoryValue = (Map)irisMemoryMap.get(MonitorBarPosition.RIGHT);
        else
            memoryValue = null;
        focussettings.irisItem.secondary = new FocusBarValue(fileValue, memoryValue);
        if (irisFileMap != null)
            fileValue = (Map)irisFileMap.get(MonitorBarPosition.LEFT);
        else
            fileValue = null;
        if (irisMemoryMap != null)
            memoryValue = (Map)irisMemoryMap.get(MonitorBarPosition.LEFT);
        else
            memoryValue = null;
        focussettings.irisItem.primary = new FocusBarValue(fileValue, memoryValue);
        if (focussettings.irisItem.getAssignType() == null)
            ((FocusBarValue) focussettings.irisItem.secondary).barType = AdvancedFocusBarType.Iris;
        if (ndFileMap != null)
            fileValue = (Map)ndFileMap.get(MonitorBarPosition.RIGHT);
        else
            fileValue = null;
        if (ndMemoryMap != null)
            memoryValue = (Map)ndMemoryMap.get(MonitorBarPosition.RIGHT);
        else
            memoryValue = null;
        focussettings.ndItem.secondary = new FocusBarValue(fileValue, memoryValue);
        if (ndFileMap != null)
            fileValue = (Map)ndFileMap.get(MonitorBarPosition.LEFT);
        else
            fileValue = null;
        if (ndMemoryMap != null)
            memoryValue = (Map)ndMemoryMap.get(MonitorBarPosition.LEFT);
        else
            memoryValue = null;
        focussettings.ndItem.primary = new FocusBarValue(fileValue, memoryValue);
        if (focussettings.ndItem.getAssignType() == null)
            ((FocusBarValue) focussettings.ndItem.secondary).barType = AdvancedFocusBarType.Nd;
        // Meter and WHITE are passed to get as the fallback values for these two keys.
        FocusUnit focusunit = FocusUnit.Meter;
        focusunit = (FocusUnit)PreferenceStore.instance.get(PreferenceKey.MONITOR_ADVANCED_FOCUS_ASSIGN_FOCUS_UNIT, focusunit);
        focussettings.focusUnit = focusunit;
        MonitorBarBackgroundColor monitorbarbackgroundcolor = MonitorBarBackgroundColor.WHITE;
        monitorbarbackgroundcolor = (MonitorBarBackgroundColor)PreferenceStore.instance.get(PreferenceKey.MONITOR_ADVANCED_FOCUS_BAR_BACKGROUND_COLOR, monitorbarbackgroundcolor);
        focussettings.backgroundColor = monitorbarbackgroundcolor;
        // Caches the rebuilt object, so later calls skip PreferenceStore until onEvent clears the
        // cache or saveSettings replaces it.
        mFocusSettings = focussettings;
        return focussettings;
    }

    /**
     * Builds six two-entry maps, RIGHT from secondary and LEFT from primary, with file and memory
     * values kept apart for each item. It stores them under the key family chosen from
     * mFunctionAvailability in the same way as loadSettings.
     */
    public final void saveSettings(FocusSettings focussettings)
    {
        HashMap hashmap = new HashMap();
        hashmap.put(MonitorBarPosition.RIGHT, ((FocusBarValue) focussettings.focusItem.secondary).getFileValue());
        hashmap.put(MonitorBarPosition.LEFT, ((FocusBarValue) focussettings.focusItem.primary).getFileValue());
        HashMap hashmap1 = new HashMap();
        hashmap1.put(MonitorBarPosition.RIGHT, ((FocusBarValue) focussettings.focusItem.secondary).getMemoryValue());
        hashmap1.put(MonitorBarPosition.LEFT, ((FocusBarValue) focussettings.focusItem.primary).getMemoryValue());
        HashMap hashmap4 = new HashMap();
        hashmap4.put(MonitorBarPosition.RIGHT, ((FocusBarValue) focussettings.irisItem.secondary).getFileValue());
        hashmap4.put(MonitorBarPosition.LEFT, ((FocusBarValue) focussettings.irisItem.primary).getFileValue());
        HashMap hashmap5 = new HashMap();
        hashmap5.put(MonitorBarPosition.RIGHT, ((FocusBarValue) focussettings.irisItem.secondary).getMemoryValue());
        hashmap5.put(MonitorBarPosition.LEFT, ((FocusBarValue) focussettings.irisItem.primary).getMemoryValue());
        HashMap hashmap6 = new HashMap();
        hashmap6.put(MonitorBarPosition.RIGHT, ((FocusBarValue) focussettings.ndItem.secondary).getFileValue());
        hashmap6.put(MonitorBarPosition.LEFT, ((FocusBarValue) focussettings.ndItem.primary).getFileValue());
        HashMap hashmap7 = new HashMap();
        hashmap7.put(MonitorBarPosition.RIGHT, ((FocusBarValue) focussettings.ndItem.secondary).getMemoryValue());
        hashmap7.put(MonitorBarPosition.LEFT, ((FocusBarValue) focussettings.ndItem.primary).getMemoryValue());
        // The tablet check is repeated here, but the stored tablet flag is not updated; only
        // loadSettings writes it.
        boolean flag1 = false;
        boolean flag5 = false;
        if (mFunctionAvailability == null)
        {
            FocusBarSettingsLoader.log.warn("mFunctionAvailability is null");
        } else
        if (DeviceUtils.isTablet(context))
        {
            flag1 = mFunctionAvailability.contains(CameraMode.ADVANCED_MODE_IRIS);
            flag5 = mFunctionAvailability.contains(CameraMode.ADVANCED_MODE_ND);
        }
        if (flag1 && flag5)
        {
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_FILE, hashmap);
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_MEMORY, hashmap1);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_FILE, hashmap4);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_MEMORY, hashmap5);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_FILE, hashmap6);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_MEMORY, hashmap7);
        } else
        if (!flag1 && !flag5)
        {
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_AND_ND_ON_FILE, hashmap);
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_AND_ND_ON_MEMORY, hashmap1);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE, hashmap4);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY, hashmap5);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE, hashmap6);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY, hashmap7);
        } else
        if (!flag1)
        {
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE, hashmap);
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY, hashmap1);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_FILE, hashmap4);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_ON_MEMORY, hashmap5);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_FILE, hashmap6);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_WITHOUT_IRIS_ON_MEMORY, hashmap7);
        } else
        {
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE, hashmap);
            PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY, hashmap1);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_FILE, hashmap4);
            PreferenceStore.put(PreferenceKey.MONITOR_IRIS_PANEL_BAR_SETTING_WITHOUT_ND_ON_MEMORY, hashmap5);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_FILE, hashmap6);
            PreferenceStore.put(PreferenceKey.MONITOR_ND_PANEL_BAR_SETTING_ON_MEMORY, hashmap7);
        }
        // Unit and colour each use one key, whatever the mode set.
        PreferenceStore.put(PreferenceKey.MONITOR_ADVANCED_FOCUS_ASSIGN_FOCUS_UNIT, focussettings.focusUnit);
        PreferenceStore.put(PreferenceKey.MONITOR_ADVANCED_FOCUS_BAR_BACKGROUND_COLOR, focussettings.backgroundColor);
        // The passed object becomes the cache, so later changes to it by the caller also change
        // what loadSettings returns.
        mFocusSettings = focussettings;
    }

    /**
     * Load, edit one bar, save: the whole settings object is written back even for one value.
     * Example: setRangeStart(type, RIGHT, 500) sets the secondary bar's rangeStart to 500, then
     * rewrites all bar keys.
     */
    public final void setRangeStart(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long l)
    {
        FocusSettings focussettings = loadSettings();
        AdvancedFocusItem multimodeholder = focussettings.getItem(advancedfocustype);
        FocusBarValue focusbarvalue;
        // RIGHT picks the secondary bar; LEFT or any other position picks the primary, matching
        // the mapping used when loading.
        if (monitorbarposition == MonitorBarPosition.RIGHT)
            focusbarvalue = (FocusBarValue) multimodeholder.secondary;
        else
            focusbarvalue = (FocusBarValue) multimodeholder.primary;
        focusbarvalue.rangeStart = l;
        saveSettings(focussettings);
    }

    /**
     * Same load, edit, save path as setRangeStart, but it writes rangeEnd.
     */
    public final void setRangeEnd(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long l)
    {
        FocusSettings focussettings = loadSettings();
        AdvancedFocusItem multimodeholder = focussettings.getItem(advancedfocustype);
        FocusBarValue focusbarvalue;
        if (monitorbarposition == MonitorBarPosition.RIGHT)
            focusbarvalue = (FocusBarValue) multimodeholder.secondary;
        else
            focusbarvalue = (FocusBarValue) multimodeholder.primary;
        focusbarvalue.rangeEnd = l;
        saveSettings(focussettings);
    }

    /** The focus area's names (MonitorController.setFocusArea): x is the range start, y the end. */
    public final void setPositionX(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long x)
    {
        setRangeStart(advancedfocustype, monitorbarposition, x);
    }

    public final void setPositionY(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long y)
    {
        setRangeEnd(advancedfocustype, monitorbarposition, y);
    }

    /**
     * The two range-limit times of a bar (MonitorController.setMonitorBarTime and setZoomBarTime;
     * -1 clears the limit): the monitor bar time is the range start and the zoom bar time the
     * range end, swapped where the bar runs the other way (the controller picks the inverted name
     * then).
     */
    public final void applyTimeDirect(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long time)
    {
        setRangeStart(advancedfocustype, monitorbarposition, time);
    }

    public final void applyTimeInverted(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long time)
    {
        setRangeEnd(advancedfocustype, monitorbarposition, time);
    }

    /**
     * setValue writes the range end and setInvertedValue writes the range start, the reverse of
     * the applyTime pair above.
     */
    public final void setValue(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long time)
    {
        setRangeEnd(advancedfocustype, monitorbarposition, time);
    }

    public final void setInvertedValue(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition, long time)
    {
        setRangeStart(advancedfocustype, monitorbarposition, time);
    }

    /** The saved bars with their ranges, as the focus area hands them on to the layouts. */
    public final FocusSettings getPositions()
    {
        return loadSettings();
    }

    /**
     * Sets both ends to -1, the cleared value, on the chosen bar only, then saves everything.
     */
    public final void resetBarRange(ImagerType advancedfocustype, MonitorBarPosition monitorbarposition)
    {
        FocusSettings focussettings = loadSettings();
        AdvancedFocusItem multimodeholder = focussettings.getItem(advancedfocustype);
        FocusBarValue focusbarvalue;
        if (monitorbarposition == MonitorBarPosition.RIGHT)
            focusbarvalue = (FocusBarValue) multimodeholder.secondary;
        else
            focusbarvalue = (FocusBarValue) multimodeholder.primary;
        focusbarvalue.rangeStart = -1L;
        focusbarvalue.rangeEnd = -1L;
        saveSettings(focussettings);
    }

    /**
     * Compares the first item's bars with the second item's bars, one side at a time. Both
     * differences are found before any reset, so resetting the secondary cannot change the primary
     * check. Example: the first secondary is Iris and the second is Nd. The first secondary is
     * reset and copies min and max from the second item's bar of its type, if one exists. A
     * matching primary stays untouched.
     */
    public static void syncFocusBarTypes(AdvancedFocusItem multimodeholder, AdvancedFocusItem multimodeholder1)
    {
        FocusBarValue secondary = (FocusBarValue) multimodeholder.secondary;
        FocusBarValue primary = (FocusBarValue) multimodeholder.primary;
        AdvancedFocusBarType advancedfocusbartype = secondary.barType;
        AdvancedFocusBarType advancedfocusbartype2 = ((FocusBarValue) multimodeholder1.secondary).barType;
        boolean flag = false;
        boolean flag1 = false;
        if (advancedfocusbartype != advancedfocusbartype2)
            flag = true;
        if (primary.barType != ((FocusBarValue) multimodeholder1.primary).barType)
            flag1 = true;
        if (flag)
        {
            secondary.reset();
            // The lookup uses barType as it reads after reset(). If the second item has no bar of
            // that type, min and max keep whatever reset left.
            FocusBarValue focusbarvalue = multimodeholder1.findBarOfType(secondary.barType);
            if (focusbarvalue != null)
            {
                secondary.min = focusbarvalue.min;
                secondary.max = focusbarvalue.max;
            }
        }
        if (flag1)
        {
            primary.reset();
            FocusBarValue focusbarvalue1 = multimodeholder1.findBarOfType(primary.barType);
            if (focusbarvalue1 != null)
            {
                primary.min = focusbarvalue1.min;
                primary.max = focusbarvalue1.max;
            }
        }
    }
}
