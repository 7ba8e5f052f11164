package unnamed;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.LicenseInformationLayout;

/**
 * Carries a delay and a callback for subclasses, which supply run().
 *
 * One Runnable that branches on kind. target and data are cast to the types that kind expects, so
 * a task built with the wrong pair fails with ClassCastException only when it runs.
 */
public class DelayedTask implements Runnable {
	public final int kind;
	public Object target;
	public Object data;

	public DelayedTask(final int n) {
		this.kind = n;
	}

	/**
	 * Always builds a kind 25 task, so data is delivered as the payload of this AsyncRequest's
	 * result.
	 */
	public DelayedTask(final AsyncRequest context, final Object data) {
		this.kind = 25;
		this.target = context;
		this.data = data;
	}

	@Override
	public void run() {
		switch (kind) {
			case 4: {
				// The active command is looked up under the runner lock, and only its operation is
				// null-checked.
				synchronized ((BondCommandRunner) ((GattEventDispatcher) target).runner) {
					final BleCommandBase activeCommand = (BleCommandBase) ((BondCommandRunner) ((GattEventDispatcher) target).runner).active.get((OperationTag) data);
					if (activeCommand != null) {
						Assertions.checkNotNull(activeCommand.operation);
					}
				}
				return;
			}
			case 15:
				((LicenseInformationLayout) ((DelayedTask) target).target).licenseText.setText((String) data);
				break;
			case 16: {
				// Reads the raw license text, then posts a kind 15 task to the handler in data to
				// set it. After a read error the text is empty.
				final InputStream openRawResource = ((LicenseInformationLayout) target).getContext().getResources().openRawResource(R.raw.license_info);
				ByteArrayOutputStream out = null;
				String string = "";
				try {
					try {
						out = new ByteArrayOutputStream();
						byte[] buff = new byte[1024];
						int read;
						while ((read = openRawResource.read(buff)) > 0) {
							out.write(buff, 0, read);
						}
						out.flush();
						out.close();
						string = new String(out.toByteArray(), StandardCharsets.UTF_8);
					} catch (IOException ex) {
						LicenseInformationLayout.logger.logWarning(ex.getMessage(), ex);
					}
				} finally {
					IoUtil.closeQuietly(openRawResource);
					IoUtil.closeQuietly(out);
				}
				final Handler handler = (Handler) data;
				final DelayedTask command = new DelayedTask(15);
				command.target = (Object) this;
				command.data = (Object) string;
				handler.post((Runnable) command);
				break;
			}
			case 24: {
				// When the service is available, a region-specific token or availability check
				// runs. Otherwise a subscription is requested, with a separate China path in both
				// branches.
				final SubscriptionManager subscriptionManager = (SubscriptionManager) target;
				final boolean available = ((StatusData) data).available;
				SubscriptionManager.LOG.logInfo("getSubscriptionCore");
				if (available) {
					if (RegionUtils.isChina()) {
						final ActionDispatcher actionDispatcher = new ActionDispatcher(17);
						actionDispatcher.delegate = (Object) subscriptionManager;
						AccessTokenUtil.getAccessToken(actionDispatcher);
					}
					else {
						final TokenRequestDispatcher requestExecutor = subscriptionManager.requestExecutor;
						final ServiceAvailabilityHandler availabilityHandler = new ServiceAvailabilityHandler();
						availabilityHandler.manager = subscriptionManager;
						requestExecutor.checkServiceAvailability(availabilityHandler);
					}
				}
				else if (RegionUtils.isChina()) {
					subscriptionManager.requestSubscriptionForCn();
				}
				else {
					subscriptionManager.requestSubscriptionLicense();
				}
				break;
			}
			case 25: {
				final AsyncRequest asyncRequest = (AsyncRequest) this.target;
				// Delivers data as the request's result, with the code from toResultCode(3).
				asyncRequest.onResult(asyncRequest.request, AsyncRequest.toResultCode(3), this.data);
				break;
			}
			default:
				// The other kinds (menu close, list diffs, content and session notices, Bluetooth
				// commands, focus frames, log upload, the soft input retry, the client request and the
				// TaskNotifier branch) wait in DelayedTask.2.java (pending).
				break;
		}
	}
}