/*
 * A landscape playback button panel. Once it is inflated it looks up its required child views in a
 * fixed order and stores seven frame/image pairs in two lists that share the same 0–6 order. Each
 * frame gets a ButtonClickListener carrying its index, and the back-to-home view gets index 7. If
 * a required view is absent, lookup stops at the first missing one and ErrorHandler.fail reports
 * its resource name, so no field is assigned. setEnabled and the storage-warning setters read
 * those fields, so they depend on onFinishInflate having completed the success path first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;

import unnamed.ButtonClickListener;
import unnamed.ConsumeTouchListener;
import unnamed.ErrorHandler;
import unnamed.MediaUtils;
import unnamed.MonitorPartsBinding;

public class MonitorPlayBackLandscapeLayout extends MonitorPlayBackLayout {

	public static final int DEFAULT_VALUE = 0;

	public MonitorBackToHomeView backToHomeView;
	public StrokedTextView storageWarningText;
	/**
	 * Clickable frames in index order, so frameViews.get(i) is the view that received
	 * ButtonClickListener index i.
	 */
	public List<View> frameViews;
	/**
	 * Images in the same 0–6 order as frameViews, so lightViews.get(i) is the image paired with
	 * frameViews.get(i).
	 */
	public List<View> lightViews;

	public MonitorPlayBackLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MonitorPlayBackLandscapeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonitorPlayBackLandscapeLayout(Context context) {
		super(context);
	}

	/**
	 * Every field of this class is assigned only on the innermost success path below.
	 */
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Resolve the child views; the first missing required one is reported below
		int missingId = 2131297785;
		View backToHomeRoot = MediaUtils.findChildViewById(this, 2131297785);
		if (backToHomeRoot != null) {
			// The binding is made as soon as its root is found, but its view is stored only after
			// every later lookup succeeds.
			MonitorPartsBinding backToHomeBinding = MonitorPartsBinding.bindBackToHome(backToHomeRoot);
			// missingId is reassigned just before each lookup, so a null result falls through to
			// the fail call with exactly that ID.
			missingId = 2131297788;
			View buttonLayout = (LinearLayout) MediaUtils.findChildViewById(this, 2131297788);
			if (buttonLayout != null) {
				missingId = 2131297789;
				// Lookups run in resource-ID order, not frame-index order: frame 5 is checked
				// before frame 1, and frame 0 comes sixth.
				View frameView5 = (FrameLayout) MediaUtils.findChildViewById(this, 2131297789);
				if (frameView5 != null) {
					missingId = 2131297790;
					AlphaImageViewLight imageView5 = (AlphaImageViewLight) MediaUtils.findChildViewById(this, 2131297790);
					if (imageView5 != null) {
						missingId = 2131297793;
						View frameView1 = (FrameLayout) MediaUtils.findChildViewById(this, 2131297793);
						if (frameView1 != null) {
							missingId = 2131297794;
							AlphaImageViewLight imageView1 = (AlphaImageViewLight) MediaUtils.findChildViewById(this, 2131297794);
							if (imageView1 != null) {
								missingId = 2131297797;
								View frameView3 = (FrameLayout) MediaUtils.findChildViewById(this, 2131297797);
								if (frameView3 != null) {
									missingId = 2131297798;
									AlphaImageViewLight imageView3 = (AlphaImageViewLight) MediaUtils.findChildViewById(this, 2131297798);
									if (imageView3 != null) {
										missingId = 2131297801;
										View frameView6 = (FrameLayout) MediaUtils.findChildViewById(this, 2131297801);
										if (frameView6 != null) {
											missingId = 2131297802;
											AlphaImageViewLight imageView6 = (AlphaImageViewLight) MediaUtils.findChildViewById(this, 2131297802);
											if (imageView6 != null) {
												missingId = 2131297805;
												View frameView0 = (FrameLayout) MediaUtils.findChildViewById(this, 2131297805);
												if (frameView0 != null) {
													missingId = 2131297806;
													AlphaImageViewLight imageView0 = (AlphaImageViewLight) MediaUtils.findChildViewById(this, 2131297806);
													if (imageView0 != null) {
														missingId = 2131297809;
														View frameView2 = (FrameLayout) MediaUtils.findChildViewById(this, 2131297809);
														if (frameView2 != null) {
															missingId = 2131297810;
															AlphaImageViewLight imageView2 = (AlphaImageViewLight) MediaUtils.findChildViewById(this, 2131297810);
															if (imageView2 != null) {
																missingId = 2131297813;
																View frameView4 = (FrameLayout) MediaUtils.findChildViewById(this, 2131297813);
																if (frameView4 != null) {
																	missingId = 2131297814;
																	AlphaImageViewLight imageView4 = (AlphaImageViewLight) MediaUtils.findChildViewById(this, 2131297814);
																	if (imageView4 != null) {
																		missingId = 2131297817;
																		StrokedTextView warningText = (StrokedTextView) MediaUtils.findChildViewById(this, 2131297817);
																		if (warningText != null) {
																			missingId = 2131297818;
																			// The Guideline is only required to exist; it is not
																			// kept in a field.
																			if ((Guideline) MediaUtils.findChildViewById(this, 2131297818) != null) {
																				backToHomeView = (MonitorBackToHomeView) backToHomeBinding.first;
																				storageWarningText = warningText;
																				// Array order sets the list index, so frame 0 sits
																				// at position 0 even though it was found later than
																				// frames 5, 1, 3 and 6.
																				frameViews = Arrays.asList(new View[]{frameView0, frameView1,
																						frameView2, frameView3, frameView4, frameView5, frameView6});
																				lightViews = Arrays.asList(new View[]{imageView0, imageView1,
																						imageView2, imageView3, imageView4, imageView5, imageView6});
																				// The index tells the shared listener type which
																				// button fired, and owner points it back at this
																				// layout. Both are set before the view can be
																				// clicked.
																				ButtonClickListener listener0 = new ButtonClickListener(0);
																				listener0.owner = this;
																				frameView0.setOnClickListener(listener0);
																				ButtonClickListener listener1 = new ButtonClickListener(1);
																				listener1.owner = this;
																				frameView1.setOnClickListener(listener1);
																				ButtonClickListener listener2 = new ButtonClickListener(2);
																				listener2.owner = this;
																				frameView2.setOnClickListener(listener2);
																				ButtonClickListener listener3 = new ButtonClickListener(3);
																				listener3.owner = this;
																				frameView3.setOnClickListener(listener3);
																				ButtonClickListener listener4 = new ButtonClickListener(4);
																				listener4.owner = this;
																				frameView4.setOnClickListener(listener4);
																				ButtonClickListener listener5 = new ButtonClickListener(5);
																				listener5.owner = this;
																				frameView5.setOnClickListener(listener5);
																				ButtonClickListener listener6 = new ButtonClickListener(6);
																				listener6.owner = this;
																				frameView6.setOnClickListener(listener6);
																				View backToHome = backToHomeView;
																				// Back-to-home uses index 7, one past the last frame
																				// index, so it never collides with a frame button.
																				ButtonClickListener listener7 = new ButtonClickListener(7);
																				listener7.owner = this;
																				backToHome.setOnClickListener(listener7);
																				buttonLayout.setOnTouchListener(new ConsumeTouchListener(5));
																				// Returning here is the only way to skip the failure
																				// report.
																				return;
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached whenever any lookup above returned null, naming the view by its resource name.
		ErrorHandler.fail("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
	}

	/**
	 * super.setEnabled is not called, so the change applies only to the fourteen listed views and
	 * back-to-home. frameViews is null until onFinishInflate succeeds.
	 */
	@Override
	public void setEnabled(boolean enable){

		for (View imageView:frameViews) {
			imageView.setEnabled(enable);
		}

		for (View imageView:lightViews) {
			imageView.setEnabled(enable);
		}

		backToHomeView.setEnabled(enable);
	}

	@Override
	public void setStorageWarningText(String text) {
		storageWarningText.setText(text);
	}

	@Override
	public void setStorageWarningTextVisibility(boolean visible) {
		// GONE removes the text from layout entirely, so neighbouring views take its space while
		// it is hidden.
		storageWarningText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
