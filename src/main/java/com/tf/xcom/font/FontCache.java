package com.tf.xcom.font;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.awt.font.TransformAttribute;
import java.awt.geom.AffineTransform;
import java.util.HashMap;
import java.util.Map;

public class FontCache {

    private static int sizeIndex;

    private static final float loadFactor = 0.4F; // growth
                                                    // factor.
    private static int growThreshold;

    private static final float shrinkFactor = 0F; // shrink
                                                    // factor
    private static int shrinkThreshold;

    private static int count;
    private static FontMetrics[] metricsTable;
    private static int[] keyTable;

    /**
     * The two lowest int values mark empty and removed slots; every key above 0x80000001 is
     * storable, negatives included.
     */
    private static final int EMPTY_KEY = 0x80000000;
    private static final int REMOVED_KEY = 0x80000001;
    private static final int MAX_RESERVED_KEY = 0x80000001;
    

    private static TransformAttribute OBLIQUE_TRANSFORM;
    
    static {
        // Shear transform used to slant fonts that are rendered without a native oblique style.
        OBLIQUE_TRANSFORM = new TransformAttribute(AffineTransform.getShearInstance (-1.75 * TextAttribute.POSTURE_OBLIQUE.floatValue(), 0));
    }    
    
    private static String probeTextA = "\uAC00\uAC01";
    private static String probeTextB = "\u50cd\u226a";
    private static String probeTextC = "\u3105\u3220";
    private static String probeTextD = "\u3105\u30fb";
    
    private static boolean canDisplayProbeA(Font font) {
        // canDisplayUpTo returns -1 when the whole string can be shown, so a probe passes only if
        // every character is displayable.
        int canDisp = font.canDisplayUpTo(probeTextA);
        return (canDisp == probeTextA.length() || canDisp < 0);
    }
    
    private static boolean canDisplayProbeB(Font font) {
        int canDisp = font.canDisplayUpTo(probeTextB);
        return (canDisp == probeTextB.length() || canDisp < 0);
    }
    
    private static boolean canDisplayProbeC(Font font) {
        int canDisp = font.canDisplayUpTo(probeTextC);
        return (canDisp == probeTextC.length() || canDisp < 0);
    }
    
    static boolean canDisplayProbeD(Font font) {
        int canDisp = font.canDisplayUpTo(probeTextD);
        return (canDisp == probeTextD.length() || canDisp < 0);
    }
    
    // A family counts as CJK if it can display any of the probe strings.
    public static boolean isCjkFontFamily(String familyName) {
        // The size is irrelevant here; this font is used only to test glyph coverage.
        Font testFont = new Font(familyName, Font.PLAIN, 1);
        return canDisplayProbeA(testFont) || canDisplayProbeB(testFont) || canDisplayProbeC(testFont) || canDisplayProbeD(testFont);
    }
    
    public static int getCount(){
        return count;
    }
    
    public static boolean isEmpty() {
        return count == 0;
    }
    
    public static int computeKey(String name, int style, int size){
        // Style is shifted into the top bits, so ITALIC (2) sets bit 31; a key must still differ
        // from the two reserved values or findSlot throws.
        return name.hashCode() ^ (style << 30) ^ size;
    }    
    
    private static void insert(int key, FontMetrics metrics){
        // Growth is checked before adding, so with 131 slots the table grows when a 54th entry
        // arrives.
        if ( count > growThreshold ) {
            resize();
        }        
        put(key, metrics);
    }

    public static final FontMetrics getMetrics(String name, int style, int size){
        int key = computeKey(name, style, size);
        int slot = findSlot(key);
        FontMetrics metric = metricsTable[slot];
        
        if(metric == null){
            Map attr = new HashMap(5);
            
            attr.put(TextAttribute.FAMILY, name);
            // Size 12 with BOLD|ITALIC (3) becomes 12.00003.
            attr.put(TextAttribute.SIZE, new Float(size + 0.00001F * style)); // add distinguishable decimal value for the caching.
           
            // For CJK families bold is not applied at all.
            if (isCjkFontFamily(name)) {
                // Only the italic style is applied, as a shear transform.
                if ((style & Font.ITALIC) != 0) {
                    attr.put(TextAttribute.TRANSFORM, OBLIQUE_TRANSFORM);
                }
            } else {
                if ((style & Font.BOLD) != 0) {
                    attr.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
                }
                if ((style & Font.ITALIC) != 0) {
                    attr.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
                }
            }
            Font aFont = new Font(attr);            
            metric = new FontMetricsWrapper(aFont);
            // The slot from findSlot is not reused here because resize may move entries.
            insert(key, metric);            
        }
        
        return metric;
    }
    
    public static final FontMetrics getMetricsByKey(int key){
        int slot = findSlot(key);
        return metricsTable[slot];
    }

    public static void remove(int key){        
        int slot = findSlot(key);        
        if(keyTable[slot] > REMOVED_KEY){ // robust against
                                            // removal of
                                            // non-existent keys
            // Mark the key slot as deleted.
            keyTable[slot] = REMOVED_KEY;
            // Null the metric slot so this metric can be
            // garbage collected.
            metricsTable[slot] = null;
            count --;
            // shrinkFactor is 0, so shrinkThreshold is 0 and this test is never true.
            if(count < shrinkThreshold){
                resize();
            }
        }
    }

