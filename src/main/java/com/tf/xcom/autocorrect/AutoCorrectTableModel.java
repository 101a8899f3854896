package com.tf.xcom.autocorrect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.table.AbstractTableModel;

/**
 * 치환할 항목들을 가져온다.
 */
class AutoCorrectTableModel extends AbstractTableModel {
    /**
     * Keys stay sorted by this map's comparator. The keys array is copied out in that same order,
     * which is why indexOfKey can binary-search it with map.comparator().
     */
    private TreeMap map = new TreeMap(new CaseInsensitiveComparator());
    /**
     * This stays null until fireTableDataChanged first runs. A load, putValue or removeKey must
     * come before getRowCount or save.
     */
    private Object[] keys;

    // //////////////////////////////////////////////////
    // implementation of AbstractTableModel
    // //////////////////////////////////////////////////
    public int getColumnCount() {
        return 2;
    }

    public int getRowCount() {
        return keys.length;
    }

    public Object getValueAt(int row, int column) {
        if (column == 0) {
            return keys[row];
        }

        return map.get(keys[row]);
    }

    public void fireTableDataChanged() {
        // The row snapshot is refreshed before listeners are notified, so any getValueAt they make
        // sees the new rows.
        keys = map.keySet().toArray();
        super.fireTableDataChanged();
    }

    // //////////////////////////////////////////////////
    // access methods (data)
    // //////////////////////////////////////////////////
    int indexOfKey(String key) {
        // A key not in the table gives a negative result, as Arrays.binarySearch defines.
        return Arrays.binarySearch(keys, key, map.comparator());
    }

    boolean hasKey(Object key) {
        return map.containsKey(key);
    }

    Object getValue(Object key) {
        return map.get(key);
    }

    // //////////////////////////////////////////////////
    // modify methods (data)
    // //////////////////////////////////////////////////
    void putValue(Object key, Object value) {
        map.put(key, value);
        fireTableDataChanged();
    }

    void removeKey(Object key) {
        map.remove(key);
        fireTableDataChanged();
    }

    void load(Reader reader) throws IOException {
        BufferedReader bufReader = new BufferedReader(reader);
        String line = null;

        while ((line = bufReader.readLine()) != null) {
            // Each line needs a key and a value separated by tabs; a blank line is skipped. A line
            // with only one token makes nextToken throw NoSuchElementException. Runs of tabs count
            // as one delimiter, so the "key\t\tvalue" lines that save writes read back correctly.
            StringTokenizer tokenizer = new StringTokenizer(line, "\t");
            if (!tokenizer.hasMoreTokens()) {
                continue;
            }
            String key = tokenizer.nextToken();
            String value = tokenizer.nextToken();

            map.put(key, value);
        }

        // This closes the caller's reader as well. Listeners are notified once, after the whole
        // input is read.
        bufReader.close();
        fireTableDataChanged();
    }

    void save(Writer writer) throws IOException {
        PrintWriter printWriter = new PrintWriter(writer);

        for (int i = 0; i < keys.length; i++) {
            printWriter.println(keys[i] + "\t\t" + map.get(keys[i]));
        }
        // Closing the PrintWriter also closes the writer that was passed in.
        printWriter.close();
    }
}
