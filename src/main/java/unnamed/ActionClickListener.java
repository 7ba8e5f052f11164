/*
 * Values 0 and 3 inflate and show the EULA or license page on the panel's flipper, 1 starts a
 * one-time terms-of-use lookup, and 2, 4 and any other value open a web address through
 * UriLauncher.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ExecutorService;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.LicenseInformationLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;

// Click listener for the ViewFlipperPanel items; the action is chosen by "data".
public final class ActionClickListener implements View.OnClickListener {

  public ViewFlipperPanel host;
  public final int data;

  public ActionClickListener(int data) {
    this.data = data;
  }

  @Override
  public final void onClick(View view) {
    switch (data) {
      case 0: {
        // Show the EULA page.
        ViewFlipperPanel panel = host;
        ListenerAdapter dispatcher = panel.adapter;
        // A page is inflated and shown only while the flipper holds two or fewer children; at a
        // higher count the tap does nothing.
        if (panel.viewFlipper.getChildCount() <= 2) {
          View page = dispatcher.inflateView(R.layout.layout_eula_view_binder);
          ViewGroup parent = (ViewGroup) page;
          EulaScreen screen = new EulaScreen();
          screen.title = parent.getContext().getString(R.string.title_0171);
          screen.layout = (EulaLayout) parent.findViewById(2131296740);
          screen.layout.loadRegion(RegionUtils.getRegionOverride());
          // The fence orders the screen's field writes before showPage receives it.
          VarHandle.storeStoreFence();
          dispatcher.showPage(page, screen);
        }
        return;
      }
      case 1: {
        ViewFlipperPanel panel = host;
        if (panel.viewFlipper.getChildCount() <= 2) {
          String region = RegionUtils.getRegionOverride();
          // An override that is null or empty falls back to RegionUtils' default country.
          if (region == null || region.isEmpty()) {
            region = RegionUtils.getDefaultCountry();
          }
          // A detector left in panel.animator means a lookup was already created, so later taps
          // start no second one.
          if (panel.animator == null) {
            PatternDetector detector = new PatternDetector(panel.context, region, true);
            panel.animator = detector;
            CallbackRouter router = new CallbackRouter(3);
            router.target = this;
            VarHandle.storeStoreFence();
            // The listener is attached before the lookup starts, so it is already in place when the detector
            // runs.
            detector.job = router;
            detector.resolveTermsOfUseUrl();
          }
        }
        return;
      }
      case 2: {
        Context context = host.context;
        // The address comes from a string resource and is parsed at tap time.
        UriLauncher.openUri(context, Uri.parse(context.getString(R.string.parse_0399)));
        return;
      }
      case 3: {
        // Show the license information page and load its text in the background.
        ViewFlipperPanel panel = host;
        ListenerAdapter dispatcher = panel.adapter;
        if (panel.viewFlipper.getChildCount() <= 2) {
          View page = dispatcher.inflateView(2131492976);
          ViewGroup parent = (ViewGroup) page;
          LicenseInformationScreen screen = new LicenseInformationScreen();
          screen.title = parent.getContext().getString(R.string.title_0248);
          LicenseInformationLayout layout =
              (LicenseInformationLayout) parent.findViewById(2131297251);
          screen.licenseLayout = layout;
          layout.licenseText = (TextView) layout.findViewById(2131297252);
          layout.licenseText.setOnLongClickListener(new ConsumingLongClickListener(1));
          // The loader gets the layout and a Handler bound to the main looper and runs on the
          // shared LicenseInformationLayout executor, so the page is shown without waiting for the
          // text.
          Handler handler = new Handler(Looper.getMainLooper());
          ExecutorService executor = LicenseInformationLayout.executor;
          DelayedTask loader = new DelayedTask(16);
          loader.target = layout;
          loader.data = handler;
          VarHandle.storeStoreFence();
          executor.submit(loader);
          VarHandle.storeStoreFence();
          dispatcher.showPage(page, screen);
        }
        return;
      }
      case 4: {
        Context context = host.context;
        UriLauncher.openUri(context, Uri.parse(context.getString(R.string.parse)));
        return;
      }
      default: {
        // Any data value other than 0 to 4 opens this fixed address.
        Uri uri = Uri.parse("https://beian.miit.gov.cn/");
        UriLauncher.openUri(host.context, uri);
        return;
      }
    }
  }
}
