/*
 * Read-only list facade that delegates reads, raw and byte-string access, size and iteration to a
 * backing LazyStringArrayList. It holds that list by reference, so later changes to it show
 * through.
 */
package unnamed;

import com.explorestack.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Read-only view over a {@link LazyStringArrayList}. */
public final class UnmodifiableLazyStringList extends AbstractList implements LazyStringList, RandomAccess {
   public final LazyStringArrayList list;

   public UnmodifiableLazyStringList(LazyStringArrayList list) {
      this.list = list;
   }

   @Override
   public final void add(ByteString element) {
      // Other mutators inherited from AbstractList also throw UnsupportedOperationException by
      // default.
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object get(int index) {
      return (String)this.list.get(index);
   }

   @Override
   public final ByteString getByteString(int index) {
      return this.list.getByteString(index);
   }

   @Override
   public final Object getRaw(int index) {
      // Returns the stored element directly, without the String cast that get applies.
      return this.list.elements.get(index);
   }

   @Override
   public final List getUnderlyingElements() {
      // Returns a live read-only view of the backing elements, not a copy.
      return Collections.unmodifiableList(this.list.elements);
   }

   @Override
   public final LazyStringList getUnmodifiableView() {
      // Already unmodifiable, so no new wrapper is created.
      return this;
   }

   @Override
   public final Iterator iterator() {
      ElementIterator iterator = new ElementIterator(1);
      iterator.delegate = this.list.iterator();
      return iterator;
   }

   @Override
   public final ListIterator listIterator(int index) {
      ListIteratorWrapper wrapper = new ListIteratorWrapper();
      wrapper.delegate = this.list.listIterator(index);
      return wrapper;
   }

   @Override
   public final int size() {
      return this.list.size();
   }
}
