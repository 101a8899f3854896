package com.tf.xcom.ccutil;

/**
 * A growable table of objects with a weight each. The entries up to {@link #lastReservedIndex}
 * are built in; entries after them are added as they are needed.
 */
public class ObjectTable {

    private Object[] elements;

    private int[] weights;

    private short count;

    /** The index of the last built-in entry. */
    protected int lastReservedIndex;

    /**
     * Fills the table.
     *
     * @param elems the built-in entries
     * @param weights the weight of each built-in entry
     * @param reservedCount the number of built-in entries
     * @param capacity the room to make for entries
     */
    protected void initialize(Object[] elems, int[] weights, int reservedCount, int capacity) {
        int size = Math.max(capacity, elems.length);
        this.elements = new Object[size];
        this.weights = new int[size];
        System.arraycopy(elems, 0, this.elements, 0, elems.length);
        System.arraycopy(weights, 0, this.weights, 0, Math.min(weights.length, elems.length));
        this.count = (short) elems.length;
        this.lastReservedIndex = reservedCount - 1;
    }

    /** The table's array; the first {@link #getCount()} slots are in use, a cleared slot is null. */
    public Object[] getElements() {
        return elements;
    }

    public void setElements(Object[] elements) {
        this.elements = elements;
    }

    /** The number of slots in use. */
    public short getCount() {
        return count;
    }

    public void setElementAt(int index, Object element) {
        elements[index] = element;
    }

    /** Makes room for the given number of entries. */
    public void grow(int length) {
        Object[] newElements = new Object[length];
        int[] newWeights = new int[length];
        System.arraycopy(elements, 0, newElements, 0, count);
        System.arraycopy(weights, 0, newWeights, 0, count);
        elements = newElements;
        weights = newWeights;
    }

    /** Appends an entry and returns its index. */
    public short addElement(Object element) {
        if (count == elements.length) {
            grow(count + Math.max(count / 2, 8));
        }
        elements[count] = element;
        weights[count] = 1;
        return count++;
    }

    /** Puts an entry into a slot in use. */
    public void putElement(short index, Object element) {
        elements[index] = element;
        weights[index] = 1;
    }
}
