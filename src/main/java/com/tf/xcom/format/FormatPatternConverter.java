/*
 * Translates number format patterns in both directions between the external form and the internal
 * form, one character at a time into a StringBuffer. Each direction swaps locale-dependent tokens:
 * decimal and grouping separators, color names, the general-format name, currency tokens and date
 * element characters. For colors, the general name and date characters, toInternalPattern matches
 * the invariant set and writes the local set at the same index, and toDisplayPattern does the
 * reverse. Branch order inside each loop decides which token wins when several could match, and
 * several branches move the index past multi-character tokens. The element sets are built once in
 * the constructor and afterwards only read.
 */
package com.tf.xcom.format;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;
import com.tf.xcom.ccutil.CharArrayUtil;
import com.tf.common.i18n.I18nLocales;

import java.util.Locale;

/**
 * A converter object to convert between Microsoft excel number format pattern and internal format pattern.
 */
public class FormatPatternConverter {
    
	/** The object containing color names and the general name */
    LocalePatterns localeElements;
    /** The object containing day, month and datenames */
    DateFormatData localDateNames;
    
    /** The object containing decimal, grouping and currency symbol */
    NumberFormatData separators;
    
    /** The object containing color names and the general name for the invariant locale */
    LocalePatterns invariantElements;
    /** The object containing day, month and datenames for the invariant locale */
    DateFormatData defaultDateNames;
    
    public FormatPatternConverter() {
        // The empty-language, empty-country locale supplies the local color names, general name
        // and date characters used on the internal side.
        Locale loc = new Locale("", "");
        localeElements = new LocalePatterns(loc);
		localDateNames = new DateFormatData(loc);

        separators = new NumberFormatData();
        
        // The no-argument constructors supply the other side; for LocalePatterns that means
        // patterns from I18nLocales' default locale and color names from its display locale.
        invariantElements = new LocalePatterns();
        defaultDateNames = new DateFormatData();
    }

