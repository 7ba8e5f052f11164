/*
 * Holds references to a control panel's widgets: thirteen buttons, six check boxes, three text
 * views and three plain views, as public fields with no behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public final class ControlPanelViews {
  public Button button1;
  public Button button2;
  public Button button3;
  public Button button4;
  public Button button5;
  public Button button6;
  public Button button7;
  public Button button8;
  public CheckBox checkBox1;
  public CheckBox checkBox2;
  public CheckBox checkBox3;
  public CheckBox checkBox4;
  public CheckBox checkBox5;
  public CheckBox checkBox6;
  public Button button9;
  public Button button10;
  public Button button11;
  public Button button12;
  public Button button13;
  public TextView text1;
  public TextView text2;
  public TextView text3;
  /**
   * Nothing here assigns these fields, so each stays null until outside code binds it.
   */
  public View view1;
  public View view2;
  public View view3;
}
