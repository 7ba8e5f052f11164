/*
 * Binder stub registered under the in-app review service callback descriptor. It holds the request
 * listener, a logger tagged "OnRequestInstallCallback" and the review task source given at
 * construction.
 */
package unnamed;

public final class InAppReviewCallbackStub extends AbstractNode {
    public final RequestListener requestListener;
    public final ClipIdentity logger;
    public final ReviewTaskSource installListener;

    public InAppReviewCallbackStub(RequestListener requestListener,
            ReviewTaskSource taskCompletionSource) {
        super();
        ClipIdentity clipIdentity = new ClipIdentity("OnRequestInstallCallback");
        this.requestListener = requestListener;
        attachInterface(this,
                "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = clipIdentity;
        this.installListener = taskCompletionSource;
    }
}
