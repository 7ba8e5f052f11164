/*
 * Holds the gain, ISO and exposure-index state: the current values, the lists of choices, base
 * sensitivity, base ISO and dual-gain settings, and enable and availability flags for each. Lombok
 * generates toString, equals and hashCode, and equals and hashCode include the superclass fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
public final class GainData extends BaseState {
    public ModeOption			mMode;
    public SensitivityType		mType;
    public ArrayList<String>	mModeList;

    public String		mCurrentGainValue;
    public IsoValue	mCurrentIsoValue;
    public String		mCurrentEIValue;
    public ArrayList<String>	mGainValueList;	
    public ArrayList<IsoValue>	mIsoValueList;
    public List<String>		mBaseSenseValueList;
    public ArrayList<IsoValue> mBaseIsoValueList;
    public ArrayList<String>   mEIValueList;
    public ArrayList<String>	mEILongValueList;
    public List<String>		mBaseIsoSwitchEIValueList;
    
    public String		 mGainNumValue;
    public IsoValue	 mIsoNumValue;
    public String		 mEINumValue;
    public String	     mBaseSensitivityValue;
    public String		 mBaseIsoValue;
    public String		 mBaseIsoSwitchEIValue;
    public OnOffState2	 mDualGainValue;

    /**
     * These flags are plain booleans that default to false until set.
     */
    public boolean mIsAuto;
    public boolean mIsBokeh;
    public boolean mIsBokehInterlocking;	

    public boolean mIsEnableGain;
    public boolean mIsEnableIso;
    public boolean mIsEnableEI;
    public boolean mIsEnableBaseSense;		// Enable/Disable.
    public boolean mIsAvailableBaseSense;
    public boolean mIsEnableBaseIsoSwitchEI;	// Enable/Disable.
    public boolean mIsAvailableBaseIsoSwitchEI;
    public boolean mIsEnableBaseIso;		// Enable/Disable.
    public boolean mIsAvailableBaseIso;
    public boolean mIsEnableDualGain;		// Enable/Disable.
    public boolean mIsAvailableDualGain;
    
    /**
     * Keeps only the ASCII digits. A null input gives "". "ISO 800" gives "800", and "-3.5" gives
     * "35", so the sign and decimal point are lost.
     */
    public static String digitsOnly(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^0-9]", "");
    }
}
