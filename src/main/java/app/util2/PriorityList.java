/*
 * List kept sorted by descending priority over a LinkedList of nodes that pair each element with
 * its priority. Every add goes through insertWithPriority. Index-based reads, set and iteration
 * unwrap the node data, so callers see only elements.
 */
package app.util2;

import android.annotation.TargetApi;

import androidx.annotation.NonNull;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.function.Consumer;

/**
 * 简单的实现一个带优先级的列表，优先级高的放前面
 */
public class PriorityList<T> extends AbstractList<T> {

    public final int defaultPriority;
    public final LinkedList<Node<T>> nodes = new LinkedList<>();

    public PriorityList() {
        this(0);
    }

    public PriorityList(int defaultPriority) {
        this.defaultPriority = defaultPriority;
    }

    @Override
    @Deprecated
    public void add(int index, T element) {
        // Inserting at an index would break the priority order, so it always throws.
        throw new UnsupportedOperationException("不支持添加到指定位置");
    }

    public boolean addWithDefaultPriority(T e) {
        return insertWithPriority(e, defaultPriority);
    }

    /**
     * Inserts before the first node with a strictly lower priority, so equal priorities keep
     * insertion order. For example, with priorities [5,3,3], inserting 4 stops at the first 3 and
     * yields [5,4,3,3], while inserting another 3 finds no lower node and is appended.
     */
    public boolean insertWithPriority(T e, int priority) {
        final Node<T> node = new Node<>(e, priority);
        if (nodes.isEmpty()) {
            nodes.add(node);
            return true;
        }
        ListIterator<Node<T>> i = nodes.listIterator();
        //高优先级放前面
        while (i.hasNext()) {
            Node<T> tNode = i.next();
            if (tNode.priority < priority) {
                // Steps back over the lower node so that i.add places the new node in front of it.
                i.previous();
                i.add(node);
                return true;
            }
        }
        nodes.addLast(node);
        return true;
    }

    public int getPriority(int index) {
        return nodes.get(index).priority;
    }

    @Override
    public T get(int i) {
        return nodes.get(i).data;
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new NodeIterator(0);
    }

    /**
     * Matches by identity (==), not equals, and removes only the first such node.
     */
    @Override
    public boolean remove(Object o) {
        for (Iterator<Node<T>> it = nodes.iterator(); it.hasNext(); ) {
            Node<T> t = it.next();
            if (t.data == o) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces only the element. The node keeps its priority and position.
     */
    @Override
    public T set(int index, T element) {
        Node<T> node = nodes.get(index);
        T d = node.data;
        node.data = element;
        return d;
    }

    @Override
    public int size() {
        return nodes.size();
    }

    @Override
    public boolean add(T t) {
        return insertWithPriority(t, defaultPriority);
    }

    /**
     * Pairs an element with the priority that fixes its position. Both fields are mutable.
     */
    public static class Node<T> {
        public T data;
        public int priority;

        public Node(T data, int priority) {
            this.data = data;
            this.priority = priority;
        }
    }

    /**
     * Wraps a ListIterator over the nodes, starting at the given index, and returns node data. Its
     * remove deletes the underlying node.
     */
    public class NodeIterator implements Iterator<T> {

        public final ListIterator<Node<T>> listIterator;

        public NodeIterator() {
            this(0);
        }

        public NodeIterator(int index) {
            listIterator = nodes.listIterator(index);
        }

        @Override
        @TargetApi(24)
        public void forEachRemaining(final Consumer<? super T> action) {
            listIterator.forEachRemaining(new Consumer<Node<T>>() {
                @Override
                public void accept(Node<T> tNode) {
                    action.accept(tNode.data);
                }
            });
        }

        @Override
        public boolean hasNext() {
            return listIterator.hasNext();
        }

        @Override
        public T next() {
            return listIterator.next().data;
        }

        @Override
        public void remove() {
            listIterator.remove();
        }
    }
}
