/*
 * Builds an ellipse outline as a Path from two animated values, keeps it until a value changes,
 * and passes it through trim contents before handing it out. onValueChanged clears the cache flag
 * and asks the drawable to redraw, so the next getPath rebuilds. setContents registers this object
 * on earlier trim contents so their changes also reach onValueChanged.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 形状数据内容类
 */
public final class ShapeContent2 implements Content, ChangeListener, KeyPathElement {
  public Path path;
  public String name;
  public Controller drawable;
  public KeyframeInterpolator position;
  public KeyframeAnimation scale;
  public PathNodeFactory shape;
  public PositionKeyframes2 trimPaths;
  /**
   * True means path already holds the finished outline and getPath returns it unchanged; false
   * means the next getPath rebuilds it.
   */
  public boolean pathDirty;

  @Override
  public final void onValueChanged() {
    // Clearing the flag before invalidateSelf makes the redraw that follows rebuild the path from
    // the new values.
    this.pathDirty = false;
    this.drawable.invalidateSelf();
  }

  @Override
  public final void setContents(List contentsBefore, List contentsAfter) {
    // The list must be an ArrayList because of this cast. Only CompositeListener entries whose
    // count is 1 join trimPaths and get this object as a listener; contentsAfter plays no part.
    ArrayList before = (ArrayList) contentsBefore;
    for (int i = 0; i < before.size(); i++) {
      InvalidateListener content = (InvalidateListener) before.get(i);
      if (content instanceof CompositeListener) {
        CompositeListener compositeContent = (CompositeListener) content;
        if (compositeContent.count == 1) {
          this.trimPaths.contents.add(compositeContent);
          compositeContent.addListener(this);
        }
      }
    }
  }

  @Override
  public final Path getPath() {
    PathNodeFactory shape = this.shape;
    boolean shouldUsePath = this.pathDirty;
    Path fullPath = this.path;
    if (shouldUsePath) {
      return fullPath;
    }
    fullPath.reset();
    // A hidden shape caches an empty path, so nothing is drawn until a value change clears the
    // flag.
    if (shape.hidden) {
      this.pathDirty = true;
      return fullPath;
    }
    PointF ellipsePoint = (PointF) this.position.getValue();
    // The value in position holds full width and height, halved into radii. Example: 100 by 60
    // gives radii 50 and 30, and control offsets of about 27.6 and 16.6.
    float ellipseRadiusX = ellipsePoint.x / 2.0f;
    float ellipseRadiusY = ellipsePoint.y / 2.0f;
    // control point distance for approximating a quarter ellipse with a cubic curve
    float bezierCurveX = ellipseRadiusX * 0.55228f;
    float bezierCurveY = ellipseRadiusY * 0.55228f;
    fullPath.reset();
    // Both branches start at the top point and trace four quarter arcs; when closed is set they
    // run through the left side first, otherwise the right, which reverses the path's direction.
    if (shape.closed) {
      fullPath.moveTo(0.0f, -ellipseRadiusY);
      fullPath.cubicTo(0.0f - bezierCurveX, -ellipseRadiusY, -ellipseRadiusX, 0.0f - bezierCurveY, -ellipseRadiusX, 0.0f);
      fullPath.cubicTo(-ellipseRadiusX, bezierCurveY + 0.0f, 0.0f - bezierCurveX, ellipseRadiusY, 0.0f, ellipseRadiusY);
      fullPath.cubicTo(bezierCurveX + 0.0f, ellipseRadiusY, ellipseRadiusX, bezierCurveY + 0.0f, ellipseRadiusX, 0.0f);
      fullPath.cubicTo(ellipseRadiusX, 0.0f - bezierCurveY, bezierCurveX + 0.0f, -ellipseRadiusY, 0.0f, -ellipseRadiusY);
    } else {
      fullPath.moveTo(0.0f, -ellipseRadiusY);
      fullPath.cubicTo(bezierCurveX + 0.0f, -ellipseRadiusY, ellipseRadiusX, 0.0f - bezierCurveY, ellipseRadiusX, 0.0f);
      fullPath.cubicTo(ellipseRadiusX, bezierCurveY + 0.0f, bezierCurveX + 0.0f, ellipseRadiusY, 0.0f, ellipseRadiusY);
      fullPath.cubicTo(0.0f - bezierCurveX, ellipseRadiusY, -ellipseRadiusX, bezierCurveY + 0.0f, -ellipseRadiusX, 0.0f);
      fullPath.cubicTo(-ellipseRadiusX, 0.0f - bezierCurveY, 0.0f - bezierCurveX, -ellipseRadiusY, 0.0f, -ellipseRadiusY);
    }
    PointF ellipsePoint2 = (PointF) this.scale.getValue();
    // The ellipse is built around the origin and then moved so its centre sits at the point taken
    // from scale.
    fullPath.offset(ellipsePoint2.x, ellipsePoint2.y);
    fullPath.close();
    // Trim contents cut the finished path in place before it is cached.
    this.trimPaths.apply(fullPath);
    this.pathDirty = true;
    return fullPath;
  }

  @Override
  public final void addValueCallback(AdvancedFocusItem mVCallback, Object mVCallback2) {
    // SIZE feeds position, read as width and height in getPath, and POSITION feeds scale, the
    // offset; any other key is ignored.
    if (mVCallback2 == Property.SIZE) {
      this.position.setValueCallback(mVCallback);
      return;
    }
    if (mVCallback2 == Property.POSITION) {
      final KeyframeAnimation animation = this.scale;
      animation.setValueCallback(mVCallback);
    }
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final void resolveKeyPath(
      PathKey pX0KeyResolver,
      int nDepth,
      ArrayList keyPathList,
      PathKey rB0ResolvedKeyPath) {
    // Matching against the key path is left to PathUtils, with this object as the element it may
    // add.
    PathUtils.collectMatching(pX0KeyResolver, nDepth, keyPathList, rB0ResolvedKeyPath, this);
  }
}