    private static void initTables(int size){
        if(size < 0) {
            size = 0;            
        } else if (size >= PRIME_CAPACITIES.length) {
            System.out.println("TOO BIG");
            size = PRIME_CAPACITIES.length - 1;
        }
        sizeIndex = size;
        int capacity = PRIME_CAPACITIES[sizeIndex];
        
        metricsTable = new FontMetrics[capacity];
        keyTable = new int[capacity];
        
        for(int index=0;index<capacity;index ++){
            keyTable[index] = EMPTY_KEY;
            metricsTable[index] = null;
        }
           
        // Count restarts at zero; callers re-put entries to rebuild it.
        count = 0;
        // Computing the new grow and shrink threshold.
        shrinkThreshold = (int)(capacity * FontCache.shrinkFactor);
        growThreshold = (int)(capacity * FontCache.loadFactor);
    }

    private static void resize(){        
        // The old arrays are held before initTables replaces the static fields.
        FontMetrics[] tempMetricsTable = metricsTable;
        int[] tempKeyTable = keyTable;
        int newSizeIndex = sizeIndex;
        if(count > growThreshold){
            ++newSizeIndex;
        } else {
            if(count < shrinkThreshold){                
                // A negative index is clamped to 0 by initTables.
                newSizeIndex -= 2;
            }
        }
        initTables(newSizeIndex);
        
        for(int index=tempMetricsTable.length-1;index>= 0;index --){
            int key = tempKeyTable[index];
            // Only live keys are copied, which drops removed markers.
            if( key > REMOVED_KEY ){               
                FontMetrics value = tempMetricsTable[index];
                put(key, value);
            }
        }
    }    
    
    /**
     * Unlike insert, this does not check the grow threshold.
     */
    public static void put(int key, FontMetrics metrics){
        int slot = findSlot(key);
        
        if( keyTable[slot] <= REMOVED_KEY ){ // we have to check to
                                            // make sure we
                                            // don't increment
                                            // the count if a
                                            // key is being
                                            // overwritten.
            keyTable[slot] = key;
            ++count;
        }        
        metricsTable[slot] = metrics;        
    }    
    
    /*This algorithm uses double hashing with a prime table size.*/    
    private static int findSlot(int key){
        int primedKey = key ^ 0x04000000; // Mix the key before taking the initial slot.

        // Only the two reserved values fail this test.
        if ( key <= REMOVED_KEY ) {
            throw new IllegalArgumentException("key can't be less than 0xFFFFFFFE");
        }

        int firstRemoved = -1; // invalid index.
        /*The search algorithm is driven by the following invariant:
        given the algorithm state [currentSlot, stride, firstRemoved]:
                      currentSlot  = (initialSlot + n * stride) % N, n >= 0
                      firstRemoved = invalid v v in { (initialSlot + i * stride) % N, 0<i<n }*/        
        int currentSlot =  (primedKey) % keyTable.length;

        // The remainder is always smaller than the capacity in magnitude, so negating it yields a
        // valid index.
        if ( currentSlot < 0 ) {
            currentSlot = -currentSlot;
        }        

        int stridePrime = 0;
        int iteration = 0;
        // The loop ends only when it finds the key or an EMPTY slot.
        while (true) {
            int  slotKey = keyTable[currentSlot];

            // Return a currentSlot for the search key if it is found.
            if ( slotKey == key ) {
                return currentSlot;
            }

            // Return the first deleted currentSlot encountered if the search
            // key is not found.
            if ( slotKey <= REMOVED_KEY ) {
                // Emptied slot so the search key is not here.
                if ( slotKey == EMPTY_KEY ) {
                    // Return firstRemoved if we have seen one, otherwise return this one.
                    if (firstRemoved >= 0 ) {
                        currentSlot = firstRemoved;
                    }

                    return currentSlot;
                }

                // The first deleted slot that we've seen
                if ( firstRemoved < 0 ) {
                    // If firstRemoved is invalid, set firstRemoved to current slot.
                    firstRemoved = currentSlot;
                }
            }

            // Calculate our stride if this is our first collision.
            if (iteration == 0) {
                // The stride is derived from the original key and is never zero.
                stridePrime = key % (keyTable.length - 1);

                if ( stridePrime < 0 ) {
                    stridePrime = -stridePrime;
                }

                // Key 1000 gives 1000 % 130 + 1 = 91, so the second probe is (5 + 91) % 131 = 96.
                stridePrime += 1;
            }

            currentSlot = (currentSlot + stridePrime) % keyTable.length;
            iteration++;
        }
    }

    private static int indexForCapacity( int capacity ) {
        int numPrimes = PRIME_CAPACITIES.length;
        int i = 0;
        while ((i < numPrimes) && capacity >= PRIME_CAPACITIES[i]) {
            ++i;
        }

        // Returns the largest prime not above capacity, or index 0 below 17; 100 maps to index 2
        // (67).
        return (i == 0)? 0 : i - 1;
    }

    /**
     * Prime sizes keep every stride coprime with the capacity, so a probe sequence can reach every
     * slot.
     */
    private static final int[] PRIME_CAPACITIES = {
        17,        37,        67,        131,       257,       521,        
        1031,      2053,      4099,      8209,      16411,       
        32771,     65537,     131101,    262147,    524309,      
        1048583,   2097169,   4194319,   8388617,   16777259,    
        33554467,  67108879,  134217757, 268435459, 536870923,
        1073741827, Integer.MAX_VALUE
    };
    
    static {
        // Static blocks run in textual order, so this block must stay below PRIME_CAPACITIES or
        // initTables reads a null array. Index 3 gives capacity 131 and grow threshold (int)(131 *
        // 0.4) = 52.
        initTables(3);
    }
    
}