    /**
     * Convert from external formatString to internal formatString.
     * @param pattern string to convert from.
     * @return converted pattern.     
     */
    public final String toInternalPattern(String pattern) {
        // Null passes through as null; an empty pattern yields an empty string.
        if (pattern == null) {
        	return null;
        }
        
        char[] charArray = pattern.toCharArray();
    
        char ch;
    
        StringBuffer result = new StringBuffer(charArray.length);
        // Set by a date element and cleared at each ';', so '-' and the date separator count as
        // date punctuation only within a section that already has a date element.
        boolean date = false; //after a date element?
    
        for (int i = 0; i < charArray.length; i++) {
            // Computed before any branch so the decimal separator is converted only when it
            // touches '#', '0' or '?'. For example, with ',' as decimal and '.' as grouping
            // separator, '#.##0,00' becomes '#,##0.00': the '.' precedes '#' and the ',' touches
            // '0'.
            boolean conditional = hasDigitNeighbor(charArray, i);
        	ch = charArray[i];
            
            if (ch == separators.getDefaultDecimalSeparator() && conditional) {
                result.append('.');
            } else if (ch == separators.getDefaultGroupingSeparator() && i + 1 < charArray.length && charArray[i + 1] == '#') {
                result.append(',');
            } else if (ch == '[') {
                boolean isColor = false;
                // Colors are matched case-insensitively against the invariant list and written
                // from the local list at the same index, so both lists must share one order; a
                // name counts only when ']' directly follows it.
                for (int c = 0, max = invariantElements.getColorNames().length; c < max; c++) {
                    if (CharArrayUtil.regionMatchesIgnoreCase(charArray, i + 1, invariantElements.getColorNames()[c])
                            && charArray[i + invariantElements.getColorNames()[c].length() + 1] == ']') {
                        
                        result.append('[');
                        result.append(localeElements.getColorNames()[c]);
                        result.append(']');
                        
                        // Moves i onto the closing ']' so the loop increment resumes after it.
                        i += invariantElements.getColorNames()[c].length() + 1;
                        isColor = true;
                        break;
                    }
                }

                if (!isColor) {
                    // Any other bracketed text is copied unchanged through its ']'.
                    i = copyQuoted(result, charArray, i, ']');
                }
            } else if (ch == '"') {
                //--- add string within "    
                i = copyQuoted(result, charArray, i, '"');
            } else if (ch == '!') {
                // '!' escapes the next char; the internal form uses a backslash, which
                // toDisplayPattern turns back into '!' unless the char is $, a parenthesis, '-' or
                // a space.
                ch = charArray[++i];
                result.append('\\');
                result.append(ch);
            }
            else if (!FormatLocaleRegistry.isEastAsian()
                    && CharArrayUtil.regionMatches(charArray, i, separators.getCurrencySymbol())) {
                // Outside the east Asian locales the currency symbol becomes the quoted code at
                // currencyFormatCodes[1], which toDisplayPattern maps back to currencySymbols[1];
                // i jumps to the symbol's last char.
                result.append(CurrencyFormatTable.currencyFormatCodes[1]);
                i += separators.getCurrencySymbol().length() - 1;
            }
            else if(FormatLocaleRegistry.isEastAsian()
                    && CharArrayUtil.regionMatches(charArray, i, separators.getCurrencySymbol())) {
                if(I18nLocales.getDefaultLocale().toString().equals("zh_CN")) {
                    result.append("\"\uFF04\"");
                }
                else {
                    result.append("\"\\\"");
                }
            }
            else if (CharArrayUtil.regionMatchesIgnoreCase(charArray, i, invariantElements.getGeneralName())) {
                // The general name is matched case-insensitively but written in the local
                // spelling.
                result.append(localeElements.getGeneralName());
                i += invariantElements.getGeneralName().length() - 1;
            }
            else if (ch == '#' || ch == '?' || (ch >= '0' && ch <= '9')) {
                // Digit placeholders and the digits 0 to 9 are copied unchanged.
                result.append(charArray[i]);
            } else if (ch == ';') {
                result.append(charArray[i]);
                date = false;
            } else if (ch == '_' || ch == '*') {
                //--- copy padding char
                result.append(charArray[i]);

                //--- copy the char after it
                result.append(charArray[++i]);
            }
            else if (ch == '%' || ch == '+' || ch == 'E' || ch == 'e'
                	|| ch == ' ' || ch == '/' || ch == ':') {
                // 'E' and 'e' are caught here as literal characters before any date element test,
                // so they never reach the date mapping below.
                result.append(ch);
            }
            else if (CharArrayUtil.regionMatchesIgnoreCase(charArray, i, "AM/PM")) {
                // AM/PM and A/P are copied in their original case and i skips to their last char;
                // testing them before the single 'a' handling keeps 'A/P' from being escaped.
                result.append(charArray, i, 5);
                i += 4;
            }
            else if (CharArrayUtil.regionMatchesIgnoreCase(charArray, i, "A/P")) {
                result.append(charArray, i, 3);
                i += 2;
            } else {
            
                // Each date element char is recognised case-insensitively from defaultDateNames
                // and replaced by the local char in the same slot, so the output case follows the
                // local table.
                if (Character.toLowerCase(ch) == Character.toLowerCase(defaultDateNames.getDateElementChar0())) {
                    //--- year
                    result.append(localDateNames.getDateElementChar0());
                    // date is set by year, month, day, hour, minute and second chars only; the b,
                    // @ and AM/PM branches leave it as it was.
                    date = true;
                } else if (Character.toLowerCase(ch) == Character.toLowerCase(defaultDateNames.getDateElementChar1())) {
                    //--- month
                    result.append(localDateNames.getDateElementChar1());
                    date = true;
                } else if (Character.toLowerCase(ch) == Character.toLowerCase(defaultDateNames.getDateElementChar2())) {
                    //--- date
                    result.append(localDateNames.getDateElementChar2());
                    date = true;
                } else if (Character.toLowerCase(ch) == Character.toLowerCase(defaultDateNames.getDateElementChar4())) {
                    //--- hour
                    result.append(localDateNames.getDateElementChar4());
                    date = true;
                } else if (Character.toLowerCase(ch) == Character.toLowerCase(defaultDateNames.getDateElementChar5())) {
                    //--- minute
                    result.append(localDateNames.getDateElementChar5());
                    date = true;
                } else if (Character.toLowerCase(ch) == Character.toLowerCase(defaultDateNames.getDateElementChar6())) {
                    //--- second
                    result.append(localDateNames.getDateElementChar6());
                    date = true;
                } else if (ch == 'b' || ch == 'B') {
                    //--- buddist calendar
                    result.append(ch);
                } else if (ch == 'g'||ch == 'G') {
                	// not copied
                } else if (ch == 'n' || ch == 'N') {
                	// An 'n' reaching this point makes the whole conversion fail with
                	// IllegalArgumentException.
                	throw new IllegalArgumentException("contains char n !");
                } else if (ch == 'a' || ch == 'A') {
                	// The run of a/A chars is counted: three or more are copied as they are, one
                	// or two are escaped one by one, so 'aaa' stays 'aaa' and 'aa' becomes '\a\a'.
                	int sameChars = 0;
    				int j;
    				for (j = i; j<charArray.length; j++)
    				if (!(charArray[j] == 'a' || charArray[j] == 'A'))
    					break;
    				else
    					sameChars++;
    					
    				if(sameChars > 2) {
    					for (int k = i; k<j; k++)
    						result.append(charArray[k]);
    				} else {
    					for (int k = i; k<j; k++) {
    						result.append('\\');
    						result.append(charArray[k]);
    					}
    				}
    				
    				// Leaves i on the last char of the run so the loop increment moves past it.
    				i = j - 1;
                } else if (CharArrayUtil.regionMatches(charArray, i, "上午/下午")) {
            		
                	// This five-char marker is copied whole, and toDisplayPattern copies it back
                	// the same way.
                	result.append(charArray, i, 5);
                    i += 4;
                } else if (ch == '@') {
					result.append(ch);
                } else if (ch == '-' && date == true) {
                    result.append(ch);
                } else if (ch == defaultDateNames.getDateElementChar3() && date == true) {
                    // The date separator from defaultDateNames becomes '/' only after a date
                    // element in the section.
                    result.append('/');
                } else {
                    // Anything unrecognised is escaped with a backslash so it stays a literal.
                    result.append('\\');
                    result.append(charArray[i]);
                }
            }
        }
    
        return result.toString();
    }

