package com.tf.xcom.ccformat.dlgs;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JTextField;
import javax.swing.UIManager;

/** 통화 기호를 렌더할 수 있는 폰트를 쓰는 텍스트 필드 */
public class CurrencySymbolRenerableTextField extends JTextField {

    public void updateUI() {
        super.updateUI();

        // The field takes the label font rather than its own default and resolves it through
        // FontUtil.
        Font f = (Font)UIManager.get("Label.font");
        setFont(com.tf.common.font.FontUtil.getFont(f.getName(), f.getStyle(), f.getSize()));
    }


    protected void paintComponent(Graphics g) {

    	g = com.tf.common.awt.GraphicsUtil.toGraphics2D(g);

    	Font f = g.getFont();
    	g.setFont(com.tf.common.font.FontUtil.getFont(f.getName(), f.getStyle(), f.getSize()));

        super.paintComponent(g);
    }


   public FontMetrics getFontMetrics(Font f) {

     // Metrics come from FontRegistry so that text measurement matches the font used in
     // paintComponent.
     return com.tf.common.font.FontRegistry.getFontMetrics(f.getName(), f.getStyle(), f.getSize2D());

   }
}
