// The rest of EnumSwitchMaps3 (unnamed/EnumSwitchMaps3.java): the two switch maps its static
// initializer built and dropped (over CameraSettingItem and MonitorSettingItem, which no file
// defines), moved here unchanged; EnumSwitchMaps3 keeps the HdmiUvcRecordMode map that
// MonitorController's record toggle reads.
        int[] is = new int[CameraSettingItem.values().length];
        try
        {
            is[14] = 1;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            CameraSettingItem item = CameraSettingItem.WB;
            is[12] = 2;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            CameraSettingItem item = CameraSettingItem.WB;
            is[9] = 3;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            CameraSettingItem item = CameraSettingItem.WB;
            is[0] = 4;
        }
        catch (NoSuchFieldError _ex) { }
        int[] is1 = new int[MonitorSettingItem.values().length];
        try
        {
            is1[12] = 1;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            is1[19] = 2;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            is1[20] = 3;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            is1[23] = 4;
        }
        catch (NoSuchFieldError _ex) { }
