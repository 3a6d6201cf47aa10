/*
 * Open-addressing hash set with linear probing, indexed by hash(code) & mask, so the mask only
 * acts as a modulus when the capacity is a power of two. add inserts values not yet present and
 * doubles the table once size reaches threshold, three quarters of capacity, which keeps at least
 * one slot empty so every probe loop ends. backShift removes an entry by sliding later entries of
 * its probe run back into the hole, so probes that stop at the first null still reach them.
 */
package util.collect;

import analytics.frames.ResultHelper;

public final class ObjectHashSet<T> {

    public int size;
    public T[] table;
    public int mask;
    public int threshold;

    public ObjectHashSet() {
        int tableSize = ResultHelper.nextPowerOfTwo(16);
        mask = tableSize - 1;
        threshold = (int) (tableSize * 0.75F);
        //noinspection unchecked
        table = (T[]) new Object[tableSize];
    }

    public boolean add(T value) {
        T[] table = this.table;
        int index;
        int mask = this.mask;
        // A null value throws from hashCode; null slots mark empty positions.
        T element = table[index = hash(value.hashCode()) & mask];
        probe:
        if (element != null) {
            if (element.equals(value)) {
                return false;
            }
            // Steps one slot at a time, wrapping through the mask, until an empty slot (insert
            // there) or an equal element (already present).
            do {
                if ((element = table[index = (index + 1) & mask]) == null) {
                    break probe;
                }
            } while (!element.equals(value));
            return false;
        }

        table[index] = value;
        int size = this.size + 1;
        // Example: with 16 slots the threshold is 12, so the 12th insert grows the table to 32
        // slots with threshold 24.
        if ((this.size = size) >= threshold) {
            table = this.table;
            int oldLen, capacity = oldLen = table.length;
            int newLen = capacity << 1, newMask = newLen - 1;
            //noinspection unchecked
            T[] newTable = (T[]) new Object[newLen];
            // Moves exactly size entries, scanning the old table downward past nulls; since it
            // holds exactly that many non-null slots, the scan never runs below index 0.
            while (size-- != 0) {
                while (table[--oldLen] == null) {
                }
                index = hash(table[oldLen].hashCode()) & newMask;
                // Stored entries are already distinct, so reinsertion only looks for a free slot
                // and skips equality checks.
                if (newTable[index] != null) {
                    do {
                        index = (index + 1) & newMask;
                    } while (newTable[index] != null);
                }
                newTable[index] = table[oldLen];
            }
            this.mask = newMask;
            this.threshold = (int) (newLen * 0.75F);
            this.table = newTable;
        }
        return true;
    }

    // mixes the hash code with the golden-ratio constant
    public static int hash(int code) {
        // The multiply spreads differences into high bits and the xor folds them back down, so the
        // low bits kept by the mask depend on the whole code.
        int h = code * -1640531527;
        return h ^ (h >>> 16);
    }

    /**
     * Requires that pos holds the entry to remove and that keys and mask are this set's current
     * table and mask; size drops even before anything moves, and the result is always true.
     */
    public boolean backShift(int pos, T[] keys, int mask) {
        --size;
        int last;
        while (true) {
            last = pos;
            pos = pos + 1 & mask;
            T key;
            while (true) {
                if ((key = keys[pos]) == null) {
                    // The probe run ends here, so the last open hole is simply cleared.
                    keys[last] = null;
                    return true;
                }

                // An entry may fill the hole at last only if its home slot is not cyclically in
                // (last, pos]; moving it otherwise would put it before its home, where probes
                // would miss it.
                int slot = hash(key.hashCode()) & mask;
                // Example with mask 15: hole at 3 and entry at 5 with home 4 stays; with home 2 it
                // moves to 3. When pos has wrapped below last, both tests must hold.
                if (last <= pos) {
                    if (last >= slot || slot > pos) {
                        break;
                    }
                } else if (last >= slot && slot > pos) {
                    break;
                }
                pos = pos + 1 & mask;
            }
            // The moved entry's old slot becomes the new hole, and the scan continues from there.
            keys[last] = key;
        }
    }
}
