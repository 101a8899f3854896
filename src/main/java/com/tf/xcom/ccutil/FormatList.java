package com.tf.xcom.ccutil;

/**
 * An indexed list of shared format records. Equal records are stored once: adding a record that
 * the list already holds returns the index of that entry. The first entries, given when the list
 * is made, are its defaults.
 */
public class FormatList {

    private FormatData[] formats;

    private int count;

    /** The number of default entries at the start of the list. */
    protected int reservedCount;

    protected FormatList() {
    }

    /**
     * Makes a list holding copies of the default records.
     *
     * @param defaults the default records, copied so that no two lists share one
     * @param refCounts the reference count of each default record, which the list does not keep
     * @param reservedCount how many of the first entries are defaults
     */
    protected FormatList(FormatData[] defaults, int[] refCounts, int reservedCount) {
        init(defaults, refCounts, reservedCount);
    }

    /** Starts the list again with copies of the default records. */
    protected void init(FormatData[] defaults, int[] refCounts, int reservedCount) {
        int capacity = Math.max(defaults.length, 16);
        this.formats = new FormatData[capacity];
        for (int i = 0; i < defaults.length; i++) {
            this.formats[i] = (FormatData) defaults[i].clone();
        }
        this.count = defaults.length;
        this.reservedCount = reservedCount;
    }

    /** The record at the index. */
    public FormatData getFormat(short index) {
        return formats[index];
    }

    /** The record at the index, as an object. */
    public Object getItem(int index) {
        return formats[index];
    }

    /** The number of entries. */
    public int getCount() {
        return count;
    }

    /**
     * Adds the record: the index of an equal entry when there is one, else the index of the record
     * appended at the end.
     */
    public int addFormat(FormatData format) {
        for (int i = 0; i < count; i++) {
            if (format.equals(formats[i])) {
                return i;
            }
        }
        if (count == formats.length) {
            FormatData[] newFormats = new FormatData[count * 2];
            System.arraycopy(formats, 0, newFormats, 0, count);
            formats = newFormats;
        }
        formats[count] = format;
        return count++;
    }
}
