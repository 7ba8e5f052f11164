package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

/**
 * The clip player's view listener while MonitorPlayBackPresenter shows it (the controller's
 * positionTracker): the playing frame moves the position bar, the controller's enabled state
 * enables the five transport buttons, lost data puts PACKET_LOST among the presenter's issues
 * until playback runs again, and a stop rewinds the bar. callback is the player screen's callback
 * that the presenter was built with.
 */
public final class PlayBackPositionListener implements AudioMeterListener {
    public MonitorPlayBackPresenter owner;
    public ViewCallbackAdapter callback;

    @Override
    public final void setEnabled(boolean enabled) {
        AgreementManager buttons = this.owner.buttons;
        for (Object binding : new Object[]{buttons.config, buttons.agreementId, buttons.session, buttons.executor, buttons.requestQueue}) {
            ((MonitorVericPlayBackButtonParts) ((MonitorControlPartsBinding) binding).primary).setEnabled(enabled);
        }
    }

    @Override
    public final void onPeakChanged(int frame) {
        this.owner.clipInfoView.setCurrentPosition(frame);
    }

    @Override
    public final void onUnstable(int reason) {
        MonitorPlayBackPresenter presenter = this.owner;
        presenter.handler.post(() -> {
            presenter.getState.add(PlaybackIssue.PACKET_LOST);
            MonitorPlayBackPresenter.updateIssueOverlay(presenter);
        });
    }

    @Override
    public final void update(boolean playing, boolean buffering) {
        MonitorPlayBackPresenter presenter = this.owner;
        if (playing) {
            presenter.handler.post(() -> {
                if (presenter.getState.remove(PlaybackIssue.PACKET_LOST)) {
                    MonitorPlayBackPresenter.updateIssueOverlay(presenter);
                }
            });
        }
    }

    @Override
    public final void stop() {
        this.owner.clipInfoView.setCurrentPosition(0);
    }
}
