/*
 * A read-only iterator that yields at most one element. The caller sets value and hasValue before
 * iterating. next clears hasValue and returns value itself, or, for kinds other than 0 and 1, the
 * key of that entry. remove throws for every kind.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SingleItemIterator implements Iterator, KMappedMarker {
   public final int kind;
   public boolean hasValue;
   public Object value;

   public SingleItemIterator(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean hasNext() {
      // All kinds answer the same way, from hasValue alone.
      switch(this.kind) {
      case 0:
         return this.hasValue;
      case 1:
         return this.hasValue;
      default:
         return this.hasValue;
      }
   }

   @Override
   public final Object next() {
      Object result;
      switch(this.kind) {
      case 0:
         if (this.hasValue) {
            // hasValue is cleared before value is returned, so a second next call takes the
            // noSuchElement path.
            this.hasValue = false;
            result = this.value;
         } else {
            // A call after the element was taken goes to ErrorHandler.noSuchElement; null is returned
            // only if that call comes back.
            ErrorHandler.noSuchElement();
            result = null;
         }

         return result;
      case 1:
         if (this.hasValue) {
            this.hasValue = false;
            result = this.value;
         } else {
            ErrorHandler.noSuchElement();
            result = null;
         }

         return result;
      default:
         // For any kind other than 0 or 1, value must be a Map.Entry, and only its key is returned.
         if (this.hasValue) {
            this.hasValue = false;
            result = ((java.util.Map.Entry)this.value).getKey();
         } else {
            ErrorHandler.noSuchElement();
            result = null;
         }

         return result;
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         // Kind 1 throws without a message; every other kind throws with the read-only message.
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
