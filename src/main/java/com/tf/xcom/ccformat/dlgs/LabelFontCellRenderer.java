package com.tf.xcom.ccformat.dlgs;

import com.tf.common.font.FontUtil;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.UIManager;

public class LabelFontCellRenderer extends DefaultListCellRenderer
{
	public void updateUI()
	{
		// Rebuilt from "Label.font" on each look-and-feel change. Each row is 100 px wide and as
		// tall as the font's line height.
		super.updateUI();
		Font font = (Font) UIManager.get("Label.font");
		Font cfont = FontUtil.createFont(font.getName(), font.getStyle(), font.getSize());
		this.setFont(cfont);

		Dimension d = new Dimension(100, this.getFontMetrics(cfont).getHeight());
		this.setPreferredSize(d);
	}
}
