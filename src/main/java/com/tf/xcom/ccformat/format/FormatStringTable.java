package com.tf.xcom.ccformat.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;
import com.tf.xcom.ccformat.dlgs.TabPageFormat;
import com.tf.xcom.ccutil.ObjectTable;
import com.tf.xcom.format.FormatCode;

import java.util.Locale;

/**
 * This class manages format strings
 */
public class FormatStringTable extends ObjectTable implements RecordTypes {
    public static final short BORDER_NONE = 0x0000;

    public static final short BORDER_THIN = 0x0003;

    public static final short BORDER_MEDIUM = 0x0004;

    public static final short BORDER_DASHED = 0x0006;

    public static final short BORDER_DOTTED = 0x0008;

    public static final short BORDER_HAIR = 0x0006;

    public static final short BORDER_DOUBLE = 0x0008;

    public static final short BORDER_SLANTED = (short) 0x002A;

    public static final short BORDER_THICK = (short) 0x002C;

    public static final short BORDER_CODE_9 = (short) 0x0009;

    public static final short BORDER_CODE_10 = (short) 0x000A;

    public static final short BORDER_CODE_11 = (short) 0x000B;

    public static final short BORDER_CODE_14 = (short) 0x000E;

    public static final short BORDER_CODE_20 = 20;

    /**
     * Holds 61 ones, the same count as BUILT_IN_COUNT.
     */
    static final int[] UNIT_WEIGHTS = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1,

            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

    public static final int BUILT_IN_COUNT = 61;

    public static final int INITIAL_CAPACITY = 67;

    private StringBuffer keyBuffer;

    public FormatStringTable() {
        super();
        // keyBuffer has to be assigned before initialize(loadFormats(), ...) runs, because
        // readFormatStrings writes into it while the constructor is still running.
        keyBuffer = new StringBuffer();

        initialize(loadFormats(), UNIT_WEIGHTS, BUILT_IN_COUNT, INITIAL_CAPACITY);
    }

    @Override
    public final void grow(int aLength) {
        Object[] nItems = new Object[aLength];
        System.arraycopy(getElements(), 0, nItems, 0, getCount());
        super.grow(aLength);
        setElements(nItems);
    }

    public void clearElement(int pos) {
        setElementAt(pos, null);
    }

    /*
     * Find an index of an equivalent format code. If format code is not found,
     * it is appended to the end of the table, and returns the last index.
     */
    public final short lookupIndex(String keyString) {
        // Find whether an equivalent code exists
        int candidate = -1;
        Object[] items = getElements();
        for (short i = 0, length = getCount(); i < length; i++) {
            Object candidateCode = items[i];
            if (candidateCode == null) {
                // Empty slots at or below lastReservedIndex stay empty. The first empty slot past
                // that range is kept for reuse, and the scan goes on to the codes stored after it.
                if (i > lastReservedIndex && candidate == -1) {
                    candidate = i;
                }
            } else if (keyString.equals(((FormatCode) candidateCode).getText(true))) {
                return i;
            }
        }

        // If not found, append a new format code
        try {
            FormatCode newFormatCode = new FormatCode();
            newFormatCode.setSource(keyString, true);
            if (candidate == -1) {
                return addElement(newFormatCode);
            } else {
                putElement((short) candidate, newFormatCode);
                return (short) candidate;
            }
        } catch (Exception ex) {
            // Any failure while building the code yields -1, so callers must check for it before
            // using the result as an index.
            return -1;
        }
    }

    /**
     * The index of the format code shown as the key is, or -1 when the table holds none: the
     * Custom list shows display forms, and escaping drops some of a code's backslashes. Unlike
     * lookupIndex, it adds nothing.
     */
    public final short indexOf(String keyString) {
        String display = FormatCode.escape(keyString);
        Object[] items = getElements();
        for (short i = 0, length = getCount(); i < length; i++) {
            if (items[i] != null && display.equals(((FormatCode) items[i]).getText(false))) {
                return i;
            }
        }
        return -1;
    }

    /*
     * Load ready-made formats from a locale.
     */
    private FormatCode[] loadFormats() {
        FormatCode[] formatCodes = null;
        try {
            String[] formatStrings = readFormatStrings();
            // This applies only when both the current and the default locale are zh_TW. It assumes
            // at least 45 entries. A shorter list throws, and the catch below then returns null.
            if (I18nLocales.getLocale().equals(new Locale("zh", "TW"))
                    && I18nLocales.getDefaultLocale().equals(new Locale("zh", "TW"))) {
                int[] currencyIndices = new int[] { 5, 6, 7, 8, 41, 42, 43, 44 };
                for (int i = 0; i < currencyIndices.length; i++) {
                    int index = currencyIndices[i];
                    formatStrings[index] = TabPageFormat.replaceAll(formatStrings[index], "NT$", "$");
                }
            }
            formatCodes = new FormatCode[formatStrings.length];
            for (int i = 0, length = formatCodes.length; i < length; i++) {
                formatCodes[i] = new FormatCode();
                formatCodes[i].setSource(formatStrings[i], false);
            }
        } catch (Exception ex) {
            // Any failure leaves the table with a null format array.
            ex.printStackTrace();
            return null;
        }
        return (formatCodes);
    }

    // load format strings
    private String[] readFormatStrings() {
        LocaleResources configReader = LocaleResources.getBundle(
                "com.tf.xcom.ccformat.format.locale.InternalFormat", I18nLocales.getLocale(), getClass()
                        .getClassLoader());
        // A missing or non-numeric formatStringCount throws, and loadFormats catches it.
        int keyCount = Integer.parseInt(configReader.getString("formatStringCount"));
        String[] values = new String[keyCount];
        for (int i = 0; i < keyCount; i++) {
            // The buffer is reset on every pass, so i = 12 gives the key "formatString12".
            keyBuffer.replace(0, keyBuffer.length(), "formatString");
            keyBuffer.append(i);
            values[i] = configReader.getString(keyBuffer.toString());
        }
        return (values);
    }
}
