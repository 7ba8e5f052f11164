/*
 * A labeled camera-control button made of a function-name text and a container that holds the
 * button text. After inflation the container gets a click listener that targets this view, and the
 * tag is set to OTHER. getTag returns that ControlItem field and not the object stored through
 * View.setTag(Object), and the setTag(ControlItem) overload writes the same field. When the button
 * is disabled, both texts are dimmed and the container no longer takes clicks.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ClickCallback;
import unnamed.ControlItem;
import unnamed.MonitorConstants;
import unnamed.ResourceHolder;
import unnamed.ViewClickListener;

public class MonitorCameraControlItemButton extends ConstraintLayout
{
	public static final int DEFAULT_STATE = 0;

	public StrokedTextView buttonText;
	public LinearLayout container;
	/**
	 * This is the default handler, used until a caller assigns another one: a tap does nothing.
	 */
	public ClickCallback clickHandler = button -> { };
	public StrokedTextView functionNameText;
	/**
	 * This field stays null until onFinishInflate sets it to OTHER.
	 */
	public ControlItem tagType;

	public MonitorCameraControlItemButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonitorCameraControlItemButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MonitorCameraControlItemButton(Context context) {
		super(context);
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();
		// bindCameraControlItem holds the container second and the two texts third and fourth.
		ResourceHolder resourceHolder = ResourceHolder.bindCameraControlItem(this);
		functionNameText = (StrokedTextView) resourceHolder.fourth;
		container = (LinearLayout) resourceHolder.second;
		buttonText = (StrokedTextView) resourceHolder.third;
		// The listener is attached to the container and not to this view, so taps are delivered
		// through the container.
		ViewClickListener clickListener = new ViewClickListener(16);
		clickListener.target = this;
		// publish the target before the listener is handed out
		VarHandle.storeStoreFence();
		container.setOnClickListener(clickListener);
		// Every inflated button starts as OTHER until a caller assigns a specific item with
		// setTag.
		tagType = ControlItem.OTHER;
	}

	@Override
	public ControlItem getTag()
	{
		return tagType;
	}

	public void setButtonText(String str)
	{
		buttonText.setText(str);
	}

	@Override
	public void setEnabled(boolean z)
	{
		super.setEnabled(z);
		functionNameText.setEnabled(z);
		// The function-name text is both disabled and dimmed. The button text below only has its
		// alpha changed.
		functionNameText.setAlpha(z ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
		container.setEnabled(z);
		buttonText.setAlpha(z ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
	}

	public void setFunctionName(String str)
	{
		functionNameText.setText(str);
	}

	public void setTag(ControlItem controlItem)
	{
		tagType = controlItem;
	}
}
