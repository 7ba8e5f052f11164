package unnamed;

import java.util.Objects;
import android.widget.FrameLayout;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;

/**
 * Controls three focus bars, each with a primary and secondary label, plus their type selection
 * dialog. Most results depend on whether the device supports Advanced Focus.
 */
public final class AdvancedFocusBarController extends OverlayPopup {

  /**
   * Focusボタン周辺のUI表示
   */
  public ControlPanelViews focusButtons;

  public FocusSettings focusSettings;

  /**
   * 選択ダイアログ
   */
  public SelectItemDialogPresenter selectionDialog;

  /**
   * FocusBarタイプ各種のサポートフラグ
   * */
  public HashMap featureFlags;

  public String focusBarLabel;

  public EventDispatcher2 eventDispatcher;

  /**
   * FocusBar1主表示
   */
  public String bar1Primary;

  /**
   * FocusBar1副表示
   */
  public String bar1Secondary;

  /**
   * FocusBar2主表示
   */
  public String bar2Primary;

  /**
   * FocusBar2副表示
   */
  public String bar2Secondary;

  /**
   * FocusBar3主表示
   */
  public String bar3Primary;

  /**
   * FocusBar3副表示
   */
  public String bar3Secondary;

  /**
   * FocusBar表示設定
   */
  public boolean showBar1;
  public boolean showBar2;
  public boolean showBar3;

  /** Shows the bar panel once its labels, flags and listeners are set (the monitor's call). */
  public final void refresh() {
    show();
  }

  /**
   * Advanced Focus を装備しているかどうか。
   * @return Advanced Focusを装備している場合はtrue。
   */
  public final boolean isAdvancedSupported() {
    return DeviceUtils.isTablet(this.parentLayout.getContext());
  }

  /**
   * Focus表示タイプ
   */
  public boolean showFocus;
  /**
   * Iris表示設定
   */
  public boolean showIris;
  /**
   * ND表示設定
   */
  public boolean showNd;

  /**
   * Maps a display label back to its bar type. Without Advanced Focus only the Iris and Iris
   * Relative labels are recognized; any other label gives Off.
   */
  public final AdvancedFocusBarType parseFocusBarType(String label) {

    if (this.isAdvancedSupported()) {

      return AdvancedFocusBarType.parse(label, this.parentLayout.getContext());
    }

    // Advanced Focus非対応
    if (Objects.equals(label,
        this.getLabel(AdvancedFocusBarType.Iris))) {

      return AdvancedFocusBarType.Iris;

    } else if (Objects.equals(label,
        this.getLabel(AdvancedFocusBarType.Iris_Relative))) {

      return AdvancedFocusBarType.Iris_Relative;

    } else {

      return AdvancedFocusBarType.Off;
    }
  }

  public MonitorBarBackgroundColor backgroundColor;

  /**
   * 選択ダイアログを表示する。
   * @param listener 結果通知用リスナー
   * @param typeLabels ダイアログに表示する文字列リスト
   * @param checkedLabel チェックを入れる項目の文字列
   */
  public final void showSelectionDialog(OnSelectionListener listener,
                                 ArrayList typeLabels,
                                 String checkedLabel) {

    // indexOf gives -1 when checkedLabel is not in the list, and -1 is passed to selectOnly
    // unchanged.
    int checkedItemPosition = typeLabels.indexOf(checkedLabel);
    SelectionDialogCallback cd = new SelectionDialogCallback();
    cd.controller = this;
    cd.items = typeLabels;
    cd.listener= listener;
    // The fence stores the callback's fields before it is handed to the dialog.
    VarHandle.storeStoreFence();

    // 選択ダイアログが開かれている場合は
    // ダイアログをこれ以上表示させない。
    if (this.selectionDialog == null) {

      // This branch runs only while selectionDialog is null. Once it is set, later calls build the
      // callback but show no second dialog.
      SelectItemDialogPresenter dialog = this.host.createContextMenu()
          .createRecyclerPanel(true);
      dialog.setItems(typeLabels);
      dialog.selectOnly(checkedItemPosition);
      dialog.callback = cd;
      DialogListener dialogListener = new DialogListener(27);
      dialogListener.controller = this;
      // The listener's controller is stored before the listener is attached to the dialog.
      VarHandle.storeStoreFence();
      dialog.presenter = dialogListener;
      dialog.maxLines = 1;
      dialog.show();
      this.selectionDialog = dialog;
    }
  }

