/*
 * Presents a CameraState through the StateDescriptor interface by forwarding each call to the
 * delegate, either reading its public fields directly or calling its methods. The delegate must be
 * set before any forwarding call, since each of those dereferences it. A few answers are fixed
 * here instead of forwarded: isPaused and isConnected report false, accept returns null, and
 * getDefaultTypeArguments discards the delegate's answer. setValues is the one method that writes
 * into the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DelegatingCameraState implements StateDescriptor {
   /**
    * A shared reference, so a change made through setValues is seen by anything else holding the
    * same CameraState.
    */
   public CameraState delegate;

   @Override
   public final boolean isActive() {
      return this.delegate.active;
   }

   @Override
   public final boolean isData() {
      return this.delegate.data;
   }

   @Override
   public final ModeValue getSensorMode() {
      return this.delegate.sensorMode;
   }

   @Override
   public final LensState getLensState() {
      return this.delegate.lensState;
   }

   @Override
   public final int getStatus() {
      int status = this.delegate.getStatus();
      // Zero is rejected: throw null raises a NullPointerException, so a call that returns
      // normally always yields a non-zero status.
      if (status == 0) {
         throw null;
      }
      return status;
   }

   @Override
   public final boolean isPaused() {
      return false;
   }

   @Override
   public final Layer startSession(ClassResult sharedPool, ScopeInfo startPosition, CacheType initialParentNode) {
      return this.delegate.createSession(sharedPool, startPosition, initialParentNode);
   }

   @Override
   public final Object applyVisitor(ActionDispatcher2 visitor, Object data) {
      CameraState delegate = this.delegate;
      // The visitor receives the delegate itself, not this wrapper, together with the caller's
      // data.
      return visitor.createPropertyDelegate(delegate, data);
   }

   @Override
   public final LensState getPreviousLensState() {
      return this.delegate.previousLensState;
   }

   @Override
   public final List getMembers() {
      return this.delegate.getMembers();
   }

   @Override
   public final boolean isEnabled() {
      return this.delegate.enabled;
   }

   @Override
   public final boolean isInline() {
      return this.delegate.inline;
   }

   @Override
   public final StateDescriptor copyState() {
      // The copy is whatever the delegate's copyState produces; no new wrapper is made around it.
      return this.delegate.copyState();
   }

   @Override
   public final boolean isZoomEnabled() {
      return this.delegate.zoomEnabled;
   }

   @Override
   public final KotlinTypeRef getSupertype() {
      return this.delegate.getSupertype();
   }

   @Override
   public final CameraModeType getCameraMode() {
      return this.delegate.cameraMode;
   }

   @Override
   public final StateDescriptor withParameter(TypeArgument parentNode) {
      return this.delegate.withParameter(parentNode);
   }

   @Override
   public final TypeInfo getMetadataType() {
      return this.delegate.metadataType;
   }

   @Override
   public final void setValues(Collection values) {
      // Replaces the delegate's values collection with the caller's reference.
      this.delegate.values = values;
   }

   @Override
   public final CacheType getDefaultType() {
      return this.delegate.getDefaultType();
   }

   @Override
   public final AnnotationSet getAnnotations() {
      return this.delegate.getAnnotations();
   }

   @Override
   public final CacheKey getName() {
      return this.delegate.getName();
   }

   @Override
   public final List getTypeParameters() {
      return this.delegate.getTypeParameters();
   }

   @Override
   public final VisibilityInfo getVisibility() {
      return this.delegate.getVisibility();
   }

   @Override
   public final FileInfo2 getDescriptor() {
      return this.delegate.getDescriptor();
   }

   @Override
   public final SessionSettings getClassType() {
      return this.delegate.getClassType();
   }

   @Override
   public final KotlinTypeRef getParentType() {
      return this.delegate.getParentType();
   }

   @Override
   public final boolean isConnected() {
      return false;
   }

   @Override
   public final Collection getNestedClasses() {
      return this.delegate.getNestedClasses();
   }

   @Override
   public final ArrayList getSealedSubclasses() {
      return this.delegate.getSealedSubclasses();
   }

   @Override
   public final List getDefaultTypeArguments() {
      // The delegate is still called, so any side effects it has still run, but its result is
      // dropped and callers get the immutable shared empty list.
      this.delegate.getDefaultTypeArguments();
      return Collections.EMPTY_LIST;
   }

   @Override
   public final Object accept(Visitor visitor) {
      // The visitor is never invoked and null is returned.
      return null;
   }

   @Override
   public final boolean isRecording() {
      return this.delegate.isRecording();
   }

   @Override
   public final ModeValue getBaseMode() {
      return this.delegate.baseMode;
   }

   @Override
   public final ScopeInfo getSourceFile() {
      return this.delegate.getSourceFile();
   }
}
