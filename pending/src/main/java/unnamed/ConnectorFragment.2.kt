package unnamed

// The rest of ConnectorFragment: onStartChecked's branch for PendingAction.BACKGROUND (ordinal 4),
// the quiet reconnect after the app comes back from the background. Nothing sets that action
// here (no file puts the "background app" argument that selects it), and the classes the branch
// needs (PortForwardManager, JobController's registry and currentKey, the connection
// dependencies' createReconnectTask) are in no file. It joins onStartChecked's when block when
// they are.
// Also onViewCreated's observer of the view model's pairingGuideVisible: nothing sets that value
// but to its first false, and the observer (a Boolean Observer that holds the fragment, under the
// name ConnectionListener2, which here is another class) is in no file.
class ConnectorFragment : BaseDeviceFragment() {
    override fun onViewCreated(view: View, bundle: Bundle?) {
                viewModel.pairingGuideVisible.observe(viewLifecycleOwner, ConnectionListener2().apply { fragment = this@ConnectorFragment })
    }

    override fun onStartChecked(visible: Boolean) {
        val viewModel = viewModel
        val sender = viewModel.manager
            when (viewModel.pendingAction.ordinal) {
                4 -> {
                    val jobController = JobController.getInstance()
                    // Port forwarding is forced before reconnecting only when the registry entry
                    // for the current key is active.
                    if (jobController.registry.find(jobController.currentKey).isActive()) {
                        val portForward = PortForwardManager(sender.activity, sender.owner)
                        portForward.pendingCallback = null
                        portForward.force = true
                        portForward.execute()
                    }
                    val reconnectTask = sender.createReconnectTask()
                    // The reconnect runs as a quiet retry that skips its dialog. Its result comes
                    // back to viewModel through ConnectorResultCallback.
                    reconnectTask.isRetry = true
                    reconnectTask.isQuiet = true
                    reconnectTask.skipDialog = true
                    reconnectTask.callback = ConnectorResultCallback(1).apply { target = viewModel }
                    reconnectTask.execute()
                }
            }
    }
}