  @Override
  public final void onDismiss() {

    // Dismisses an open selection dialog; with none open this does nothing.
    OverlayPopup dialog = this.selectionDialog;
    if (dialog != null) {

      dialog.dismiss(false);
    }
  }

  /**
   * FocusContents で管理している FocusBar Button List の取得。
   * @return FocusBar Button List
   */
  public final List getFocusButtons() {
    // Always four buttons, in fixed order 1 to 4.
    return ArrayUtils.asList(this.focusButtons.button1,
        this.focusButtons.button2,
        this.focusButtons.button3,
        this.focusButtons.button4);
  }

  /**
   * Focus Bar Type のタイプから Label(文字列) を取得する。
   * @param type Focus Bar Type
   * @return Focus Bar Label
   */
  public final String getLabel(AdvancedFocusBarType type) {

    if (this.isAdvancedSupported()) {

      return type.getString(this.parentLayout.getContext());
    }

    // Advanced Focus非対応
    switch (type) {
      case Iris:
        // Without Advanced Focus, Iris and Iris Relative take their text from separate string
        // resources, and every other type maps to the Off label.
        return this.parentLayout.getContext().getString(R.string.label);

      case Iris_Relative:
        return this.parentLayout.getContext().getString(R.string.label_02e4);
      default:
        return AdvancedFocusBarType.Off.getString(this.parentLayout.getContext());
    }
  }

  /**
   * Advanced Focus に対応しているかどうかにより、サポート可能なFocusBarTypeのリストを取得する。
   * <br><br>
   * Advanced Focus未対応の場合は、IRIS のフラグが有効なときに IRIS と IRIS Relative のリストを返す。
   * 対応済の場合は、サポートフラグに従ったリストを返す。
   * @return サポート可能な Focus Bar Type List
   */
  public final ArrayList getAvailableTypes() {

    // Labels come in display order: Focus, Iris, Iris Relative, ND, then Off. A missing flag
    // counts as false. With Advanced Focus, Off is always listed. Without it, the list holds Iris
    // and Iris Relative or is empty.
    ArrayList r = new ArrayList<>();
    if (this.isAdvancedSupported()) {

      // Focus
      if ((Boolean) this.featureFlags.getOrDefault(ImagerType.FOCUS_TYPE, Boolean.FALSE)) {

        r.add(this.getLabel(AdvancedFocusBarType.Focus));
      }

      // Iris
      if ((Boolean) this.featureFlags.getOrDefault(ImagerType.IRIS_TYPE, Boolean.FALSE)) {

        r.add(this.getLabel(AdvancedFocusBarType.Iris));
        r.add(this.getLabel(AdvancedFocusBarType.Iris_Relative));
      }

      // ND
      if ((Boolean) this.featureFlags.getOrDefault(ImagerType.ND_TYPE, Boolean.FALSE)) {

        r.add(this.getLabel(AdvancedFocusBarType.Nd));
      }

      // Off
      r.add(this.getLabel(AdvancedFocusBarType.Off));

    } else {
      // Advanced Focus非対応

      if ((Boolean) this.featureFlags.getOrDefault(ImagerType.IRIS_TYPE, Boolean.FALSE)) {
        r.add(this.getLabel(AdvancedFocusBarType.Iris));
        r.add(this.getLabel(AdvancedFocusBarType.Iris_Relative));
      }
    }
    return r;
  }

