package com.tf.xcom.ccutil;

/**
 * A growable table of objects. The entries up to {@link #lastReservedIndex} are built in; entries
 * after them are added as they are needed.
 */
public class ObjectTable {

    private Object[] elements;

    private short count;

    /** The index of the last built-in entry. */
    protected int lastReservedIndex;

    /**
     * Fills the table.
     *
     * @param elems the built-in entries
     * @param weights the weight of each built-in entry, which the table does not keep
     * @param reservedCount the number of built-in entries
     * @param capacity the room to make for entries
     */
    protected void initialize(Object[] elems, int[] weights, int reservedCount, int capacity) {
        int size = Math.max(capacity, elems.length);
        this.elements = new Object[size];
        System.arraycopy(elems, 0, this.elements, 0, elems.length);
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
        System.arraycopy(elements, 0, newElements, 0, count);
        elements = newElements;
    }

    /** Appends an entry and returns its index. */
    public short addElement(Object element) {
        if (count == elements.length) {
            grow(count + Math.max(count / 2, 8));
        }
        elements[count] = element;
        return count++;
    }

    /** Puts an entry into a slot in use. */
    public void putElement(short index, Object element) {
        elements[index] = element;
    }
}
