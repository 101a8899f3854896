package com.tf.xcom.nspeller;

import com.tf.common.manager.ManagerConfig;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * 철자검사 관리자.
 */
public abstract class SpellChecker {
	
	public static final String PREFIX = "SPELLER_";
    // 단어 나눔기호
    public static final String WORD_BREAK_CHARS =
    		" \t\n\r"       /* 공백 */	
          + "`~!@#$%^&*()-_=+\\|[{}];:'\"<>,./?"
          + "\u00a9\u00ae\u2122";
    
    /**
     * Regional variants use an underscore between language and country, as in en_GB and pt_BR.
     */
    public static final String LANG_KO    = "ko";       /* 한국어 */
    public static final String LANG_EN    = "en";       /* 미국식 영어 */
    public static final String LANG_EN_GB = "en_GB";    /* 영국식 영어 */
    public static final String LANG_PT_BR = "pt_BR";    /* 브라질 포르투갈어 */
    public static final String LANG_DA    = "da";       /* 덴마크어 */
    public static final String LANG_NL    = "nl";       /* 네덜란드어 */
    public static final String LANG_FI    = "fi";       /* 핀란드어 */
    public static final String LANG_FR    = "fr";       /* 프랑스어 */
    public static final String LANG_DE    = "de";       /* 독일어 */
    public static final String LANG_IT    = "it";       /* 이탈리아어 */
    public static final String LANG_NO    = "no";       /* 노르웨이어 */
    public static final String LANG_PT    = "pt";       /* 포르투갈어 */
    public static final String LANG_SV    = "sv";       /* 스웨덴어 */
    public static final String LANG_ES    = "es";       /* 스페인어 */
    
    /** SpellChecker 객체. */
    protected static SpellChecker instance;    
    
    /**
     * TFSpellChecker 객체를 얻습니다.
     * 
     * @return TFSpellChecker 객체, 만들지 못하면 null
     */
    public static SpellChecker getInstance() {
        // The instance is cached only after a successful load. A failed load leaves it null, so
        // the next call tries again.
        if (instance != null) {
            return instance;
        } else {
            try {
                // Switches the shared ManagerConfig to the SPELLER configuration before loading.
                // The setting stays in place after this method returns.
                ManagerConfig conf = ManagerConfig.getInstance();
                conf.setConfigName("SPELLER");

                // Loaded by name through reflection, so this class has no compile-time reference
                // to the implementation.
                final Class<?> clazz = conf.loadClass("com.tf.nspeller.TFSpellChecker");
                final java.lang.reflect.Method m = clazz.getMethod("getInstance");
                // A null target is used because the method is static. A result that is not a
                // SpellChecker makes the cast throw, and that is caught below.
                instance = (SpellChecker)m.invoke(null);
            } catch (Exception e) {
              // Any failure, such as a missing class, a missing method or a failing invoke, is
              // printed and returned to the caller as null.
              e.printStackTrace();
              instance = null;
            }
            return instance;
        }
    }
         
     ///////////////////////////////////////////////////////////////////////
    // Low level interface.
    public abstract String[] getSuggestionsList();
    //============================================================
    // Check spelling
    //============================================================
    /**
    * check the spelling for the word
    */
    public abstract boolean isCorrect(String word);
    //============================================================
    // Check spelling (in the given language)
    //============================================================
    /**
    * check the spelling for the word in the given language.
    */
    public abstract boolean isCorrectInLanguage(String word, String language);
    //============================================================
    // Get suggestions
    //============================================================
    /**
    * get the suggestions for the word
    */
    public abstract String[] getSuggestions(String word);
    //============================================================
    // Get suggestions (in the given language)
    //============================================================
    /**
    * get the suggestions for the word in the given language.
    */
    public abstract String[] getSuggestionsInLanguage(String word, String language);
    //============================================================
    // Ignore the word 
    //============================================================
    /**
    * ignore the word at the current session.
    */
    public abstract void ignoreWord(String word);
    //============================================================
    // Add the word
    //============================================================
    /**
    * add the word to the dictionary.
    */
    public abstract void addWord(String word);
    
    //============================================================
    // Get ignored words
    //============================================================
    /**
     * get the ignored words.
     */
    public abstract String[] getIgnoredWords();
    
    /////////////////////////////////////////////////////////////////////
    // High level ui.

    //============================================================
    // Show dialog
    //============================================================
    /**
    * show the spell dialog (with the title info).
    * @param parent : the parent component
    * @param options : the SpellDialogOptions.
    * @param showFinishMsg : if true the dialog shows the final message of finishing the spelling.
    */
    public abstract void showDialog(Component parent, SpellDialogOptions options, boolean showFinishMsg);
    
    /**
    * show the spell dialog at the given location (with the title info).
    * @param parent : the parent component
    * @param options : the SpellDialogOptions.
    * @param showFinishMsg : if true the dialog shows the final message of finishing the spelling.
    */
    public abstract void showDialogAt(Component parent, SpellDialogOptions options, boolean showFinishMsg, int x, int y);        
    
    //============================================================
    // Show dialog
    //============================================================
    /**
    * show the spell dialog.
    * @param parent : the parent component
    * @param options : the SpellDialogOptions.
    */
    public abstract void showSpellDialog(Component parent, SpellDialogOptions options);
    
    /**
    * show the spell dialog at the given location.
    * @param parent : the parent component
    * @param options : the SpellDialogOptions.
    * @param x : x coordinate
    * @param y : y coordinate
    */
    public abstract void showSpellDialogAt(Component parent, SpellDialogOptions options, int x, int y);    
    
    
    //============================================================
    // Set spellcheck enabled/disabled
    //============================================================
    /**
    * Set the spelling enabled/disabled.
    */
    public abstract void setSpellingEnabled(Component c, boolean enabled);
    
    ///////////////////////////////////////////////////////////////////////
    // Ui 구현용 abstraction.
    /**
    * attach the spelling handler to the component.
    * 
    * @param c : the component
    */
    public abstract void attach(Component c);
    
    /**
    * attach the spelling handler to the component
    * 
    * @param x : x-coordinate
    * @param y : y-coordinate
    */
    public abstract void attachAt(Component c, int x, int y);
    
    public abstract Rectangle getComponentBounds(Component c);
    
    /**
    * check the dictionary is added.
    */
    public abstract boolean hasDictionary();
    
    /**
     * release the Speller.
     */
    public abstract void release();
    
    // 추가된 몇가지 유틸리티.
    /**
    * 주어진 문자가 한글인지 판단합니다.
    */
    public static boolean isHangulChar(char ch) {
        
        // Hangul here covers both jamo blocks and precomposed syllables. Half of a surrogate pair
        // falls in a surrogate block, so it returns false.
        Character.UnicodeBlock uBlock = Character.UnicodeBlock.of(ch);
        return uBlock == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
               || uBlock == Character.UnicodeBlock.HANGUL_JAMO
               || uBlock == Character.UnicodeBlock.HANGUL_SYLLABLES          
              ;
    }
    
    /**
    *  주어진 문자가 영어문자인지 판단합니다.
    */
    public static boolean isBasicLatinChar(char ch) {
        // True for every char from U+0000 to U+007F, including digits, punctuation and control
        // characters, not only letters.
        return Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.BASIC_LATIN;
    }    
}
