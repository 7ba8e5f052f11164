/*
 * Runs a deferred connect when d() is called: it updates the view model's connector controller,
 * starts a link task, then connects the stored request using the stored session, account and
 * source.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredTask2 implements ec1{
    public ConnectorViewModel engine;
    public CameraDevice2 request;
    public String sessionId;
    public String accountId;
    public String source;
    @Override
    public final Object d() {
        ConnectorViewModel engine = this.engine;
        CameraDevice2 request = this.request;
        String sessionId = this.sessionId;
        String accountId = this.accountId;
        String source = this.source;
        engine.connectorController.update();
        ConnectorViewModel.startLinkTask(engine, null,7);
        // Runs only after the controller update and the link-task start above.
        engine.executeConnectDevice(request, null,null, sessionId, accountId,false,source);
        return Unit.INSTANCE;
    }
}
