package com.calvetia.bedrockbreak.utils;

import java.util.Comparator;

public class GenericComparator<T extends Comparable<T>> implements Comparator<T> {

    @Override
    public int compare(T x, T y) {
        // Natural ascending order, e.g. 3,1,2 sorts to 1,2,3.
        return x.compareTo(y);
    }

}
