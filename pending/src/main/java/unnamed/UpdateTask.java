/*
 * Performs a posted view update for a MonitorViewHolder. Type 0 shows argument as the title and
 * the session listener's first and last values as the status; any other type renames the session
 * and refreshes. target and argument must be set before run.
 */
package unnamed;

import android.widget.TextView;

public final class UpdateTask implements Runnable {
	public MonitorViewHolder target;
	public String argument;
	public final int type;

	public UpdateTask(int type) {
		this.type = type;
	}

	@Override
	public final void run() {
		MonitorViewHolder target = this.target;
		switch (type) {
			case 0: {
				String text = this.argument;
				target.titleView.setText(text);
				TextView statusText = target.statusView;
				CheckableSession session = (CheckableSession) target.session;
				// Example: a first value of 3 and a last value of 10 show as "3 / 10".
				statusText.setText(session.listener.getFirstValue() + " / " + session.listener.getLastValue());
			}
			break;
			default: {
				String text = this.argument;
				target.session.setName(text);
				target.refresher.refresh();
			}
		}
	}
}
