package com.tf.xcom.ccformat.format;

import com.tf.xcom.ccutil.FormatList;

/**
 * Stores the cell format definitions, starting with the default format.
 *
 */
public class CellFormatList extends FormatList
        implements FormatPalette
{
    public final static short DEFAULT_INDEX = 0;
    
    public final static short NO_INDEX = -1;
    
    /**
     * Built once at class load and passed to the constructor of every list.
     */
    private final static CellFormat defaultCellFormats[] = {
        CellFormat.createDefault()
    };
    
    private final static int DEFAULT_REF_COUNTS[] = { 1 };
    
    /**
     * Creates the list with the default cell format.
     */
    public CellFormatList()
    {
        // Every new list starts with the single default format.
        super(defaultCellFormats, DEFAULT_REF_COUNTS, 1);
    }
}
