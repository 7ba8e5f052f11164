package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import essencemark.EssenceMark;
import essencemark.EssenceMarkEntry;
import essencemark.EssenceMarkGroup;

import listener.ViewListener;

import log.Logger;
import log.LoggerFactory;

import util.DateUtils;

import metadata.ClipInfo;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.TimeCode;

/**
 * View for ClipProperty.
 */
public class ClipProperty extends AlsaceTabHost {
    private static final Logger LOG = LoggerFactory.getLogger(ClipProperty.class);

    /**
     * Listener for ClipProperty
     */
    public interface ClipPropertyListener extends ViewListener {
        /**
         * Called when user clicked In button.
         */
        void onInClicked();

        /**
         * Called when user clicked Out button.
         */
        void onOutClicked();
    }

    /**
     * Holds the In, Out and Duration value views of the In/Out tab. Only In and Out get this class
     * as click handler and the underline background; Duration is display-only.
     */
    private final class TimecodeViews implements View.OnClickListener {
        private final AlsaceTitleValueView inView;
        private final AlsaceTitleValueView outView;
        private final AlsaceTitleValueView durationView;

        TimecodeViews(final View parent) {
            inView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_timecode_in);
            inView.k(this, -2);
            inView.setValueBackgroundResource(R.drawable.clickable_underline_background);
            outView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_timecode_out);
            outView.k(this, -2);
            outView.setValueBackgroundResource(R.drawable.clickable_underline_background);
            durationView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_timecode_duration);
        }

        public void setDurationText(final String text) {
            durationView.setValue(text);
        }

        public void setInText(final String text) {
            inView.setValue(text);
        }

        public void setOutText(final String text) {
            outView.setValue(text);
        }

        /**
         * Dispatches by view id to the In or Out callback and ignores any other id. listener is
         * never null here, because both constructors install a no-op listener and setListener
         * ignores null.
         */
        @Override
        public void onClick(final View v) {
            final int id = v.getId();
            if (id == inView.getId()) {
                listener.onInClicked();
            } else if (id == outView.getId()) {
                listener.onOutClicked();
            }
        }
    }

    /**
     * Holds the value views of the Property tab. Only the created and modified setters substitute
     * a placeholder; the other setters pass their text through unchanged.
     */
    final class MetadataViews {
        private final AlsaceTitleValueView createdView;
        private final AlsaceTitleValueView modifiedView;
        private final AlsaceTitleValueView lengthView;
        private final AlsaceTitleValueView codecView;
        private final AlsaceTitleValueView frameRateView;
        private final AlsaceTitleValueView resolutionView;
        private final ViewListener metadataListener = new MetadataListener(this);

        MetadataViews(final View parent) {
            createdView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_metadata_created);
            modifiedView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_metadata_modified);
            lengthView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_metadata_length);
            codecView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_metadata_codec);
            frameRateView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_metadata_frame_rate);
            resolutionView = (AlsaceTitleValueView) parent.findViewById(R.id.clip_property_metadata_resolution);
        }

        public void setCodecText(final String text) {
            codecView.setValue(text);
        }

        /**
         * A null or empty text shows the nodata string instead of a blank value. An empty string
         * from DateUtils.format therefore also shows nodata.
         */
        public void setCreatedText(final String text) {
            String displayText;
            if (text == null || text.isEmpty()) {
                displayText = getResources().getString(R.string.nodata);
            } else {
                displayText = text;
            }
            createdView.setValue(displayText);
        }

        public void setModifiedText(final String text) {
            String displayText;
            if (text == null || text.isEmpty()) {
                displayText = getResources().getString(R.string.nodata);
            } else {
                displayText = text;
            }
            modifiedView.setValue(displayText);
        }

        public void setFrameRateText(final String text) {
            frameRateView.setValue(text);
        }

        public void setLengthText(final String text) {
            lengthView.setValue(text);
        }

        public void setResolutionText(final String text) {
            resolutionView.setValue(text);
        }
    }

    private TimecodeViews timecodeViews;
    private MetadataViews metadataViews;

    /**
     * Never null after construction. Callers may click before any real listener is set.
     */
    private ClipPropertyListener listener;
    private boolean visible = false;

    /**
     * Set displaying essence mark list
     *
     * @param list List of displayed essence mark
     */
    public void setEssenceMarkList(final List<EssenceMark> list) {
    }

    /**
     * Set displaying essence mark list
     */
    public void setEssenceMarkList(final ClipInfo clipInfo) {
        // Turns each essence mark group into an EssenceMark. The group's frame becomes a TimeCode
        // in the clip's own time code format, and group order is kept. No groups gives an empty
        // list, not null.
        List<EssenceMark> list = new ArrayList<>();
        List<EssenceMarkGroup> groups = clipInfo.getEssenceMarkData().getGroups();
        for (EssenceMarkGroup group : groups) {
            TimeCode tc = new TimeCode(group.getFrame(), clipInfo.getTimeCodeFormat());
            list.add(new EssenceMark(tc, group.getLabel()));
        }

        setEssenceMarkList(list);
    }


    /**
     * Constructor.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public ClipProperty(final Context context, final AttributeSet attrs) {
        // initListener runs in both constructors, so a no-op listener is in place before any click
        // can reach onClick.
        super(context, attrs);
        initListener();
    }

    /**
     * Constructor.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public ClipProperty(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initListener();
    }

    /**
     * Builds the In/Out tab and then the Property tab. Until this runs, timecodeViews and
     * metadataViews are null and every public setter would throw NullPointerException.
     */
    @Override
    protected void b() {
        View timecodeView = a(getContext().getString(R.string.in_out_nl), R.layout.layout_clip_property_inout);
        timecodeViews = new TimecodeViews(timecodeView);

        View metadataView = a(getContext().getString(R.string.property), R.layout.layout_clip_property_metadata);
        metadataViews = new MetadataViews(metadataView);
    }

    /**
     * Reset view status
     */
    public void reset() {
    }

    /**
     * Set ClipProperty Listener.
     *
     * @param listener the listener to set
     */
    public void setListener(final ClipPropertyListener listener) {
        // A null argument is ignored and the current listener is kept, so the no-op default cannot
        // be replaced by null.
        if (listener != null) this.listener = listener;
    }

    /**
     * set empty listener for no click crash
     */
    public void initListener() {
        listener = new ClipPropertyListener() {
            @Override
            public void onInClicked() { }

            @Override
            public void onOutClicked() { }
        };
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE counts; INVISIBLE and GONE both leave this false.
        visible = (visibility == View.VISIBLE);
    }

    /**
     * Set Codec Text
     *
     * @param codec codec to set
     */
    public void setCodec(final String codec) {
        metadataViews.setCodecText(codec);
    }
    /**
     * Set Created Date Text
     *
     * @param date Created date to set
     */
    public void setDateCreated(final String date) {
        metadataViews.setCreatedText(date);
    }
    /**
     * Set Modified Date Text
     *
     * @param date Modified date to set
     */
    public void setDateModified(final String date) {
        metadataViews.setModifiedText(date);
    }
    /**
     * Set Duration Time Code
     *
     * @param timeCode duration time code
     */
    public void setDurationTimeCode(final TimeCode timeCode) {
        // timeCode must not be null. The same holds for setInTimeCode and setOutTimeCode.
        timecodeViews.setDurationText(timeCode.getDurationText());
    }
    /**
     * Set FrameRate
     *
     * @param frameRate frame rate string to set
     */
    public void setFrameRate(final String frameRate) {
        metadataViews.setFrameRateText(frameRate);
    }
    /**
     * Set In Time Code
     *
     * @param timeCode In Time Code
     */
    public void setInTimeCode(final TimeCode timeCode) {
        timecodeViews.setInText(timeCode.getDisplayText());
    }
    /**
     * Set Length
     *
     * @param length Length string to set
     */
    public void setLength(final String length) {
        metadataViews.setLengthText(length);
    }

    /**
     * Set Clip Data attributes
     *
     * @param clipInfo clip info
     */
    public void setNrtMetadata(final ClipInfo clipInfo) {
        // Fills every Property field from one ClipInfo.
        setEssenceMarkList(clipInfo);
        setDateCreated(DateUtils.format(clipInfo.getCreatedDate()));
        setDateModified(DateUtils.format(clipInfo.getModifiedDate()));
        // Length uses the clip duration at its frame rate, the start frame of the first time code
        // entry and the end frame of the last entry. An empty entry list throws
        // IndexOutOfBoundsException. Each entry must be an EssenceMarkEntry or the cast fails.
        setLength(TimeCode.calculateLength(
                clipInfo.getDuration(clipInfo.getFrameRate(), 0.0),
                ((EssenceMarkEntry) clipInfo.getTimeCodeFormat().getEntries().get(0)).getStartFrame(),
                ((EssenceMarkEntry) clipInfo.getTimeCodeFormat().getEntries().get(clipInfo.getTimeCodeFormat().getEntries().size() - 1)).getEndFrame()));
        setCodec(clipInfo.getCodec());
        setFrameRate(clipInfo.getFrameRate());
        setResolution(clipInfo.getResolution());
    }

    /**
     * Set Out Time Code
     *
     * @param timeCode Out Time Code
     */
    public void setOutTimeCode(final TimeCode timeCode) {
        timecodeViews.setOutText(timeCode.getDisplayText());
    }

    /**
     * Set Resolution
     *
     * @param resolution resolution string to set
     */
    public void setResolution(final String resolution) {
        metadataViews.setResolutionText(resolution);
    }
}
