/*
 * Carries one shot's settings as public mutable fields on top of BaseState. The constructor gives
 * irisSetting and selectedIds non-null starting values while the other lists start null, and
 * copy() returns a separate object whose lists can be resized without touching the original.
 */
package unnamed;

import java.util.ArrayList;

public final class ShotSettings extends BaseState {

    /**
     * May be null; copy() keeps a null list null instead of creating an empty one.
     */
    public ArrayList items;
    public BatteryInfo batteryInfo;
    public ArrayList extraItems;
    public int count;
    public long timestamp;
    public double ratio;
    public boolean flashEnabled;
    public boolean autoMode;
    public boolean gridEnabled;
    public boolean soundOn;
    public boolean stabilized;
    public StorageInfo storageInfo;
    public StorageInfo secondaryStorage;
    public ArrayList tags;
    public boolean highSpeed;
    public boolean hdr;
    public boolean lensLocked;
    public boolean burstMode;
    public long startTime;
    public long endTime;
    public long pauseTime;
    public long totalTime;
    public boolean manual;
    /**
     * Starts as OnOffState2.Invalid rather than null.
     */
    public OnOffState2 irisSetting;
    public boolean silent;
    public boolean verified;
    public boolean locked;
    /**
     * Never null after construction, which copy() relies on when it copies this list without a
     * null check.
     */
    public ArrayList selectedIds;

    public ShotSettings() {
        this.irisSetting = OnOffState2.Invalid;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * items, extraItems and tags get new lists, but their elements are shared, and a null list
     * stays null. enabled is copied; batteryInfo and both StorageInfo references are shared.
     */
    public final ShotSettings copy() {
        // Each field declared above is assigned below; a field added later and left out here keeps
        // its constructor default in the copy.
        final ShotSettings shotSettings = new ShotSettings();
        // enabled is inherited from BaseState and is the only base-class field copied here.
        shotSettings.enabled = this.enabled;
        ArrayList items_list;
        if (this.items == null) {
            items_list = null;
        } else {
            items_list = new ArrayList<>(this.items);
        }
        shotSettings.items = items_list;
        // The same BatteryInfo object is shared, so changes made through one instance show in the
        // other.
        shotSettings.batteryInfo = this.batteryInfo;
        ArrayList extras_list;
        if (this.extraItems == null) {
            extras_list = null;
        } else {
            extras_list = new ArrayList<>(this.extraItems);
        }
        shotSettings.extraItems = extras_list;
        shotSettings.count = this.count;
        shotSettings.timestamp = this.timestamp;
        shotSettings.ratio = this.ratio;
        shotSettings.flashEnabled = this.flashEnabled;
        shotSettings.autoMode = this.autoMode;
        shotSettings.gridEnabled = this.gridEnabled;
        shotSettings.soundOn = this.soundOn;
        shotSettings.stabilized = this.stabilized;
        shotSettings.storageInfo = this.storageInfo;
        shotSettings.secondaryStorage = this.secondaryStorage;
        ArrayList tags_list;
        if (this.tags == null) {
            tags_list = null;
        } else {
            tags_list = new ArrayList<>(this.tags);
        }
        shotSettings.tags = tags_list;
        shotSettings.highSpeed = this.highSpeed;
        shotSettings.hdr = this.hdr;
        shotSettings.lensLocked = this.lensLocked;
        shotSettings.burstMode = this.burstMode;
        shotSettings.startTime = this.startTime;
        shotSettings.endTime = this.endTime;
        shotSettings.pauseTime = this.pauseTime;
        shotSettings.totalTime = this.totalTime;
        shotSettings.manual = this.manual;
        shotSettings.irisSetting = this.irisSetting;
        shotSettings.silent = this.silent;
        shotSettings.verified = this.verified;
        shotSettings.locked = this.locked;
        // A new list, so adding to or removing from selectedIds on the copy leaves the original's.
        shotSettings.selectedIds = new ArrayList<>(this.selectedIds);
        return shotSettings;
    }
}