    /**
     * Copies a string within quote.
     * 
     * @param result the result buffer
     * @param charArray all chars
     * @param beginIndex begin index for quote-starting char
     * @param closeHint quote-ending char
     * @return an index for the end of copied.
     */
    private int copyQuoted(StringBuffer result, char[] charArray, int beginIndex, char closeHint) {
        // The opening char is copied before the loop so that the loop stops on the next occurrence
        // of closeHint, not on this one, when closeHint is the same char, as with '"'.
        result.append(charArray[beginIndex++]);
        for (; beginIndex < charArray.length; beginIndex++) {
            result.append(charArray[beginIndex]);
            if(charArray[beginIndex] == closeHint) {
                break;
            }
        }
        // Returns the index of the closing char, or charArray.length when none exists, so the
        // caller's loop increment either moves past it or ends the loop.
        return beginIndex;
    }
    
    /**
     * Check if given char is next to a number format symbol.
     */
    private boolean hasDigitNeighbor(char[] charArray, int beginIndex) {
        int left = beginIndex - 1;
        int right = beginIndex + 1;

        // Only '#', '0' and '?' count, not '1' to '9': in '0.5' the '.' qualifies through its left
        // neighbor, but in '.5' it does not.
        return ((left >= 0 && isDigitPlaceholder(charArray[left])) || (right < charArray.length && isDigitPlaceholder(charArray[right])));
    }
    
    private boolean isDigitPlaceholder(char ch) {
        return ch == '#'  || ch == '0' || ch == '?';
    }

