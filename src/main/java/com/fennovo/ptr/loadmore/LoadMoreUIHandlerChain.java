/*
 * Keeps UI handlers in a singly linked list of nodes and forwards each LoadMoreUIHandler callback
 * to every non-null handler, from the head node onward, in insertion order. Callers get an empty
 * head from create and register handlers with the static addHandler. That method fills the head's
 * own slot first, appends later handlers as new nodes, and skips a handler already present by
 * reference.
 */
package com.fennovo.ptr.loadmore;

public class LoadMoreUIHandlerChain implements LoadMoreUIHandler {

    /**
     * Private so that nodes come only from create or addHandler.
     */
    private LoadMoreUIHandlerChain() {

    }

    private LoadMoreUIHandler handler;
    private LoadMoreUIHandlerChain next;

    /**
     * A null handler or null header is ignored, and duplicates are detected by identity, not
     * equals. Example: adding A, B, A gives head(A) then B; the second A stops at the head because
     * containsHandler matches there.
     */
    public static void addHandler(final LoadMoreUIHandlerChain header, LoadMoreUIHandler handler) {

        if (handler == null) {
            return;
        }


        if (header == null) {
            return;
        }
        // The head is empty after create, so the first handler goes into it rather than into a new
        // node.
        if (header.handler == null) {// 把第一个handler就放到第一个里面，之后的再新开一个
            header.handler = handler;
            return;
        }

        LoadMoreUIHandlerChain current = header;
        while (true) {
            // Walks node by node until a match or the tail is found, so the cost grows linearly
            // with chain length.
            if (current.containsHandler(handler)) {
                break;
            }
            if (current.next == null) {
                LoadMoreUIHandlerChain newhanlder = new LoadMoreUIHandlerChain();
                newhanlder.handler = handler;
                current.next = newhanlder;
                break;
            }
            current = current.next;
        }
    }

    /**
     * Checks only this node's own slot by reference; the loop in addHandler supplies the walk
     * along the chain.
     */
    private boolean containsHandler(LoadMoreUIHandler handler) {
        if (this.handler != null) {
            if (this.handler == handler) {
                return true;
            }
        }

        return false;
    }


    public static LoadMoreUIHandlerChain create() {
        return new LoadMoreUIHandlerChain();
    }

    private LoadMoreUIHandler getHandler() {
        return handler;
    }

    @Override
    public void onReset(LoadMoreContainer frame) {
        // The do-while visits this node even when its handler is null, because the null check sits
        // inside the loop; onPull, onLoading and onLoadComplete walk the same way.
        LoadMoreUIHandlerChain headChain = this;
        do {
            LoadMoreUIHandler head = headChain.getHandler();
            if (head != null) {
                head.onReset(frame);
            }
            headChain = headChain.next;
        } while (headChain != null);
    }


    @Override
    public void onPull(LoadMoreContainer frame, boolean isInTouching, byte status, PullIndicator indicator) {
        LoadMoreUIHandlerChain headChain = this;
        LoadMoreUIHandler head;
        do {
            head = headChain.getHandler();
            if (head != null) {
                head.onPull(frame, isInTouching, status, indicator);

            }
            headChain = headChain.next;
        } while (headChain != null);
    }


    @Override
    public void onLoading(LoadMoreContainer frame) {
        LoadMoreUIHandlerChain headChain = this;
        do {
            LoadMoreUIHandler head = headChain.getHandler();
            if (head != null) {
                head.onLoading(frame);

            }
            headChain = headChain.next;
        } while (headChain != null);
    }


    @Override
    public void onRelease(LoadMoreContainer frame) {
        // Unlike the other callbacks, this returns early on an empty head. Since addHandler fills
        // the head before appending, an empty head means the chain holds no handlers.
        if (!hasHandler()) {
            return;
        }
        LoadMoreUIHandlerChain headChain = this;
        do {
            LoadMoreUIHandler head = headChain.getHandler();
            if (head != null) {
                head.onRelease(frame);
            }
            headChain = headChain.next;
        } while (headChain != null);
    }


    @Override
    public void onLoadComplete(LoadMoreContainer frame) {
        LoadMoreUIHandlerChain headChain = this;
        do {
            LoadMoreUIHandler head = headChain.getHandler();
            if (head != null) {
                head.onLoadComplete(frame);
            }
            headChain = headChain.next;
        } while (headChain != null);
    }

    /**
     * Reports only the head's slot, which is enough to tell whether any handler was added because
     * the head is filled first.
     */
    public boolean hasHandler() {
        return handler != null;
    }

}
