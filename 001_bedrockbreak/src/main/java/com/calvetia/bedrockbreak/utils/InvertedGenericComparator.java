/*
 * Sorts Comparable values in descending natural order, largest first.
 */
package com.calvetia.bedrockbreak.utils;

import java.util.Comparator;

public class InvertedGenericComparator implements Comparator<Comparable> {

    @Override
    public int compare(Comparable x, Comparable y) {
        // Swapped operands: compare(1, 2) returns a positive value, so 2 comes first.
        return y.compareTo(x);
    }

}