    /**
     * Convert from internal formatString to external formatString.
     * @param pattern string to convert from.
     * @return converted pattern    
     */
    public final String toDisplayPattern(String pattern) {
        if (pattern == null) {
            return null;
        }
        
        char[] charArray = pattern.toCharArray();
        StringBuffer result = new StringBuffer(charArray.length);
        // Set by date and time elements and by E, G and A chars, and no branch clears it, so after
        // the first such char every later '/' in the pattern, in any section, becomes the date
        // separator.
        boolean inTheDate = false;
        // Records that the latest date element was an hour, minute or second, which makes a
        // following 'm' a minute.
        boolean preHHMM = false;
        
        char ch;
        int i;
        for (i = 0; i < charArray.length; i++) {
            ch = charArray[i];
            boolean conditional = hasDigitNeighbor(charArray, i);
            
            // Mirrors toInternalPattern: '.' touching '#', '0' or '?' becomes the decimal
            // separator and ',' before '#' the grouping separator; any other '.' or ',' falls
            // through to the escaped-literal branch.
            if (ch == '.' && conditional) {
                result.append(separators.getDefaultDecimalSeparator());
            } else if (ch == ',' && i + 1 < charArray.length && charArray[i + 1] == '#') {
                result.append(separators.getDefaultGroupingSeparator());
            } else if (ch == '[') {
                boolean found = false;
                // Local color names are matched case-insensitively and mapped back to the
                // invariant name at the same index, with i skipping to the ']'.
                for (int c = 0, max = localeElements.getColorNames().length; c < max; c++) {
                    if (CharArrayUtil.regionMatchesIgnoreCase(charArray, i + 1, localeElements.getColorNames()[c])) {
                        if (charArray[i + localeElements.getColorNames()[c].length() + 1] == ']') {
                            result.append('[');
                            result.append(invariantElements.getColorNames()[c]);
                            result.append(']');
                            i += localeElements.getColorNames()[c].length() + 1;
                            found = true;
                            break;
                        }
                    }
                }                
                if (!found) {
                    i = copyQuoted(result, charArray, i, ']');
                }
                
            } else if (CharArrayUtil.regionMatches(charArray, i, "\"\\\"")
                    || (I18nLocales.getDefaultLocale().toString().equals("zh_CN") 
                       && CharArrayUtil.regionMatches(charArray, i, "\"\uFF04\""))) {
                // Matches the three-char token toInternalPattern writes for an east Asian currency
                // symbol; outside those locales it becomes a bare backslash, and i += 2 lands on
                // the closing quote.
                if(FormatLocaleRegistry.isEastAsian()) {
                    result.append(separators.getCurrencySymbol());
                }
                else {
                    result.append('\\');
                }
                i += 2;
            }
            else if(ch == '"'
                    && CharArrayUtil.regionMatches(charArray, i,
                    CurrencyFormatTable.currencyFormatCodes[1])
                    && charArray[i+CurrencyFormatTable.currencyFormatCodes[1]
                    .length()-1] == '"') {
                // A quoted currencyFormatCodes[1] token, checked to end in a quote, is replaced by
                // currencySymbols[1], and i moves to that final quote.
                result.append(CurrencyFormatTable.currencySymbols[1]);
                i += CurrencyFormatTable.currencyFormatCodes[1]
                        .length()-1;
            }
            else if (ch == '"') {
                // Any other quoted text, quotes included, is copied unchanged through the closing
                // quote.
                i = copyQuoted(result, charArray, i, '"');
            } else if (ch == '\\') {
                ch = charArray[++i];
                // Backslash escapes drop the backslash for $, parentheses, '-' and space, and are
                // written with '!' otherwise, so '\x' becomes '!x'.
                if(ch == '$' || ch == '(' || ch == ')' || ch == '-' || ch == ' ') {
                    result.append(ch);
                }
                else {
                    result.append('!');
                    result.append(ch);
                }
            } else if (CharArrayUtil.regionMatches(charArray, i, localeElements.getGeneralName())) {
                 // Unlike the case-insensitive match in toInternalPattern, the local general name
                 // must match exactly here.
                 result.append(invariantElements.getGeneralName());
                 i += localeElements.getGeneralName().length() - 1;
            } else if (ch == '#' || ch == '?' || (ch >= '0' && ch <= '9')) {
                result.append(charArray[i]);
            } else if (ch == ';') {
                result.append(charArray[i]);
            } else if (ch == '_' || ch == '*') {
                // padding char and the char after it
                result.append(charArray[i]);
                result.append(charArray[++i]);
            }
            else if(CharArrayUtil.regionMatchesIgnoreCase(charArray, i, "AM/PM")) {
                result.append(charArray, i, 5);
                i += 4;
            }
            else if(CharArrayUtil.regionMatchesIgnoreCase(charArray, i, "A/P")) {
                result.append(charArray, i, 3);
                i += 2;
            }
            else if (Character.toLowerCase(ch) == Character.toLowerCase(localDateNames.getDateElementChar0())) {
                //--- year
                result.append(defaultDateNames.getDateElementChar0());
                // Year and day elements clear preHHMM, so an 'm' after them is a month unless
                // isMinuteContext finds seconds ahead.
                inTheDate = true;
                preHHMM = false;
            } else if (Character.toLowerCase(ch) == 'm') {
                //--- month or minute
                if(preHHMM || isMinuteContext(charArray, i)) {
                    // 'm' is matched literally, not through localDateNames. 'hh:mm' gives minutes
                    // through preHHMM, 'mm:ss' gives minutes when ':' is a separator, and a
                    // trailing 'mm' with no hour before it gives the month char.
                    result.append(defaultDateNames.getDateElementChar5());
                    preHHMM = true;
                }
                else {
                    result.append(defaultDateNames.getDateElementChar1());
                    preHHMM = false;
                }
                inTheDate = true;
            } else if (Character.toLowerCase(ch) == Character.toLowerCase(localDateNames.getDateElementChar2())) {
                //--- date
                result.append(defaultDateNames.getDateElementChar2());
                inTheDate = true;
                preHHMM = false;
            } else if (Character.toLowerCase(ch) == Character.toLowerCase(localDateNames.getDateElementChar4())) {
                //--- hour
                result.append(defaultDateNames.getDateElementChar4());
                inTheDate = true;
                // Hour and second set preHHMM so that a following 'm' is a minute.
                preHHMM = true;
            } else if (Character.toLowerCase(ch) == Character.toLowerCase(localDateNames.getDateElementChar6())) {
                //--- second
                result.append(defaultDateNames.getDateElementChar6());
                inTheDate = true;
                preHHMM = true;
            } else if (ch == 'E'||ch == 'e'||ch == 'g'||ch == 'G'
            		|| ch == 'a' || ch == 'A') {
                // These chars are copied unchanged but still count as date context for a later
                // '/'.
                result.append(ch);
                inTheDate = true;
            } else if(ch == '%' || ch == '+' || ch == '-' || ch == ' ' || ch == ':') {
                result.append(ch);
            }
            else if(CharArrayUtil.regionMatches(charArray, i, "上午/下午")) {
                result.append(charArray, i, 5);
                i += 4;
            }
            
            else if (ch == defaultDateNames.getDateElementChar3() && inTheDate == true) {
            	// Tested before the '/' branch, so a char equal to defaultDateNames' date
            	// separator inside a date is kept unchanged.
            	result.append(ch);
            } else if(ch == '/') {
                if(inTheDate) {
                    // Inside a date '/' becomes defaultDateNames' date separator; outside one it
                    // stays '/'.
                    result.append(defaultDateNames.getDateElementChar3());
                }
                else {
                    result.append(ch);
                }
            } else if(ch == '@') {
                result.append(ch);
            } else {
                result.append('\\');
                result.append(charArray[i]);
            }
        }
        return result.toString();
    }
    
