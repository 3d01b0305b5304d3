/*
 * Packs many unrelated orderings into one Comparator class, with the constructor's kind value
 * picking which one compare() applies. Several kinds order descending by swapping the operands or
 * negating the result. Some kinds compare lists by their first or maximum element. Kinds 11 and 12
 * build multi-step comparisons that create new instances of this class, with kinds 18 to 21, to
 * find and compare each group's maximum.
 */
package unnamed;

import com.maticoo.sdk.ad.utils.Cache;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import maticoo.okhttp3.CipherSuite;

public final class IndexedComparator implements Comparator {
    /**
     * Chosen once at construction and never changed. Any value not matched by a case falls through
     * to the default SortableEntry ordering.
     */
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        ComparisonSupport support;
        switch (this.kind) {
            case 0: {
                Sortable sortable = (Sortable) left;
                Sortable other = (Sortable) right;
                // The operands are swapped compared with kind 25 and the default case, which gives
                // the reverse key order.
                return ObjectEquality.compare(other.key, sortable.key);
            }
            case 1: {
                io.bidmachine.media3.common.b first = (io.bidmachine.media3.common.b) left;
                io.bidmachine.media3.common.b other = (io.bidmachine.media3.common.b) right;
                // Subtracting first from other sorts larger j values first.
                return other.j - first.j;
            }
            case 2: {
                androidx.media3.common.b first = (androidx.media3.common.b) left;
                androidx.media3.common.b other = (androidx.media3.common.b) right;
                return other.j - first.j;
            }
            case 3: {
                SortEntry entry = (SortEntry) left;
                SortEntry other = (SortEntry) right;
                // Ascending by order, with ties broken by natural String order of name. For
                // example, (1,"b") comes before (2,"a"), and (1,"a") comes before (1,"b").
                int orderDiff = Integer.compare(entry.order, other.order);
                return orderDiff == 0 ? entry.name.compareTo(other.name) : orderDiff;
            }
            case 4: {
                return Cache.a((File) left, (File) right);
            }
            case 5: {
                RankedEntry entry = (RankedEntry) left;
                RankedEntry other = (RankedEntry) right;
                // Operands are swapped, so a higher rank sorts first; kind 6 does the same with
                // score.
                return Integer.compare(other.rank, entry.rank);
            }
            case 6: {
                ScoredEntry entry = (ScoredEntry) left;
                ScoredEntry other = (ScoredEntry) right;
                return Integer.compare(other.score, entry.score);
            }
            case 7: {
                return CipherSuite.a((String) left, (String) right);
            }
            case 8: {
                Integer a = (Integer) left;
                Integer b = (Integer) right;
                // A value of -1 sorts before every other value, and two -1 values are equal.
                // Otherwise the order is ascending, so [3, -1, 1] sorts to [-1, 1, 3]. Kind 16 is
                // identical.
                if (a.intValue() == -1) {
                    return b.intValue() == -1 ? 0 : -1;
                }
                if (b.intValue() == -1) {
                    return 1;
                }
                return a.intValue() - b.intValue();
            }
            case 9: {
                List keys1 = (List) left;
                List keys2 = (List) right;
                // Only the first element of each list is compared, so an empty list makes get(0)
                // throw IndexOutOfBoundsException. Kinds 10, 15 and 17 follow the same pattern.
                RangeKey k1 = (RangeKey) keys1.get(0);
                RangeKey k2 = (RangeKey) keys2.get(0);
                return k1.compareRank(k2);
            }
            case 10: {
                List keys1 = (List) left;
                List keys2 = (List) right;
                KeyEntryWithInt first = (KeyEntryWithInt) keys1.get(0);
                KeyEntryWithInt second = (KeyEntryWithInt) keys2.get(0);
                return Integer.compare(first.count, second.count);
            }
            case 11: {
                List groups1 = (List) left;
                List groups2 = (List) right;
                // Compares groups in three steps: first the best entry of each group under kind
                // 18, then group size if those tie, then each group's maximum under kind 20,
                // compared with kind 20. Kind 12 is the same chain for AltOrderedEntry, using
                // kinds 19 and 21.
                return ComparisonStep.classify(OrderedEntry.compareWith(
                        (OrderedEntry) Collections.max(groups1, new IndexedComparator(18)),
                        (OrderedEntry) Collections.max(groups2, new IndexedComparator(18))
                )).compareInts(groups1.size(), groups2.size())
                        .compareWith((OrderedEntry) Collections.max(groups1, new IndexedComparator(20)),
                                (OrderedEntry) Collections.max(groups2, new IndexedComparator(20)),
                                new IndexedComparator(20))
                        .result();
            }
            case 12: {
                List groups1 = (List) left;
                List groups2 = (List) right;
                return ComparisonStep.classify(AltOrderedEntry.compareWith(
                        (AltOrderedEntry) Collections.max(groups1, new IndexedComparator(19)),
                        (AltOrderedEntry) Collections.max(groups2, new IndexedComparator(19))
                )).compareInts(groups1.size(), groups2.size())
                        .compareWith((AltOrderedEntry) Collections.max(groups1, new IndexedComparator(21)),
                                (AltOrderedEntry) Collections.max(groups2, new IndexedComparator(21)),
                                new IndexedComparator(21))
                        .result();
            }
            case 13: {
                List entries1 = (List) left;
                List entries2 = (List) right;
                // Uses each list's natural maximum, so the elements must be mutually Comparable
                // and the lists non-empty, or Collections.max throws.
                ComparableMax max1 = (ComparableMax) Collections.max(entries1);
                ComparableMax max2 = (ComparableMax) Collections.max(entries2);
                return max1.compareRank(max2);
            }
            case 14: {
                List entries1 = (List) left;
                List entries2 = (List) right;
                // Collections.max is used here as in kind 13, although the entries are typed as
                // ComparableMin.
                ComparableMin min1 = (ComparableMin) Collections.max(entries1);
                ComparableMin min2 = (ComparableMin) Collections.max(entries2);
                return min1.compareRank(min2);
            }
            case 15: {
                List pairs1 = (List) left;
                List pairs2 = (List) right;
                IndexedEntry first = (IndexedEntry) pairs1.get(0);
                IndexedEntry second = (IndexedEntry) pairs2.get(0);
                return Integer.compare(first.count, second.count);
            }
            case 16: {
                Integer a = (Integer) left;
                Integer b = (Integer) right;
                if (a.intValue() == -1) {
                    return b.intValue() == -1 ? 0 : -1;
                }
                if (b.intValue() == -1) {
                    return 1;
                }
                return a.intValue() - b.intValue();
            }
            case 17: {
                List keys1 = (List) left;
                List keys2 = (List) right;
                SingleKey key1 = (SingleKey) keys1.get(0);
                SingleKey key2 = (SingleKey) keys2.get(0);
                return key1.compareRank(key2);
            }
            case 18: {
                return OrderedEntry.compareWith((OrderedEntry) left, (OrderedEntry) right);
            }
            case 19: {
                return AltOrderedEntry.compareWith((AltOrderedEntry) left, (AltOrderedEntry) right);
            }
            case 20: {
                OrderedEntry first = (OrderedEntry) left;
                OrderedEntry other = (OrderedEntry) right;
                boolean active = first.active;
                int orderA = first.rank;
                // The direction depends only on the left operand. When it is both active and
                // valid, the forward ordering applies to value and then to rank; otherwise the
                // reversed ordering is used.
                ValueOrdering order = active && first.valid
                        ? OrderedEntryOrderings.ordering
                        : OrderedEntryOrderings.ordering.reverse();
                // Null check on the left operand's entries list.
                first.entries.getClass();
                support = ComparisonSupport.INSTANCE;
                return support.compareWith(first.value, other.value, order)
                        .compareWith(orderA, other.rank, order).result();
            }
            case 21: {
                AltOrderedEntry first = (AltOrderedEntry) left;
                AltOrderedEntry other = (AltOrderedEntry) right;
                boolean active = first.active;
                int orderA = first.rank;
                ValueOrdering order = active && first.valid
                        ? AltOrderedEntryOrderings.ordering
                        : AltOrderedEntryOrderings.ordering.reverse();
                first.entries.getClass();
                support = ComparisonSupport.INSTANCE;
                return support.compareWith(first.value, other.value, order)
                        .compareWith(orderA, other.rank, order).result();
            }
            case 22: {
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                // Shorter arrays sort first. Equal lengths are compared at the first differing
                // byte as signed values, so {1} precedes {1,2} and {-1} precedes {1}.
                if (leftBytes.length != rightBytes.length) {
                    return leftBytes.length - rightBytes.length;
                }
                for (int i = 0; i < leftBytes.length; i++) {
                    if (leftBytes[i] != rightBytes[i]) {
                        return leftBytes[i] - rightBytes[i];
                    }
                }
                return 0;
            }
            case 23: {
                ScoredAd first = (ScoredAd) left;
                ScoredAd second = (ScoredAd) right;
                TrackingBase metrics1 = first.metrics;
                float v1 = metrics1.value;
                TrackingBase metrics2 = second.metrics;
                float v2 = metrics2.value;
                // Negating Float.compare puts higher metric values first. Because Float.compare
                // treats NaN as the largest value, NaN entries come first here.
                return -Float.compare(v1, v2);
            }
            case 24: {
                Bid first = (Bid) left;
                Bid second = (Bid) right;
                float p1 = first.price;
                float p2 = second.price;
                // Higher prices first, for example 2.5 before 1.0.
                return -Float.compare(p1, p2);
            }
            case 25: {
                OrderedKey first = (OrderedKey) left;
                OrderedKey second = (OrderedKey) right;
                return ObjectEquality.compare(first.key, second.key);
            }
            case 26: {
                NumericLiteral first = (NumericLiteral) left;
                NumericLiteral second = (NumericLiteral) right;
                return first.label.compareTo(second.label);
            }
            case 27: {
                Range first = (SpanRange) left;
                Range second = (SpanRange) right;
                // Orders spans by length, end minus start, with shorter spans first; for example
                // [2,5) has length 3 and precedes [0,4), which has length 4.
                int len1 = first.end - first.start;
                int len2 = second.end - second.start;
                return len1 - len2;
            }
            case 28: {
                LayoutNode first = (LayoutNode) left;
                LayoutNode second = (LayoutNode) right;
                LayoutMetrics m1 = first.layout.metrics;
                float z1 = m1.zIndex;
                LayoutMetrics m2 = second.layout.metrics;
                float z2 = m2.zIndex;
                // Lower zIndex first. Nodes with equal zIndex fall back to comparing their
                // getOrder() values.
                return z1 == z2 ? ObjectEquality.compare(first.getOrder(), second.getOrder()) : Float.compare(z1, z2);
            }
            default: {
                SortableEntry first = (SortableEntry) left;
                SortableEntry second = (SortableEntry) right;
                return ObjectEquality.compare(first.key, second.key);
            }
        }
    }
}
