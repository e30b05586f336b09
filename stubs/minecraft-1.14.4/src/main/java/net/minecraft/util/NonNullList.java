// Stand-in for Minecraft 1.14.4: a list that holds no nulls, growable or of fixed size with a fill value.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Clearing a list from func_191197_a throws here, since its fixed-size backing list cannot remove;
 * Minecraft's clear instead sets every slot back to the fill value.
 */
public class NonNullList<E> extends AbstractList<E> {

    private final List<E> delegate;

    private NonNullList(List<E> delegate) {
        this.delegate = delegate;
    }

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Object[] values = new Object[size];
        Arrays.fill(values, Objects.requireNonNull(fill));
        return new NonNullList<>(Arrays.asList((E[]) values));
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, Objects.requireNonNull(element));
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, Objects.requireNonNull(element));
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
