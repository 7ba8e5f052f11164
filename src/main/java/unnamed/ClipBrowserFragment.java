/*
 * Shows the clip browser for a connected camera or local storage. onViewCreated builds a
 * ClipSelector model, querying the connection synchronously, then the device panel with list and
 * grid toggles, the context menu and a BrowserFragment presenter, and stores the model and
 * presenter in fields that the other methods read. shouldHandleKey decides which menu items are
 * enabled, and onMessage carries them out by opening the sort or transfer target dialogs or
 * reloading the list. The static helpers and reloadClipList clear one of the model's two loaded
 * flags (loading for local storage, selectionMode for remote) before starting a background task
 * whose callback updates the model. onStartChecked decides on each start whether to restore resume
 * data, reload the list, or switch screens.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ClipSortData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist.ClipListView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTab;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public class ClipBrowserFragment extends BaseDeviceFragment
{
	public static final Logger2 LOG = LoggerFactory.getLogger(ClipBrowserFragment.class.getName());

	/**
	 * Set at the end of onViewCreated and null until then.
	 */
	public BrowserFragment browserPresenter;
	/**
	 * Built in onViewCreated; the static helpers, menu handlers, onStartChecked and reloadClipList
	 * all dereference it, so they expect the view to have been created.
	 */
	public ClipSelector browserModel;
	public String currentTitle;
	/**
	 * Set only in onMessage, after the transfer target dialog has been shown.
	 */
	public SelectItemDialogPresenter transferTargetDialog;

    /**
     * Each launcher is final and registered in the constructor with its own callback object, so it
     * is assigned exactly once.
     */
    public final ActivityResultLauncher clipSelector;

    public final ActivityResultLauncher clipSorter;

    public final ActivityResultLauncher clipFilter;

    public final ActivityResultLauncher clipLoader;

    /**
     * Given to the presenter as its clipController in onViewCreated.
     */
    public final ListenerAdapter browserCallback;

    public ClipBrowserFragment()
    {
        // Each callback gets its owner before the fence, so the owner store is ordered ahead of
        // the store that hands the callback to registerForActivityResult.
        HandlerContract selectorContract = new HandlerContract(1);
        CallbackForwarder selectorCallback = new CallbackForwarder(9);
        selectorCallback.target = this;
        VarHandle.storeStoreFence();
        // registerForActivityResult runs during construction because AndroidX requires
        // registration before the fragment reaches the created state.
        this.clipSelector = this.registerForActivityResult(selectorContract, selectorCallback::accept);

        HandlerContract sorterContract = new HandlerContract(3);
        ActivityHolder2 sorterCallback = new ActivityHolder2(10);
        sorterCallback.target = this;
        VarHandle.storeStoreFence();
        this.clipSorter = this.registerForActivityResult(sorterContract, sorterCallback::accept);

        HandlerContract filterContract = new HandlerContract(3);
        EmojiCompatConfig filterCallback = new EmojiCompatConfig(9);
        filterCallback.target = this;
        VarHandle.storeStoreFence();
        this.clipFilter = this.registerForActivityResult(filterContract, filterCallback::accept);

        HandlerContract loaderContract = new HandlerContract(3);
        CallbackRouter loaderCallback = new CallbackRouter(8);
        loaderCallback.target = this;
        VarHandle.storeStoreFence();
        this.clipLoader = this.registerForActivityResult(loaderContract, loaderCallback::accept);

        // This adapter is not registered as a launcher callback; it is only published in
        // browserCallback once its target is set.
        ListenerAdapter adapter = new ListenerAdapter(8);
        adapter.target = this;
        VarHandle.storeStoreFence();
        this.browserCallback = adapter;
    }

    /**
     * Clears the loaded flag of the storage the clips came from, judged by the first clip alone,
     * then starts a DeleteLocalClipsTask over the same list. The task's DispatchAdapter callback
     * receives both the model and the list. An empty list counts as remote, so selectionMode is
     * cleared. A list that mixes local and remote clips is classed by clips.get(0).
     */
    public static void runSelectionCheck(ClipBrowserFragment fragment, ArrayList clips)
    {
        ClipSelector clipSelector = fragment.browserModel;
        // getClass() throws NullPointerException if browserModel is still null, before any flag is
        // changed.
        clipSelector.getClass();
        if (!clips.isEmpty() && ((MediaClip) clips.get(0)).isLocal())
        {
            clipSelector.loading = false;
        }
        else
        {
            clipSelector.selectionMode = false;
        }

        ConnectorDependencies deps = clipSelector.manager;
        deps.getClass();
        DeleteLocalClipsTask task = new DeleteLocalClipsTask(deps.activity, deps.owner);
        task.includeSelection = true;
        task.clips = clips;
        DispatchAdapter adapter = new DispatchAdapter(4);
        adapter.target = clipSelector;
        adapter.argument = clips;
        // The fence orders the adapter's target and argument stores before the adapter is
        // published as task.callback.
        VarHandle.storeStoreFence();
        task.callback = adapter;
        task.start();
    }

    /**
     * Shows a blank loading panel, then starts a TransferRequest for the clips with a callback
     * owned by the model. Unlike the other helpers, it leaves both loaded flags untouched.
     */
    public static void loadSelectedClips(ClipBrowserFragment fragment, ArrayList clips)
    {
        FrameOverlayPresenter loadingDialog = fragment.createContextMenu().createBlankPanel();
        loadingDialog.show();
        ClipSelector selector = fragment.browserModel;
        ConnectorDependencies deps = selector.manager;
        deps.getClass();
        TransferRequest task = new TransferRequest(deps.activity, deps.owner);
        task.clips = clips;
        ClipDeleteCallback callback = new ClipDeleteCallback(0);
        callback.owner = selector;
        VarHandle.storeStoreFence();
        task.callback = callback;
        task.start();
    }

    /** Closes the loading dialog that a clip task's start showed (the task's callback calls it). */
    public final void refreshState()
    {
        dismissProgressDialog();
    }

    /** The clip list load's callback (StorageUpdateCallback) closes the loading dialog by this name. */
    public final void ensureBrowserModel()
    {
        refreshState();
    }

    /** The name the write request's answer (ActivityHolder2) starts the download by. */
    public static void startDownload(ClipBrowserFragment fragment, ArrayList clips)
    {
        loadSelectedClips(fragment, clips);
    }

    /**
     * A null clip is treated as remote, so only the remote loaded flag (selectionMode) is reset.
     */
    public static void startItemTask(ClipBrowserFragment fragment, MediaClip clip, String value)
    {
        ClipSelector selector = fragment.browserModel;
        if (clip != null)
        {
            selector.getClass();
            if (clip.isLocal())
            {
                selector.loading = false;
            }
            else
            {
                selector.selectionMode = false;
            }
        }
        else
        {
            selector.selectionMode = false;
        }

        ConnectorDependencies deps = selector.manager;
        deps.getClass();
        // The clip is passed as the task's device and the string as its deviceName. The
        // DispatchAdapter callback gets the model and the same clip, which may be null.
        DeviceNameTask task = new DeviceNameTask(deps.activity, deps.owner);
        task.device = clip;
        task.deviceName = value;
        DispatchAdapter adapter = new DispatchAdapter(5);
        adapter.target = selector;
        adapter.argument = clip;
        VarHandle.storeStoreFence();
        task.callback = adapter;
        task.start();
    }

    @Override
    public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		// requireArguments throws if the fragment has no arguments at all, so this fragment must
		// always be created with a Bundle.
		if (this.requireArguments().containsKey("from global menu"))
		{
			LOG.info("onCreate : from global menu.");
		}
	}

	@Override
	public final boolean shouldHandleKey(String key)
	{
		List<MediaClip> items;
		// Returns whether a context menu item is enabled. Keys not listed here return false.
		switch (key)
                {
                    case "browser deselect all":
                        // Deselect all is offered only while at least one clip is selected.
                        return !(this.browserModel.getSelectedClips().isEmpty());

                    case "browser select all":

                        // Select all is offered while some selectable clip is still unchecked.
                        // Example: external storage with five clips, three of which show a
                        // checkbox, and three selected gives total 3; 3 < 3 is false, so it
                        // returns false. With two selected it returns true.
                        ArrayList checked = this.browserModel.getSelectedClips();
                        ClipSelector selector = this.browserModel;
                        List currentClips = selector.getCurrentClips();
                        int total;
                        if (currentClips != null)
                        {
                            // External storage only counts the clips that can be selected
                            if (selector.storageType.startsWith("ext"))
                            {
                                total = 0;
                                for (MediaClip clip : (List<MediaClip>) currentClips)
                                {
                                    if (selector.isCheckboxShown(clip))
                                    {
                                        total++;
                                    }
                                }
                            }
                            else
                            {
                                total = currentClips.size();
                            }
                        }
                        else
                        {
                            // With no clip list, total stays 0 and select all is refused.
                            total = 0;
                        }
                        return (total != 0) && (checked.size() < total);
                    case "sort by":

                        items = this.browserModel.getCurrentClips();

                        // With no clips, sort is refused. Otherwise this case has no return and
                        // falls through to the refresh cases, so it returns true.
                        if ((items == null ? 0 : items.size()) <= 0)
                        {
                            return false;
                        }
                    case "refresh":
                    case "browser transfer target setting":

                        return true;
                    default:
                        return false;
                }
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		LOG.debug("Browser onViewCreated");

		// The model starts with both loaded flags false, so the first onStartChecked treats the
		// clips as not loaded.
		final ClipSelector selector = new ClipSelector(this.getSessionInfo(), this.requireContext());
		selector.clipFilter = this;
		selector.selectionMode = false;
		selector.loading = false;

		// Query the current camera connection and keep its device and details
		Logger2 selectorLog = ClipSelector.LOG;
		ConnectorDependencies deps = selector.manager;
		deps.getClass();
		// execute returns its result within this call, so onViewCreated waits for the query. On
		// failure connectionState becomes null and transferSession is not set.
		BackgroundTaskResult result = new ConnectionQueryTask(deps.activity, deps.owner).execute();
		if (!result.success)
		{
			selectorLog.debug("Not Success");
			selector.connectionState = null;
		}
		else
		{
			selectorLog.debug("Success");
			ConnectionResult info = (ConnectionResult) result.data;
			CameraDevice2 device = info.device;
			ConnectorStatus details = info.details;
			if (device != null)
			{
				selectorLog.debug("CONNECTED : " + device.getAddress(false));
			}
			selector.connectionState = device;
			selector.transferSession = details;
		}
		// browserModel must be assigned here, before addCallback and before the menu and presenter
		// code below, which read it through this field.
		this.browserModel = selector;

		this.addCallback(selector);

		this.devicePanel.listener = this;
		// The back button appears only when the arguments carry a "back contents" target.
		// dismissContextMenu reads the same extra.
		final ContentsType backType = (ContentsType) MediaUtils2.getSerializableCompat(this.requireArguments(),
			"back contents", ContentsType.class);

		if (backType != null)
		{
			this.devicePanel.setMode(ConnectorPanelMode.BACK);
		}

		this.devicePanel.setTitle(getString(R.string.device_panel));
		this.devicePanel.addMenuButton(R.drawable.device_panel, true, "context menu");
		// The tags "list" and "grid" are the same strings that onAction and setToggleSelected use.
		ArrayList toggleItems = new ArrayList();
		toggleItems.add(new Pair3("list", Integer.valueOf(R.drawable.list)));
		toggleItems.add(new Pair3("grid", Integer.valueOf(R.drawable.grid)));

		// Add one toggle button with its icon to the panel for each item
		ConnectorPanel panel = this.devicePanel;
		View panelRoot = panel.rootView;
		int index = 0;
		for (Pair3 item : (ArrayList<Pair3>) toggleItems)
		{
			// index is incremented first, so the first item gets 1. list (1, odd) gets button_00ad
			// and an end margin, while grid (2, even) gets the plain button background and no
			// margin.
			index++;
			String tag = (String) item.first;
			int iconId = (Integer) item.second;
			LinearLayout button = new LinearLayout(panelRoot.getContext());
			button.setOnClickListener(panel);
			button.setTag(tag);
			int buttonSize = panel.buttonSize;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonSize, buttonSize);
			params.gravity = 17;
			if (index % 2 == 0)
			{
				button.setBackgroundResource(R.drawable.button);
			}
			else
			{
				button.setBackgroundResource(R.drawable.button_00ad);
				params.setMarginEnd(panel.buttonMargin);
			}
			button.setLayoutParams(params);
			button.setGravity(17);
			AlphaImageViewLight icon = new AlphaImageViewLight(panelRoot.getContext());
			int iconSize = panel.iconSize;
			icon.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
			icon.setImageResource(iconId);
			icon.setDuplicateParentStateEnabled(true);
			button.addView(icon);
			button.setVisibility(View.VISIBLE);
			panel.toggleButtons.put(tag, button);
			panel.toggleIcons.put(tag, icon);
			// Each button is inserted at position 0, so grid, which is added last, ends up ahead
			// of list in the container.
			panel.buttonContainer.addView(button, 0);
		}

		// The layout preference defaults to grid when it has not been stored.
		boolean gridMode = PreferenceStore.getBoolean(PreferenceKey.BROWSER_GRID, true);

		if (gridMode)
		{
			this.devicePanel.setToggleSelected(true, "grid");
		}
		else
		{
			this.devicePanel.setToggleSelected(true, "list");
		}

		// playbackMode is read once here and then drives the presenter's flagCameraMode and the
		// choice of guidance text.
		boolean playbackMode = this.browserModel.isVericPlaybackMode();
		boolean disconnectedMode = !playbackMode;
		this.contextMenuState.listener = this;

		// The transfer target item is added only when there is a transfer session and the model is
		// outside playback mode. The other four items are always added after it, in this order.
		if (this.browserModel.transferSession != null &&
			!this.browserModel.isVericPlaybackMode())
		{
			this.contextMenuState.addItem("browser transfer target setting",
				getString(2131689923), 3);
		}

		this.contextMenuState.addItem("sort by", getString(R.string.sort_by), 2);
		this.contextMenuState.addItem("browser select all", getString(R.string.browser_select_all), 2);
		this.contextMenuState.addItem("browser deselect all", getString(R.string.browser_deselect_all), 2);
		this.contextMenuState.addItem("refresh", getString(R.string.refresh), 2);

        final Context context = this.getContext();
        BrowserFragment presenter = new BrowserFragment(context, this.contentFrame,
                2131492930, this);
        // clipController is set here and again after refreshClipView, once the presenter has been
        // stored in browserPresenter.
        presenter.clipController = this.browserCallback;
        // flagCameraMode is the inverse of playback mode, not of the connection result.
        presenter.flagCameraMode = disconnectedMode;
        View root = presenter.rootLayout;
        DeviceTab tabs = root.findViewById(2131296502);
        presenter.deviceTab = (DeviceTab) tabs;
        // The holder bundles the presenter, the context and the presenter's functionFragment as
        // the tab callback, and is published after the fence.
        ComponentHolder holder = new ComponentHolder();
        holder.secondary = presenter;
        holder.primary = context;
        holder.context = presenter.functionFragment;
        VarHandle.storeStoreFence();
        tabs.setCallback(holder);
        // The guidance string depends on playback mode, and the same string becomes the underlined
        // retry message below.
        int textId = !playbackMode ? 2131689581 : 2131689583;
        String emptyStatus = context.getString(textId);
        tabs.setGuidanceText(emptyStatus);
        ClipListView clips = (ClipListView) root.findViewById(2131296501);
        presenter.clipListView = clips;
        clips.setTaskBuilder(presenter.functionFragment.getSessionInfo());
        clips.clipSorter = presenter;
        presenter.errorMessageView = (TextView) root.findViewById(2131296504);
        // The error text and the retry layout both start hidden.
        presenter.errorMessageView.setVisibility(View.GONE);
        DynamicMenu control = (DynamicMenu) root.findViewById(2131296505);
        presenter.dynamicMenu = control;
        LinearLayout retryLayout = (LinearLayout) root.findViewById(2131296508);
        presenter.deviceTabGuidanceLayout = retryLayout;
        ViewClickListener retryLayoutListener = new ViewClickListener(2);
        retryLayoutListener.target = presenter;
        VarHandle.storeStoreFence();
        retryLayout.setOnClickListener(retryLayoutListener);
        retryLayout.setVisibility(View.GONE);
        ImageView retryButton = (ImageView) root.findViewById(2131296506);
        TextView retryMessage = (TextView) root.findViewById(2131296509);
        SpannableString content = new SpannableString(emptyStatus);
        UnderlineSpan underline = new UnderlineSpan();
        // The underline covers the whole string, from 0 to its length.
        content.setSpan(underline, 0, emptyStatus.length(), 33);
        retryMessage.setText(content);
        // refreshClipView runs while browserPresenter is still unset; the field is assigned only
        // after it returns.
        presenter.refreshClipView();
        VarHandle.storeStoreFence();
        this.browserPresenter = presenter;
        this.browserPresenter.clipController = this.browserCallback;
        View center = root.findViewById(2131296507);
        DialogListener centerListener = new DialogListener(4);
        centerListener.target = presenter;
        VarHandle.storeStoreFence();
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(center, centerListener);

		// The clip cache starts empty and is set last. onStartChecked reads its drives when clips
		// are already loaded.
		this.browserModel.clipCache = ClipResult.empty();
	}

    @Override
    public final void onMessage(String message)
    {
        // Carries out a context menu item chosen by key. Unknown keys are only logged.
        switch (message)
        {
            case "browser select all":
                // Selection changes go through the model first, and refreshAllClips then redraws
                // the clips.
                this.browserModel.setAllSelected(true);
                this.browserPresenter.refreshAllClips();

                return;

            case "browser deselect all":
                this.browserModel.setAllSelected(false);
                this.browserPresenter.refreshAllClips();

                return;
            case "refresh":
                this.reloadClipList();

                return;
            case "sort by":

                // The stored sort settings, or the defaults when none are stored, decide which
                // dialog buttons start checked.
                ClipSortData defaultSort = ClipSortData.getDefault();
                ClipSortData clipSortData = (ClipSortData) PreferenceStore.store.get(PreferenceKey.CLIP_SORT, defaultSort);
                String sortTarget = clipSortData.getSortTarget();
                int sortCondition = clipSortData.getSortCondition();
                // LinkedHashMap keeps insertion order, so the key buttons appear as Order Created,
                // Name, Codec, Length. Each button's tag is the map key and its text is the
                // localized label.
                final Map<String, String> sortMap = new LinkedHashMap();
                sortMap.put("Order Created", getString(R.string.order_created));
                sortMap.put("Name", getString(R.string.name));
                sortMap.put("Codec", getString(R.string.codec));
                sortMap.put("Length", getString(R.string.length));

                LayoutBinder dialogs = this.createContextMenu();
                ClipSortSelector sorter = new ClipSortSelector(
                        (FrameLayout) dialogs.second, (BaseDeviceFragment) dialogs.first, 2131493070, 1);
                View dialogView = sorter.contentView;
                RadioGroup group = (RadioGroup) dialogView.findViewById(2131298105);
                RadioGroup group2 = (RadioGroup) dialogView.findViewById(2131298104);
                View sorterView = sorter.rootView;
                View selected = null;

                for (Map.Entry<String, String> mapEntry : sortMap.entrySet())
                {
                    RadioButton targetButton = new RadioButton(
                            sorterView.getContext(), null, R.attr.radio_button_sorter_style);

                    final int paddingLeft = sorterView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_left);
                    final int paddingVertical = sorterView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_vertical);
                    targetButton.setText(mapEntry.getValue());
                    targetButton.setTag(mapEntry.getKey());
                    targetButton.setClickable(true);
                    targetButton.setGravity(19);
                    targetButton.setPadding(
                            paddingLeft, paddingVertical, targetButton.getPaddingRight(), paddingVertical);
                    group.addView(targetButton);

                    if (sortTarget.equals(mapEntry.getKey()))
                    {
                        selected = targetButton;
                    }
                }

                // When the stored sort target matches no key, no key button is checked.
                if (selected != null)
                {
                    group.check(selected.getId());
                }

                // The order buttons carry the tags 1 and -1 as Integer objects. The button equal
                // to the stored sort condition is checked, and any other condition leaves none
                // checked.
                ArrayList orderKeys = new ArrayList();
                orderKeys.add(Integer.valueOf(1));
                orderKeys.add(Integer.valueOf(-1));
                View selectedOrder = null;

                for (Object value : orderKeys)
                {
                    int valueInt = (Integer) value;
                    RadioButton targetButton = new RadioButton(
                            sorterView.getContext(), null, R.attr.radio_button_sorter_style);

                    if (valueInt == 1)
                    {
                        targetButton.setText(sorterView.getContext().getString(R.string.target_button));
                    }
                    else
                    {
                        targetButton.setText(sorterView.getContext().getString(R.string.target_button_00e4));
                    }

                    targetButton.setTag(value);
                    targetButton.setClickable(true);
                    targetButton.setGravity(19);
                    final int paddingLeft = sorterView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_left);
                    final int paddingVertical = sorterView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_vertical);
                    targetButton.setPadding(
                            paddingLeft, paddingVertical, targetButton.getPaddingRight(), paddingVertical);
                    group2.addView(targetButton);

                    if (sortCondition == valueInt)
                    {
                        selectedOrder = targetButton;
                    }
                }

                if (selectedOrder != null)
                {
                    group2.check(selectedOrder.getId());
                }

                Button ok = (Button) dialogView.findViewById(2131298051);
                // The OK listener receives the sorter and both radio groups, so the tags of the
                // checked buttons are available to it.
                ClipSortListener sortListener = new ClipSortListener();
                sortListener.sorter = sorter;
                sortListener.sortKeyGroup = group;
                sortListener.sortOrderGroup = group2;
                VarHandle.storeStoreFence();
                ok.setOnClickListener(sortListener);
                dialogView.findViewById(2131297201)
                        .setOnTouchListener(new TouchConsumer(2));
                // The sorter's dispatchAdapter pairs this fragment with the sorter and is set
                // before show.
                DispatchAdapter sortCallback = new DispatchAdapter(0);
                sortCallback.target = this;
                sortCallback.argument = sorter;
                VarHandle.storeStoreFence();
                sorter.dispatchAdapter = sortCallback;
                sorter.show();

                return;

            case "browser transfer target setting":

                // Labels are built in values() order, so a label's index is also its target's
                // index in targets. The select callback receives that list to map a chosen index
                // back to a target.
                List<TransferTarget> targets = Arrays.asList(TransferTarget.values());
                final ArrayList<String> labels = new ArrayList();

                for (TransferTarget target : targets)
                {
                    labels.add(target.getLabel(this.requireContext()));
                }

                TransferTarget defaultTarget = MonitorConstants.DEFAULT_TRANSFER_TARGET;
                TransferTarget target = (TransferTarget) PreferenceStore.store.get(PreferenceKey.TRANSFER_TARGET, defaultTarget);
                // indexOf returns -1 if the stored target is not among the values.
                int selectedIndex = targets.indexOf(target);
                SelectItemDialogPresenter presenter =
                        this.createContextMenu().createRecyclerPanel(true);
                presenter.setItems(labels);
                presenter.setSelectedIndex(selectedIndex);
                presenter.debugName = "Transfer Target Setting Dialog";
                BaseLookCallback selectCallback = new BaseLookCallback(1);
                selectCallback.owner = this;
                selectCallback.items = targets;
                VarHandle.storeStoreFence();
                presenter.callback = selectCallback;
                // A separate DialogListener aimed at this fragment becomes the dialog's presenter.
                DialogListener cancelListener = new DialogListener(5);
                cancelListener.target = this;
                VarHandle.storeStoreFence();
                presenter.presenter = cancelListener;
                presenter.show();

                this.transferTargetDialog = presenter;

                return;

            default:
                LOG.warn("Unexpected Browser Context Menu Item=" + message);

                return;
        }
    }

	@Override
	public final boolean dismissContextMenu()
	{
		// When the base class has consumed the event and the back button is visible, this opens
		// the screen named by the back contents argument with an empty Bundle and returns false
		// instead of true.
		boolean isConsumed = super.dismissContextMenu();

		if (isConsumed &&
			(this.devicePanel.backButton.getVisibility() == View.VISIBLE))
		{
			ContentsType type = (ContentsType) MediaUtils2.getSerializableCompat(this.requireArguments(),
				"back contents", ContentsType.class);
			this.showScreen(type, new Bundle());
			return false;
		}

		return isConsumed;
	}

	@Override
	public final String getHelpText(String key)
	{
		// Only the transfer target item has help text: the label of the stored target, or of the
		// default target when none is stored. Every other key gets an empty string.
		if (key.equals("browser transfer target setting"))
		{
			TransferTarget defaultTarget = MonitorConstants.DEFAULT_TRANSFER_TARGET;
            TransferTarget target = (TransferTarget) PreferenceStore.store.get(PreferenceKey.TRANSFER_TARGET, defaultTarget);
			return target.getLabel(this.requireContext());
		}

		return "";
	}

	@Override
	public final void onAction(String action)
	{
		// The base handling always runs first. grid and list each store the preference, select
		// their own toggle, deselect the other and redraw the clips. Any other action ends after
		// the base call.
		super.onAction(action);

		if (action.equals("grid"))
		{
			PreferenceStore.put(PreferenceKey.BROWSER_GRID, true);
			this.devicePanel.setToggleSelected(true, "grid");
			this.devicePanel.setToggleSelected(false, "list");
			this.browserPresenter.refreshClipView();

			return;
		}

		if (action.equals("list"))
		{
			PreferenceStore.put(PreferenceKey.BROWSER_GRID, false);
			this.devicePanel.setToggleSelected(true, "list");
			this.devicePanel.setToggleSelected(false, "grid");
			this.browserPresenter.refreshClipView();

			return;
		}
	}

    @Override
    public final void onStartChecked(boolean z)
    {
        String s = "onStart : isShowDialog = " + z;
        LOG.info(s);
        ClipSelector model = this.browserModel;
        // Loaded is judged by the flag of the current storage kind: loading for local storage,
        // selectionMode otherwise. onViewCreated leaves both false.
        boolean clipNotLoaded = model.isLocalStorage() ? !model.loading : !model.selectionMode;
        if (clipNotLoaded)
        {
            LOG.info("onStart : isClipLoaded is false.");
            Bundle bundle = this.requireArguments();
            // Without resume data, the list is loaded afresh.
            if (!bundle.containsKey("PlayerResumeData"))
            {
                LOG.info("onStart : ATTRIBUTE_RESUME_DATA is not contained or isBundleClipListLoaded is true.");
                this.reloadClipList();
                return;
            }
            ResumeData data = (ResumeData) MediaUtils2.getSerializableCompat(bundle, "PlayerResumeData", ResumeData.class);
            if (data == null)
            {
                LOG.info("onStart : resumeData is null.");
                this.reloadClipList();
                return;
            }
            ClipSelector resumeModel = this.browserModel;
            resumeModel.storageType = data.storageId;
            resumeModel.folderId = data.currentPath;
            resumeModel.clipCache = data.storageInfo;
            // Every clip is first unselected, then reselected if it equals any clip in the saved
            // selection. This runs after storage, folder and cache have been restored from the
            // resume data. Example: clips A, B and C with a saved selection of [C] leaves only C
            // selected.
            for (MediaClip clip : (ArrayList<MediaClip>) resumeModel.getClips())
            {
                clip.selected = false;
                for (MediaClip resumedClip : (ArrayList<MediaClip>) data.selectedClips)
                {
                    if (clip.equals(resumedClip))
                    {
                        clip.selected = true;
                        break;
                    }
                }
            }
            // The saved remote and local loaded flags are restored as they were, so a later start
            // sees them.
            this.browserModel.selectionMode = data.remoteLoaded;
            this.browserModel.loading = data.localLoaded;
            BrowserFragment listPresenter = this.browserPresenter;
            int position = data.listPosition;
            listPresenter.clipListView.setListPosition(position);
            BrowserFragment presenter = this.browserPresenter;
            ClipSelector currentModel = this.browserModel;
            presenter.populateDeviceTabs(currentModel.clipCache, data.storageId, data.currentPath,
                    new Pair3(data.anchorKey, data.anchorValue), currentModel.getGridColumns());
            // Removing the resume data means a later start no longer finds it and takes the reload
            // or loaded path instead.
            bundle.remove("PlayerResumeData");
            // needReload reloads the list after the restored state has been shown.
            if (data.needReload)
            {
                LOG.info("onStart : need clip reload.");
                this.reloadClipList();
            }
        }
        else
        {
            // With clips already loaded, nothing happens while a tab past the first is selected.
            // Otherwise a cache holding an intsd entry switches to the connector screen.
            Map storages = this.browserModel.clipCache.clips;
            if (this.browserPresenter.deviceTab.currentIndex > 0)
            {
                return;
            }
            if (storages.containsKey("intsd"))
            {
                this.showScreen(ContentsType.CONNECTOR, new Bundle());
            }
        }
    }

    public final void reloadClipList()
    {
        LOG.info("getClipList");
        FrameOverlayPresenter loadingDialog = this.createContextMenu().createBlankPanel();
        loadingDialog.show();
        ClipSelector selector = browserModel;
        boolean enableStorageFlag;
        boolean localStorageFlag;
        // Exactly one of the two flags ends up true. With no storage chosen, remote browsing needs
        // a connected device that supports clip browsing; otherwise the chosen storage decides.
        // Example: storageType null and no device gives enable false and local true.
        if (selector.storageType == null) {
            CameraDevice2 dev = selector.connectionState;
            if (dev == null) {
                enableStorageFlag = false;
            } else {
                enableStorageFlag = dev.isClipBrowseSupported();
            }
            localStorageFlag = !enableStorageFlag;
        } else {
            localStorageFlag = selector.isLocalStorage();
            enableStorageFlag = !localStorageFlag;
        }
        // Only the flag of the storage being reloaded is cleared; the other flag keeps its value.
        if (enableStorageFlag) {
            selector.selectionMode = false;
        }
        if (localStorageFlag) {
            selector.loading = false;
        }
        ConnectorDependencies deps = selector.manager;
        deps.getClass();
        MainActivity mainActivityRef = deps.activity;
        // Both tasks get the same pair of flags. The drive load takes the remote flag as useCache
        // and the local one as forceReload, and its callback records the remote flag as localMode.
        FlagUpdateTask flagTask = new FlagUpdateTask(mainActivityRef, deps.owner);
        flagTask.enabled = enableStorageFlag;
        flagTask.active = localStorageFlag;
        flagTask.start();
        DriveLoadTask driveLoadTask = new DriveLoadTask(mainActivityRef, deps.owner);
        driveLoadTask.useCache = enableStorageFlag;
        driveLoadTask.forceReload = localStorageFlag;
        StorageUpdateCallback callback = new StorageUpdateCallback();
        callback.owner = selector;
        callback.localMode = enableStorageFlag;
        VarHandle.storeStoreFence();
        driveLoadTask.callback = callback;
        driveLoadTask.start();
    }
}
