// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final Object[] items;
    private final E fill;

    private NonNullList(int size, E fill) {
        this.items = new Object[size];
        this.fill = fill;
        clear();
    }

    /**
     * A null fill is accepted here, whereas the game's withSize rejects it through
     * Validate.notNull.
     */
    public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(size, fill); }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) { return (E) items[index]; }

    @Override
    public E set(int index, E value) {
        E old = get(index);
        items[index] = Objects.requireNonNull(value);
        return old;
    }

    @Override
    public int size() { return items.length; }
    @Override
    public void clear() { Arrays.fill(items, fill); }
}
