/*
 * Shows the paired Bluetooth devices as a list with a check per row, and lets the user check or
 * uncheck all rows through a context menu. onViewCreated builds a ProviderHolder whose viewModelA
 * holds the List<CheckedItem>. It feeds viewModelB from viewModelA as a MediatorLiveData source,
 * then attaches adapter, overlay and fragment observers to these LiveData objects for as long as
 * the view lives. shouldHandleKey tells whether a menu key applies to the current list. onMessage
 * applies the key by replacing the whole list, and the observers pick up the new list.
 */
package unnamed

import android.os.Bundle
import android.view.View
import jp.co.draratro.playmemoriesmobile.proremote.R

class FileListFragment : BaseDeviceFragment() {
    lateinit var viewModel: ProviderHolder
    lateinit var contentUiController: LayoutOverlay
    /**
     * With 3 items of which 2 are checked, both keys return true. With all 3 checked, only
     * DESELECT_ALL returns true. An empty list gives false for both.
     */
    override fun shouldHandleKey(key: String): Boolean {
        return when (key) {
            SELECT_ALL -> {
                val items = viewModel.viewModelA.getValue() as List<CheckedItem>
                items.isNotEmpty()
                        && items.filter { it.checked }.size < items.size
            }

            DESELECT_ALL -> {
                (viewModel.viewModelA.getValue() as List<CheckedItem>).any { it.checked }
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The holder is built here rather than at construction. The lateinit viewModel used by
        // shouldHandleKey and onMessage is only valid after onViewCreated has run.
        val viewModel = ProviderHolder(getSessionInfo(), requireContext())
        // The list starts out empty rather than null, so the List casts in shouldHandleKey and
        // onMessage hold from the start.
        val items = androidx.lifecycle.MutableLiveData<Any>(emptyList<CheckedItem>())
        viewModel.viewModelA = items
        viewModel.viewModelB = androidx.lifecycle.MediatorLiveData<Any>()
        viewModel.viewModelC = androidx.lifecycle.MutableLiveData<Any>()
        // Every paired device starts out unchecked.
        items.setValue(BlePairingDeviceStore.getPairedDeviceList().map { CheckedItem(it as PairedDeviceEntry, false) })

        val itemsChanged = ListNotifier(3)
        itemsChanged.target = viewModel
        val itemsSource = ListObserver(0)
        itemsSource.callback = itemsChanged
        // Each change of viewModelA is passed on into viewModelB through ListObserver(0) and
        // ListNotifier(3), which holds the view model.
        viewModel.viewModelB.addSource(viewModel.viewModelA, itemsSource)
        this.viewModel = viewModel
        addCallback(this.viewModel)

        val activity = requireActivity()
        val contentFrame = this.contentFrame
        val lifecycleOwner = viewLifecycleOwner
        val contentUiController = LayoutOverlay(activity, contentFrame, R.layout.layout_paired_device_content, this)
        val binding = DataBindingRegistry.MAPPER.getDataBinder(
            contentUiController.rootLayout.findViewById<View>(2131298000), R.layout.layout_paired_device_content
        ) as DynamicMenuLayoutBinding
        contentUiController.controller = binding
        binding.setLifecycleOwner(lifecycleOwner)
        val deleteAction = ViewClickListener(26)
        deleteAction.target = this.viewModel
        binding.dynamicMenu
            .addButton(
                "delete",
                R.drawable.menu,
                deleteAction
            )

        val listAdapter = OptionAdapter(ItemDiffCallback.INSTANCE, 0)
        listAdapter.lifecycleOwner = lifecycleOwner
        listAdapter.viewModel = this.viewModel
        // Change animations are turned off on the next line, so a row whose check flips is redrawn
        // without an animation; the !! throws if the RecyclerView has no item animator.
        binding.recyclerView.adapter = listAdapter
        (binding.recyclerView.itemAnimator!! as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false

        // A plain View is added to the binding root and kept as the overlay's hintText.
        contentUiController.hintText = View(activity).also {
            binding.rootLayout.addView(it)
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and attached again if onViewCreated runs again.
        this.viewModel.viewModelA.observe(lifecycleOwner, ListObserver(4).also {
            val visibilityUpdater = VisibilityUpdater()
            visibilityUpdater.presenter = listAdapter
            visibilityUpdater.binding = contentUiController
            it.callback = visibilityUpdater
        })
        this.viewModel.viewModelB.observe(lifecycleOwner, ListObserver(4).also {
            val listNotifier = ListNotifier(2)
            listNotifier.target = contentUiController
            it.callback = listNotifier
        })

        // The field is set only once the overlay is fully wired, and the insets listener below
        // reads it back.
        this.contentUiController = contentUiController

        // The header's menu button uses the CONTEXT_MENU key, which onAction turns into
        // onUserBack.
        devicePanel.setMode(ConnectorPanelMode.BACK)
        val header = devicePanel
        header.listener = this
        header.addMenuButton(
            R.drawable.device_panel, true, CONTEXT_MENU
        )
        devicePanel.setTitle(
            getString(2131689699)
        )

        val panel = contextMenuState
        panel.listener = this
        panel.addItem(
            SELECT_ALL,
            getString(R.string.browser_select_all), 2
        )
        contextMenuState.addItem(
            DESELECT_ALL,
            getString(R.string.browser_deselect_all), 2
        )

        val itemsOwner = viewLifecycleOwner
        this.viewModel.viewModelA.observe(itemsOwner, ListObserver(3).also {
            val result =
                ListNotifier(0)
            result.target = this
            it.callback = result
        })
        val eventsOwner = viewLifecycleOwner
        this.viewModel.viewModelC.observe(eventsOwner, ListObserver(3).also {
            val result =
                ListNotifier(1)
            result.target = this
            it.callback = result
        })

        val controller = this.contentUiController
        val rootLayout = controller.controller.rootLayout
        // Window insets on the content root are handed to the overlay through
        // DispatchingCallback(2).
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootLayout,
            DispatchingCallback(2).also { it.target = controller })
    }

    override fun onMessage(key: String) {
        when (key) {
            SELECT_ALL -> {
                val items = viewModel.viewModelA
                items.setValue(
                    (items.getValue() as List<CheckedItem>).map {
                        // Items that are already checked stay the same instances and only
                        // unchecked ones are copied, so [checked, unchecked] yields one new item.
                        // setValue then notifies every observer of viewModelA.
                        if (it.checked) it else CheckedItem.withChecked(it, true)
                    }
                )
            }

            DESELECT_ALL -> {
                val items = viewModel.viewModelA
                items.setValue(
                    (items.getValue() as List<CheckedItem>).map {
                        // Works like select-all in reverse: only checked items are copied as
                        // unchecked.
                        if (it.checked) CheckedItem.withChecked(it, false) else it
                    }
                )
            }
        }
    }

    override fun dismissContextMenu(): Boolean {
        // Closing the context menu switches to the connector screen with an empty Bundle and
        // reports false to the caller.
        showScreen(ContentsType.CONNECTOR, Bundle())
        return false
    }

    override fun onAction(action: String) {
        if (action.equals(CONTEXT_MENU)) {
            onUserBack()
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
        const val SELECT_ALL: String = "filelist select all"
        const val DESELECT_ALL: String = "filelist deselect all"
        private const val CONTEXT_MENU: String = "context menu"
    }
}
