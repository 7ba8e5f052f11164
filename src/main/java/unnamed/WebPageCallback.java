package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: what the about page's terms of use page (WebPageHolder in target) does when the page is
 * agreed: the terms were agreed at the first start, so the page only closes (the flipper steps
 * back).
 */
public final class WebPageCallback implements Function0<Object> {
    public final int kind;
    public Object target;

    public WebPageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        WebPageHolder page = (WebPageHolder) this.target;
        ((PageFlipper) page.listener.target).goBack();
        return Unit.INSTANCE;
    }
}
