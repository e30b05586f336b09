// Stand-in for Minecraft 1.12.2: a list without nulls, growable or of a fixed size filled with a default element.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        Object[] elements = new Object[size];
        Arrays.fill(elements, fill);
        return new NonNullList<>((List<E>) Arrays.asList(elements));
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, element);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
