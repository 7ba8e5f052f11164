/*
 * Keeps TimeWindow objects in one ArrayList ordered by start time and answers lookups on it: the
 * items active at a time, the nearest later or earlier time at which they can change, and dropping
 * windows by start. An end equal to the sentinel value compared throughout means the window has no
 * end. The synchronized methods at the end read and append the list's last element as an
 * EntryState.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedEntryList implements TimedEntryStore {
   public ArrayList entries;

   /**
    * The list starts with one InitialEntry keyed "0" rather than empty; clear removes it too.
    */
   public TimedEntryList() {
      ArrayList list = new ArrayList();
      this.entries = list;
      InitialEntry initial = new InitialEntry();
      initial.key = "0";
      list.add(initial);
   }

   @Override
   public final ImmutableList getPeriod(long time) {
      int index = this.findIndex(time);
      if (index == 0) {
         ImmutableListIterator iterator = ImmutableList.EMPTY_ITERATOR;
         return ArrayImmutableList.EMPTY;
      } else {
         ArrayList entries = this.entries;
         TimeWindow window = (TimeWindow) entries.get(index - 1);
         long endTime = window.endTime;
         // Only the last window starting at or before time is checked; for [0,5) at time 7 it has
         // ended, so the result is empty.
         if (endTime != -9223372036854775807L && time >= endTime) {
            ImmutableListIterator iterator = ImmutableList.EMPTY_ITERATOR;
            return ArrayImmutableList.EMPTY;
         } else {
            return window.items;
         }
      }
   }

   @Override
   public final long getNextTime(long time) {
      ArrayList entries = this.entries;
      if (entries.isEmpty()) {
         return Long.MIN_VALUE;
      } else if (time < ((TimeWindow) entries.get(0)).startTime) {
         return ((TimeWindow) entries.get(0)).startTime;
      } else {
         for (int i = 1; i < entries.size(); i++) {
            TimeWindow window = (TimeWindow) entries.get(i);
            long startTime = window.startTime;
            if (time < startTime) {
               long previousEnd = ((TimeWindow) entries.get(i - 1)).endTime;
               // An earlier end between time and the next start comes first: with [0,5) and
               // [10,open), time 3 returns 5.
               if (previousEnd != -9223372036854775807L && previousEnd > time && previousEnd < startTime) {
                  return previousEnd;
               }

               return startTime;
            }
         }

         long lastEnd = ((TimeWindow) CollectionUtil.last(entries)).endTime;
         if (lastEnd != -9223372036854775807L && time < lastEnd) {
            return lastEnd;
         } else {
            // Long.MIN_VALUE means no later change.
            return Long.MIN_VALUE;
         }
      }
   }

   @Override
   public final boolean add(TimeWindow window, long time) {
      ArrayList entries = this.entries;
      long startTime = window.startTime;
      Assertions.checkArgument(startTime != -9223372036854775807L);
      boolean active;
      if (startTime <= time) {
         long endTime = window.endTime;
         if (endTime == -9223372036854775807L || time < endTime) {
            active = true;
         } else {
            active = false;
         }
      } else {
         active = false;
      }

      // Walks back to insert after the last window whose start is not later, so windows with equal
      // starts keep insertion order.
      for (int i = entries.size() - 1; i >= 0; --i) {
         if (startTime >= ((TimeWindow) entries.get(i)).startTime) {
            entries.add(i + 1, window);
            return active;
         }

         // A passed-over window starting at or before time outranks the new one there: with starts
         // 0 and 8, adding an open window starting at 5 for time 9 returns false.
         if (((TimeWindow) entries.get(i)).startTime <= time) {
            active = false;
         }
      }

      entries.add(0, window);
      return active;
   }

   @Override
   public final void clear() {
      this.entries.clear();
   }

   @Override
   public final long getPreviousTime(long time) {
      ArrayList entries = this.entries;
      // Returns the latest start or end at or before time; with no windows, or time before the
      // first start, it returns the sentinel.
      if (!entries.isEmpty() && time >= ((TimeWindow) entries.get(0)).startTime) {
         for (int i = 1; i < entries.size(); i++) {
            long startTime = ((TimeWindow) entries.get(i)).startTime;
            if (time == startTime) {
               return startTime;
            }

            if (time < startTime) {
               TimeWindow previous = (TimeWindow) entries.get(i - 1);
               long endTime = previous.endTime;
               if (endTime != -9223372036854775807L && endTime <= time) {
                  return endTime;
               }

               return previous.startTime;
            }
         }

         TimeWindow last = (TimeWindow) CollectionUtil.last(entries);
         long endTime = last.endTime;
         if (endTime != -9223372036854775807L && time >= endTime) {
            return endTime;
         }

         return last.startTime;
      } else {
         return -9223372036854775807L;
      }
   }

   @Override
   public final void discardBefore(long time) {
      int index = this.findIndex(time);
      if (index > 0) {
         // Removes every window starting at or before time, including one still active: starts 0,
         // 10, 20 at time 15 leave only 20.
         this.entries.subList(0, index).clear();
      }
   }

   public final synchronized EntryState peekState() {
      if (this.entries.isEmpty()) {
         return EntryState.READY;
      }

      ArrayList entries = this.entries;
      return (EntryState) entries.get(entries.size() - 1);
   }

   public final boolean tryStart() {
      EntryState running = EntryState.RUNNING;
      EntryState cancelled = EntryState.CANCELLED;
      // The check and the append share one lock, so no state can be appended between them.
      synchronized (this) {
         if (cancelled == this.peekState()) {
            return false;
         }

         this.entries.add(running);
      }

      return true;
   }

   public final synchronized void addState(EntryState entryState) {
      this.entries.add(entryState);
   }

   /**
    * Counts leading windows that start at or before time; on the sorted list that is the index of
    * the first later start, so starts 0 and 10 at time 10 give 2.
    */
   public final int findIndex(long time) {
      ArrayList entries = this.entries;
      for (int i = 0; i < entries.size(); ++i) {
         if (time < ((TimeWindow) entries.get(i)).startTime) {
            return i;
         }
      }

      return entries.size();
   }

   /**
    * Leaves entries null, unlike the no-argument constructor.
    */
   public TimedEntryList(int unused) {
   }
}
