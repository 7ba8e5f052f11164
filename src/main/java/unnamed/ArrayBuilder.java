/*
 * Collects non-null elements into a growable Object array, with size counting the filled slots.
 * add and addAll both grow the array through ensureCapacity before writing. addAll passes input
 * that is not a Collection, or is a Collection but not an ImmutableCollectionBase, to the
 * subclass's addOne one element at a time.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBuilder {
   public Object[] elements;
   public int size;
   public boolean arrayShared;

   public ArrayBuilder(int initialCapacity) {
      Assertions.checkNotNegative(initialCapacity, "initialCapacity");
      this.elements = new Object[initialCapacity];
      this.size = 0;
   }

   /**
    * Grows by half plus one, or jumps to the next power of two at or above minCapacity when that
    * is not enough. For example, old 10 gives 16, and old 10 with min 40 gives 64. A negative
    * minCapacity means the requested size overflowed int. A negative result is clamped to
    * Integer.MAX_VALUE.
    */
   public static int expandCapacity(int oldCapacity, int minCapacity) {
      if (minCapacity < 0) {
         throw new AssertionError("cannot store more than MAX_VALUE elements");
      } else {
         int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
         if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
         }

         return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
      }
   }

   public abstract ArrayBuilder addOne(Object element);


   public final void add(Object element) {
      if (element == null) throw new NullPointerException();
      ensureCapacity(this.size + 1);
      this.elements[this.size++] = element;
   }

   public final void addAll(Iterable elements) {
      if (elements instanceof Collection) {
         Collection<?> collection = (Collection<?>) elements;
         int requiredCapacity = this.size + collection.size();
         this.ensureCapacity(requiredCapacity);
         // Capacity is already ensured, so an ImmutableCollectionBase copies straight into the
         // array starting at size and skips addOne.
         if (collection instanceof ImmutableCollectionBase) {
            ImmutableCollectionBase immutableCollectionBase = (ImmutableCollectionBase) collection;
            // copyIntoArray returns the new size.
            this.size = immutableCollectionBase.copyIntoArray(this.size, this.elements);
            return;
         }
      }

      for (Object element : elements) {
         this.addOne(element);
      }
   }

   public final void ensureCapacity(int minCapacity) {
      Object[] objArr = this.elements;
      if (objArr.length < minCapacity) {
         this.elements = Arrays.copyOf(objArr, expandCapacity(objArr.length, minCapacity));
         this.arrayShared = false;
      } else {
         // When there is enough room but arrayShared is set, the array is cloned before the next
         // write, so the write lands in a private copy.
         if (this.arrayShared) {
            this.elements = objArr.clone();
            this.arrayShared = false;
         }
      }
   }
}