  /**
   * Bar1 の主表示・副表示ともに Off かどうかを取得する。
   * @return ・Advanced Focus 対応済の場合<br>
   *  ＞　主表示・副表示ともに Off ⇒ true<br>
   *  ＞　上記以外 ⇒ false<br>
   *  ・Advanced Focus 未対応の場合<br>
   *  ＞　常に false<br>
   */
  public final boolean isBar1Off() {

    if (this.isAdvancedSupported()) {

      return (this.parseFocusBarType(this.bar1Primary)
          == AdvancedFocusBarType.Off
          && this.parseFocusBarType(this.bar1Secondary)
          == AdvancedFocusBarType.Off);
    }

    // Advanced Focus非対応
    return false;
  }

  /**
   * Bar1 の主表示・副表示の Matching 判定
   * @return ・Advanced Focus 対応済の場合 ⇒ Bar 内容が排他⇒ false / Bar 内容が一致⇒ true<br>
   *  ・Advanced Focus 未対応の場合 ⇒ 常に false
   */
  public final boolean isBar1Matching() {

    // Both labels parsing to the same type counts as a match, including both Off.
    return this.isAdvancedSupported()
        && (this.parseFocusBarType(this.bar1Primary)
        == this.parseFocusBarType(this.bar1Secondary));
  }

  /**
   * Bar2 の主表示・副表示ともに Off かどうかを取得する。
   * @return ・Advanced Focus 対応済の場合 ⇒ 主表示・副表示ともに Off で true / それ以外は false<br>
   *  ・Advanced Focus 未対応の場合 ⇒ 副表示が Off の場合のみ true / それ以外は false
   */
  public final boolean isBar2Off() {

    // Without Advanced Focus only the secondary label decides here, whereas bars 1 and 3 then
    // always report false.
    if (this.isAdvancedSupported()) {

      return (this.parseFocusBarType(this.bar2Primary)
          == AdvancedFocusBarType.Off
          && this.parseFocusBarType(this.bar2Secondary)
          == AdvancedFocusBarType.Off);

    } else {

      // Advanced Focus非対応
      return (this.parseFocusBarType(this.bar2Secondary)
          == AdvancedFocusBarType.Off);
    }
  }

  /**
   * Bar2 の主表示・副表示の Matching 判定
   * @return ・Advanced Focus 対応済の場合 ⇒ Bar 内容が排他⇒ false / Bar 内容が一致⇒ true<br>
   *  ・Advanced Focus 未対応の場合 ⇒ 常に false
   */
  public final boolean isBar2Matching() {

    return this.isAdvancedSupported()
        && (this.parseFocusBarType(this.bar2Primary)
        == this.parseFocusBarType(this.bar2Secondary));
  }

  /**
   * Bar3 の主表示・副表示 ともに Off かどうかを取得する。
   * @return ・Advanced Focus 対応済の場合<br>
   *  ＞　主表示・副表示ともに Off ⇒ true<br>
   *  ＞　上記以外 ⇒ false<br>
   *  ・Advanced Focus 未対応の場合<br>
   *  ＞　常に false<br>
   */
  public final boolean isBar3Off() {

    if (this.isAdvancedSupported()) {

      return (this.parseFocusBarType(this.bar3Primary)
          == AdvancedFocusBarType.Off
          && this.parseFocusBarType(this.bar3Secondary)
          == AdvancedFocusBarType.Off);
    }
    return false;
  }

  /**
   * Bar3 の主表示・副表示の Matching 判定
   * @return Advanced Focus 対応済の場合：Bar 内容が排他⇒ false / Bar 内容が一致⇒ true<br>
   *   未対応の場合は常に false
   */
  public final boolean isBar3Matching() {

    if (this.isAdvancedSupported()) {
      return (this.parseFocusBarType(this.bar3Primary)
          == this.parseFocusBarType(this.bar3Secondary));
    }
    return false;
  }

  /**
   * All arguments pass straight to OverlayPopup.
   */
  public AdvancedFocusBarController(FrameLayout view, BaseDeviceFragment host, int viewId, int timeoutMillis) {
    super(view, host, viewId, timeoutMillis);
  }
}
