/*
 * Label that paints with a fallback font built from the registry's default font at the label's own
 * style and size, with a symbol font and a CurrencySymbolFilter slotted in just before the last
 * fallback entry. updateUI rebuilds that font whenever the look and feel resets the label, and
 * paintComponent swaps it in before JLabel's painting runs.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.common.awt.GraphicsUtil;
import com.tf.common.font.FontRegistry;
import com.tf.common.font.FontUtil;
import com.tf.common.util.PlatformUtil;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

public class CurrencySymbolRenderableLabel extends JLabel {

    /** 심볼들을 렌더해줄 수 있는 폰트 */
    private com.tf.common.font.FallbackFont symbolFont;


    public void updateUI() {
        super.updateUI();

        Font f = getFont();
        symbolFont = addSymbolFallback((com.tf.common.font.FallbackFont)FontUtil.createFont(FontRegistry.getDefaultFontName(), f.getStyle(), f.getSize2D()));

    }


    protected void paintComponent(Graphics g) {

        Graphics2D g2 = GraphicsUtil.toGraphics2D(g);

        if (symbolFont != null) {
            setFont(symbolFont);
        }

        super.paintComponent(g2);
    }


    /**
     * 특수문자를 렌더하기 위해 필요한 폰트를 마지막 폰트 바로 앞에 끼워 넣은 폰트를 만든다.
     */
    private static com.tf.common.font.FallbackFont addSymbolFallback(com.tf.common.font.FallbackFont baseFont) {
        Font fallbackFonts[] = baseFont.getFallbackFonts();
        com.tf.common.font.CharFilter[] charFilters = baseFont.getCharFilters();
        // Both source arrays must be non-empty, otherwise index length - 1 below is -1 and the
        // copy throws.
        Font copyFallbackFonts[] = new Font[fallbackFonts.length + 1];
        com.tf.common.font.CharFilter[] copyCharFilters = new com.tf.common.font.CharFilter[charFilters.length + 1];
        System.arraycopy(fallbackFonts, 0, copyFallbackFonts, 0, fallbackFonts.length);
        // The last fallback font moves one slot right so the symbol font can take its old place,
        // e.g. fonts [A, B] become [A, symbol, B].
        copyFallbackFonts[fallbackFonts.length] = copyFallbackFonts[fallbackFonts.length - 1];

        System.arraycopy(charFilters, 0, copyCharFilters, 0, charFilters.length);
        // Filters are shifted the same way so each filter keeps the index of the font it belongs
        // to.
        copyCharFilters[charFilters.length] = copyCharFilters[charFilters.length - 1];

        copyFallbackFonts[fallbackFonts.length - 1] = new Font(symbolFontName(), baseFont.getStyle(), baseFont.getSize());
        copyCharFilters[charFilters.length - 1] = new CurrencySymbolFilter();

        return new com.tf.common.font.FallbackFont(baseFont.getFamily(), baseFont.getStyle(), baseFont.getSize(), copyCharFilters, copyFallbackFonts);
    }


    public static String symbolFontName() {
        return PlatformUtil.isWindows() ? "Tahoma" : "Haansoft Dotum";
    }
}