    /**
     * Determine m is minutes or months by the following chars.
     * 
     * @param charArray char string to check
     * @param beginIndex begin index for checking. 
     * @return true if minute, false otherwise.
     */
    private boolean isMinuteContext(char[] charArray, int beginIndex) {
        // Slot 3 of defaultDateNames is the date separator and slot 7 the time separator; both are
        // stepped over, so 'mm:ss' counts as minutes when ':' is one of them.
        char dateSep = defaultDateNames.getDateElementChar3();
        char timeSep = defaultDateNames.getDateElementChar7();
        
        char ch;
        // Walks forward from the end of the run of m's while skipping quoted text, escaped chars
        // and both separators. The result is whether the first other char is 's'.
        int i = beginIndex;
        while (i < charArray.length && Character.toLowerCase(charArray[i]) == 'm') {
            i++;
        }
        for (; i < charArray.length; i++) {
            ch = Character.toLowerCase(charArray[i]);
            if (ch == '\"') {
                // skipQuoted returns the closing quote's index, and the loop increment then steps
                // past it.
                i = this.skipQuoted(charArray, i + 1);
                continue;
            }
            else if(ch == '\\') {
                // Skips the escaped char together with its backslash.
                i++;
                continue;
            }
            
            if(ch == timeSep || ch == dateSep) {
                continue;
            }
            return ch == 's';
        }
        return false;
    }
    
    /**
     * Skip quoted string which indicates the literal word.
     * 
     * @param charArray char string to skip.
     * @param beginIndex begin index of quote.
     * @return closing quote index.
     */
    private int skipQuoted(char[] charArray,  int beginIndex) {
        int i = beginIndex;
        for (; i < charArray.length; i++) {
            if (charArray[i] == '"') {
                // A doubled quote is an escaped quote inside the literal and does not end it: for
                // the chars a""b" read from index 0, the pair at 1-2 is skipped and 4 is returned.
                if (i + 1 < charArray.length && charArray[i + 1] == '"') {
                    i++;
                }
                else {
                    break;
                }    
            }
        }
        // Returns charArray.length when no closing quote exists, which ends the caller's loop.
        return i;
    }
    
}
