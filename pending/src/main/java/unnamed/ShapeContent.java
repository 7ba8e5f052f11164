/*
 * Supplies a shape's Path from shapeData and caches it between invalidations. getPath rebuilds the
 * path only when needed, applying even-odd filling and trimPaths. invalidate clears the cache and
 * asks drawable to redraw. setContents links trim paths and other listeners to this object so
 * their changes reach it.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements Content, ChangeListener, KeyPathElement
{
    public boolean hidden;
    public TrimPathContent trimPaths;
    public LottieDrawable drawable;
    public ShapeKeyframeAnimation shapeData;
    public String name;
    /**
     * True means path holds the current shape and can be returned as is; invalidate sets it back
     * to false.
     */
    public boolean dirty;
    public Path path;

    @Override
    public Path getPath() {
        final BaseKeyframeAnimation shapeData = this.shapeData;
        final Path mPath = this.path;
        // When shapeData has a value callback, the cache is bypassed and the path is rebuilt on
        // every call.
        if (this.dirty && shapeData.valueCallback == null) {
            return mPath;
        }
        // The same Path object is reused and returned every time, so a caller that keeps it will
        // see it change.
        mPath.reset();
        if (this.hidden) {
            this.dirty = true;
            return mPath;
        }
        final Path path = (Path)shapeData.getValue();
        // A null value leaves an empty path and does not set dirty, so the next call tries again.
        if (path == null) {
            return mPath;
        }
        mPath.set(path);
        mPath.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(mPath);
        this.dirty = true;
        return mPath;
    }
    
    @Override
    public void addValueCallback(final AdvancedFocusItem multiModeHolder, final Object o) {
        if (o == Property.PATH) {
            this.shapeData.setValueCallback(multiModeHolder);
        }
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public void resolveKeyPath(final KeyPath keyPath, final int n, final ArrayList list, final KeyPath keyPath2) {
        PathUtils.collectMatching(keyPath, n, list, keyPath2, this);
    }
    
    @Override
    public void invalidate() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }
    
    @Override
    public void setContents(final List list, final List list2) {
        ArrayList list3 = null;
        // Only the first list is read. A CompositeListener whose count is 1 joins the trim paths.
        // Any other item that is a DrawableCallbackHolder is listened to and collected.
        for (int i = 0; i < list.size(); ++i) {
            final InvalidateListener invalidateListener = (InvalidateListener)list.get(i);
            Label_0131: {
                if (invalidateListener instanceof CompositeListener) {
                    final CompositeListener compositeListener = (CompositeListener)invalidateListener;
                    if (compositeListener.count == 1) {
                        this.trimPaths.trimPathList.add(compositeListener);
                        compositeListener.addListener(this);
                        break Label_0131;
                    }
                }
                if (invalidateListener instanceof DrawableCallbackHolder) {
                    if (list3 == null) {
                        list3 = new ArrayList();
                    }
                    final DrawableCallbackHolder drawableCallbackHolder = (DrawableCallbackHolder)invalidateListener;
                    drawableCallbackHolder.animator.addListener(this);
                    list3.add(drawableCallbackHolder);
                }
            }
        }
        // Replaces the previous drawingListeners. When no holders are found, the field becomes
        // null, not an empty list.
        this.shapeData.drawingListeners = list3;
    }
}
