package com.fennovo.ad.nativ.express;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * The express ad views of one place, shown in turn: adIndex is the one on screen, getNext moves
 * on, currentRender renders the one on screen.
 */
public abstract class SharkNativeExpressAdList<T> extends LinkedList<T> {

    protected int adIndex = 0;

    /** Items dropped by a size cap; the one on screen may be among them, so they are destroyed with the list. */
    protected final List<T> dropped = new LinkedList<>();

    public SharkNativeExpressAdList() {
    }

    public SharkNativeExpressAdList(Collection<? extends T> c) {
        super(c);
    }

    /** The view on screen, or null while the list is empty. */
    public T getCurrent() {
        if (isEmpty()) {
            return null;
        }
        if (adIndex >= size()) {
            adIndex = 0;
        }
        return get(adIndex);
    }

    public List<T> getDropped() {
        return dropped;
    }

    public abstract void render(T item);

    public abstract T getNext();

    public abstract void currentRender();
}
