/*
 * Provides static helpers for a flat int array holding five ints per group and for lists of source
 * locations sorted by position, plus a composer null check and a concurrent-modification throw.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class ComposerHelpers {
    public static final int indexOfInsertion(java.util.ArrayList arrayList0, int position, int limit) {
        // A hit returns its index; a miss is decoded from -(point + 1), e.g. -3 becomes insertion
        // point 2.
        int recordCount = binarySearch(arrayList0, position, limit);
        if(recordCount >= 0) {
            return recordCount;
        }
        return -(recordCount + 1);
    }

    public static final int getNodeCount(int group, int[] arr2) {
        // each group occupies five ints
        int index0 = group * 5;
        int maxNumber = arr2[index0 + 4];
        int pos = group * 5;
        int number1 = arr2[pos + 1];
        // Slot 1 shifted right by 28 has its set bits added to slot 4; e.g. slot 1 = 0x30000000
        // gives 3, two bits, so slot 4 = 5 yields 7.
        int count = Integer.bitCount(number1 >> 28);
        return count + maxNumber;
    }

    public static final void setNodeSize(int cap, int level, int[] arr2) {
        int index0 = cap * 5 + 1;
        int number0 = level;
        // keep the upper six bits, replace the rest
        arr2[index0] = number0 | -67108864 & arr2[index0];
    }

    public static final ComposerImpl checkComposer(ComposerImpl composer) {
        ComposerImpl checkedComposer;
        if(composer instanceof ComposerImpl) {
            checkedComposer = composer;
        }else {
            checkedComposer = null;
        }

        // The parameter is already typed ComposerImpl, so only a null argument reaches the error
        // report.
        if(checkedComposer != null) {
            return checkedComposer;
        }
        ErrorReporter.reportError("Inconsistent composition");
        IllegalStateHandler.fail();
        return null;
    }

    /**
     * The list must be sorted by effective location; a miss returns -(insertion point + 1).
     */
    public static final int binarySearch(java.util.ArrayList arrayList0, int value, int bit) {
        int index0 = 0;
        int index1 = arrayList0.size() - 1;
        while(index0 <= index1) {
            int index2 = index0 + index1 >>> 1;
            int index3 = ((SourceLocation)arrayList0.get(index2)).location;
            int number0 = index3;
            // negative locations are counted from the end
            if(index3 < 0) {
                // bit acts as the total length: location -3 with bit 10 compares as 7.
                number0 = index3 + bit;
            }

            int number1 = number0;
            int number2 = value;
            int index4 = Objects2.compare(number1, number2);
            if(index4 < 0) {
                index0 = index2 + 1;
                continue;
            }else if(index4 > 0) {
                index1 = index2 - 1;
                continue;
            }
            return index2;
        }
        return -(index0 + 1);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
