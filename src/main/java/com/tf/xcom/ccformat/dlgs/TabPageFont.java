/*
 * Font tab of a format dialog: it looks up its controls by resource id in a loaded UI description,
 * fills the name, style, size and underline choices, and wires listeners that refresh a preview.
 * Callers seed it through setters such as setFontName, setFontStyle, setSizeText, setUnderline and
 * setColorIndex, each of which records the value it shows as a saved baseline. The is...Changed
 * methods compare current control state with those baselines and isChanged ORs them.
 * createComponents loads the resources layoutComponents looks up, and registerListeners attaches
 * to the controls layoutComponents assigns.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.common.control.TFCheckBox;
import com.tf.common.control.TFColorChooser;
import com.tf.common.font.FontUtil;
import com.tf.common.layout.LayoutConstraint;
import com.tf.xcom.ccformat.format.ColorPalette;
import com.tf.xcom.ccformat.format.FontData;
import com.tf.xcom.ccutil.NumberUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * This class is the implementation of font tab dialog.
 */

public class TabPageFont extends AbstractTabPage {

  String[] texts = new String[4];
  
  JTextField fontNameField, fontStyleField, fontSizeField;
  JList fontNameList, fontStyleList, fontSizeList;
  JLabel colorLabel;
  DefaultComboBoxModel underlineModel;
  DefaultListModel fontNameModel;

  JComboBox underlineCombo;

  TFColorChooser colorChooser;

  TFCheckBox strikethroughBox, superscriptBox, subscriptBox;

  JCheckBox autoSizeBox;
  
  private boolean formatChanged;
  
  // character properties
  String savedUnderlineItem = null;
  /**
   * Saved baselines; -1 equals JList's index for no selection, so a list left unselected since its
   * setter ran counts as unchanged.
   */
  int savedFontIndex = -1;
  int savedStyleIndex = -1;
  String savedSizeText = null;
  int savedColorIndex = -1;
  /**
   * Check box states kept as TFCheckBox.getState values; 0 matches a box whose state is 0.
   */
  int strikethroughState = 0;
  int superscriptState = 0;
  int subscriptState = 0;

  ColorPalette format;

  ItemListener superscriptItemListener = null;
  ItemListener subscriptItemListener = null;
  /**
   * Assigned in registerListeners and null before it runs.
   */
  ListSelectionListener sizeSelectionListener = null;
  DocumentListener sizeDocumentListener = null;

  boolean previewEnabled = true;

  FontPreviewComponent previewPanel;

  /**
   * Each id must name a component of the cast type in the loaded UI, otherwise the cast throws
   * ClassCastException.
   */
  protected final void layoutComponents() {
    // Set controls
    fontNameField = (JTextField) findComponent("IDC_FORMATCELLS_FONT_FONT_TEXT");
    ((JScrollPane) findComponent("IDC_FORMATCELLS_FONT_FONT_PANE"))
            .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    fontNameList = (JList) findComponent("IDC_FORMATCELLS_FONT_FONT_LIST");
    fontNameList.setCellRenderer(new LabelFontCellRenderer());

    // Set control
    fontStyleField = (JTextField) findComponent("IDC_FORMATCELLS_FONT_STYLE_TEXT");
    ((JScrollPane) findComponent("IDC_FORMATCELLS_FONT_STYLE_PANE"))
            .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    fontStyleList = (JList) findComponent("IDC_FORMATCELLS_FONT_STYLE_LIST");
    fontStyleList.setCellRenderer(new LabelFontCellRenderer());

    // Set control
    fontSizeField = (JTextField) findComponent("IDC_FORMATCELLS_FONT_SIZE_TEXT");
    ((JScrollPane) findComponent("IDC_FORMATCELLS_FONT_SIZE_PANE"))
            .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    fontSizeList = (JList) findComponent("IDC_FORMATCELLS_FONT_SIZE_LIST");
    fontSizeList.setCellRenderer(new LabelFontCellRenderer());

    // Set control
    underlineCombo = (JComboBox) findComponent("IDS_FORMATCELLS_FONT_UNDERLINE_LIST");
    underlineCombo.setRenderer(new LabelFontCellRenderer());
   
    colorChooser = (TFColorChooser) findComponent("IDC_FORMATCELLS_FONT_COLOR_CONTROL");

    colorLabel = (JLabel) findComponent("IDC_FORMATCELLS_FONT_COLOR");
    // Set controls
    strikethroughBox = (TFCheckBox) findComponent("IDC_FORMATCELLS_FONT_STRIKETHROUGH");
    superscriptBox = (TFCheckBox) findComponent("IDC_FORMATCELLS_FONT_SUPERSCRIPT");
    subscriptBox = (TFCheckBox) findComponent("IDC_FORMATCELLS_FONT_SUBSCRIPT");

    underlineCombo.setRequestFocusEnabled(false);

    // Name and style change only through their lists; the size field stays editable and is checked
    // by validateSize.
    fontNameField.setEditable(false);
    fontStyleField.setEditable(false);

    fontNameList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    fillFontNames();

    fontStyleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    fontStyleList.setListData(DialogStringTables.getFontStyleStrings());

    // True fills all five underline entries.
    populateUnderlines(true);

    fontSizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    fontSizeList.setListData(FontData.FONT_SIZES);
    fontSizeList.revalidate();

    strikethroughBox.setText(getString("IDS_FORMATCELLS_FONT_STRIKETHROUGH"));
    superscriptBox.setText(getString("IDS_FORMATCELLS_FONT_SUPERSCRIPT"));
    subscriptBox.setText(getString("IDS_FORMATCELLS_FONT_SUBSCRIPT"));

    colorChooser.setSelectedColor(Color.black);
    colorChooser.setShowAutomatic(false);
    // Put the created preview component on the panel.
    previewPanel = new FontPreviewComponent(this);
    ((JPanel)findComponent("IDC_FORMATCELLS_FONT_PREVIEW")).add(previewPanel, new LayoutConstraint(3));

    autoSizeBox = (JCheckBox) findComponent("IDC_FORMATCELLS_FONT_AUTOSIZE");
    // Kept selected but hidden, so it shows a selected box to any caller of getAutoSizeBox.
    autoSizeBox.setSelected(true);
    autoSizeBox.setVisible(false);

  }

  public final JCheckBox getAutoSizeBox() {
    return autoSizeBox;
  }

  private void fillFontNames() {
	  // A DefaultListModel rather than a fixed array lets setFontName append names the system list
	  // lacks.
	  fontNameModel = new DefaultListModel();
    String names[] = FontData.getFontNames();
    int len = names.length;
    for(int i = 0; i < len; i++) {
      fontNameModel.addElement(names[i]);
    }
    fontNameList.setModel(fontNameModel);
  }

  protected final void registerListeners() {
    fontNameList.addListSelectionListener(new FontNameSelectionListener(this));

    underlineCombo.addActionListener(new RepaintActionListener(this));

    colorChooser.addItemListener(new RepaintItemListener(this));
    fontStyleList.addListSelectionListener(new FontStyleSelectionListener(this));

    sizeSelectionListener = new FontSizeSelectionListener(this);
    sizeDocumentListener = new SizeFieldDocumentListener(this);

    fontSizeList.addListSelectionListener(sizeSelectionListener);
    fontSizeField.getDocument().addDocumentListener(sizeDocumentListener);
    fontSizeField.addKeyListener(new FontSizeKeyHandler(this));
    strikethroughBox.addItemListener(new RepaintItemListener(this));
    superscriptBox.addItemListener(new SuperscriptItemListener(this));
    subscriptBox.addItemListener(new SubscriptItemListener(this));
  }

  public void ensureSelectionVisible() {
    // With no selection the index is -1, for which JList scrolls nothing.
    fontNameList.ensureIndexIsVisible(fontNameList.getSelectedIndex());
    fontSizeList.ensureIndexIsVisible(fontSizeList.getSelectedIndex());
    fontStyleList.ensureIndexIsVisible(fontStyleList.getSelectedIndex());
  }

  protected final void createComponents() {
	loadResources("com/tf/xcom/ccformat/dlgs/resources/TabPageFont.ui", "com.tf.xcom.ccformat.dlgs.resources.FontDlgResource" , getClass().getClassLoader());
  }
  
  
   public final TFColorChooser getColorChooser() {
    return colorChooser;
  }

  public final void setColorVisible(boolean vis) {
    colorLabel.setVisible(vis);
    colorChooser.setVisible(vis);
  }

  public void populateUnderlines(boolean flagPopulate) {
    // True copies the first five strings, false the first three; the strings table must hold at
    // least that many. After a three-item fill, setUnderline for types 33 or 34 asks for index 3
    // or 4, which JComboBox rejects with IllegalArgumentException.
    String[] items = DialogStringTables.getFontUnderlineStrings();
    if(underlineModel == null)
    	underlineModel = new DefaultComboBoxModel();
    // The one model is reused, so it is emptied before each refill.
    underlineModel.removeAllElements();
    int len;
    if(flagPopulate)
    	len = 5;
    else len = 3;
    for(int i = 0; i < len; i++) {
      underlineModel.addElement(items[i]);
    }
    underlineCombo.setModel(underlineModel);
  }

  private void clearState() {
  }

  public boolean isFontNameChanged() {
    return savedFontIndex != fontNameList.getSelectedIndex();
  }

  public boolean isStyleChanged() {
    return savedStyleIndex != fontStyleList.getSelectedIndex();
  }

  public boolean isSizeChanged() {
    String txt = fontSizeField.getText();
    // An empty field never counts as a change. savedSizeText starts null, so setSizeText must run
    // before this is called with text in the field, or equals throws NullPointerException.
    return !txt.equals("") && !savedSizeText.equals(txt);
  }

  public boolean isUnderlineChanged() {
    // savedUnderlineItem holds the underline item recorded by setUnderline. Null means no item was
    // selected at that time.
    if(savedUnderlineItem == null)
      return underlineCombo.getSelectedItem() != null;
    return !savedUnderlineItem.equals(underlineCombo.getSelectedItem());
  }

  public boolean isColorChanged() {
    return savedColorIndex != getColorIndex();
  }

  public boolean isStrikethroughChanged() {
    return strikethroughState != strikethroughBox.getState();
  }

  public boolean isSuperscriptChanged() {
    return superscriptState != superscriptBox.getState();
  }

  public boolean isSubscriptChanged() {
    return subscriptState != subscriptBox.getState();
  }
  
  public final boolean isChanged() {
    // Evaluation stops at the first check that reports a change.
    return isFontNameChanged() ||
                   isStyleChanged() ||
                       isSizeChanged() ||
                           isUnderlineChanged() ||
                               isColorChanged() || 
                               	   isStrikethroughChanged() ||
                               	   	   isSuperscriptChanged() ||
                               	   		   isSubscriptChanged();
}

  public void setStrikethrough(int i) {
    // Control and baseline are set together, so right after this the box reads as unchanged.
    strikethroughBox.setState(i);
    strikethroughState = i;
  }

  public void setSuperscript(int i) {
    superscriptBox.setState(i);
    superscriptState = i;
  }

  public void setSubscript(int i) {
    subscriptBox.setState(i);
    subscriptState = i;
  }

  /**
   * Getter
   */
  public Color getColor() {
    Color color = colorChooser.getSelectedColor();
    // With no selected color the result falls back to black, never null.
    if(color == null) {
         color = Color.black;
    }
    return color;
  }

  public void setColorControlsVisible(boolean flag) {
    colorLabel.setVisible(flag);
    colorChooser.setVisible(flag);
  }

  public int getColorIndex() {
    return colorChooser.getColorIndex();
  }

  public void setColorIndex(int index) {
    // The baseline is the index given, even if the chooser cannot select it.
    savedColorIndex = index;
    colorChooser.setSelectedIndex(index);
  }

  /**
   * Setter
   * 
   * @param palette
   */
  public final void setFormat(ColorPalette palette) {
    this.format = palette;

    // The palette's RGB values feed the chooser and the preview's renderer, keeping both on the
    // same colors.
    colorChooser.setPalette(palette.getColorRgbs());
    previewPanel.textRenderer.setColorPalette(palette);
  }

  public final ColorPalette getFormat() {
    return format;
  }

  /**
   * Setter
   * 
   * @param baseColor
   */
  public void setColor(Color baseColor) {
    // Only the background changes; the baseline is re-read from whatever index the chooser now
    // reports.
    colorChooser.setBackground(baseColor);
    savedColorIndex = colorChooser.getColorIndex();
  }

  /**
   * Gets the Font selected by the user
   * 
   * @return Font selected by the user
   */
  public Font getFont() {
    return getSelectedFont();
  }
  
  /**
   * Gets user selected a Font name
   * 
   * @return Font Name selected by the user
   */
  
  public String getSelectedFontName(){
    String f_name = null;
    // Null both before layoutComponents assigns the list and when nothing is selected.
    if (fontNameList != null){
       f_name = (String) fontNameList.getSelectedValue();
    }
    return f_name;
  }

  public void setFontName(String fontName) {
    try{
    	// Null clears the selection, making the baseline -1.
    	if (fontName == null) {
    		fontNameList.clearSelection();
    	} else {
        if(!containsFontName(fontName)) {
            // A name not yet listed is appended so it can be selected and shown.
            fontNameModel.addElement(fontName);
        }
        
        // True also scrolls the list to the selected name.
        fontNameList.setSelectedValue(fontName, true);
    	}
    } catch(Exception e){
    	e.printStackTrace();
    }
    // Recorded after the try, so the baseline follows the list's actual selection even when
    // selection threw.
    savedFontIndex = fontNameList.getSelectedIndex();
  }
  
  private boolean containsFontName(String fontName) {
    int len = fontNameModel.getSize();
    for(int i=0; i<len; i++) {
      // Exact, case-sensitive match against each model entry in turn.
      if(fontName.equals(fontNameModel.getElementAt(i))) {
        return true;
      }
    }
    return false;
  }

  public int getFontStyle() {

    int index = fontStyleList.getSelectedIndex();
    // List order is plain, italic, bold, bold italic; index 3 gives BOLD + ITALIC, which is 3. No
    // selection (-1) or any other index gives PLAIN.
    switch(index) {
    case 0:
      return Font.PLAIN;
    case 1:
      return Font.ITALIC;
    case 2:
      return Font.BOLD;
    case 3:
      return Font.BOLD + Font.ITALIC;
    }
    return Font.PLAIN;
  }

  /**
   * Set font style. -1 clears the selection.
   */
  public void setFontStyle(int style) {
    // A style outside these four leaves the list as it was, but the baseline is still re-read from
    // it.
    if(style == -1) {
      fontStyleList.clearSelection();
    } else {
      switch(style) {
      case Font.PLAIN:
        fontStyleList.setSelectedIndex(0);
        break;
      case Font.BOLD:
        fontStyleList.setSelectedIndex(2);
        break;
      case Font.ITALIC:
        fontStyleList.setSelectedIndex(1);
        break;
      case Font.BOLD + Font.ITALIC:
        fontStyleList.setSelectedIndex(3);
        break;
      }
    }
    savedStyleIndex = fontStyleList.getSelectedIndex();
  }

  /**
   * get JTextField font size text.
   * 
   * @return The text in the font size textfield
   */
  public final String getSizeText() {
    return fontSizeField.getText();
  }

  /**
   * Set text inside of the font size field
   */
  public void setSizeText(String fSize) {
    // "0" stands for no single size: the list selection is cleared and the baseline becomes empty,
    // while the field text is left as it is. fSize must not be null.
    if(fSize.equals("0")) {
      fontSizeList.clearSelection();
      savedSizeText = "";
    } else {
   	  try {
     	// A size missing from the list leaves no list item selected; the field still shows fSize.
     	fontSizeList.setSelectedValue(fSize, true);
        fontSizeField.setText(fSize);
        savedSizeText = fSize;
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns font size in float type, 2 when the size text cannot be parsed.
   */
  public float getFontSize() {
    // Returned when parseNumber throws, e.g. for text that is not a number.
    float sz = 2f;
    try {
      sz = (float) com.tf.xcom.ccutil.NumberUtil.parseNumber(fontSizeField.getText());
    } catch(Exception e) {
      // ignore
    }
    return sz;
  }

  public Font getSelectedFont() {
    String fName = getSelectedFontName();
    if (fName == null) {
      return null;
    } else {
      // Size is rounded to a whole point, e.g. 10.5 becomes 11.
      return FontUtil.getFont(fName, getFontStyle(), Math.round(getFontSize()));
    }
  }

  /**
   * get Underline index
   * 
   * @return underline index
   */
  public int getUnderlineIndex() {
    return underlineCombo.getSelectedIndex();
  }

  public void setUnderlineIndex(int idx) {
    underlineCombo.setSelectedIndex(idx);
  }

  /**
   * Set the selected item in underline combobox when the items are uniform.
   */
  public void setUnderline(byte underType) {
    // Types 0, 1 and 2 map to the same index, 33 to 3 and 34 to 4; any other type gives -1, which
    // clears the combo and makes the baseline null.
    int index = -1;
    switch(underType) {
    case 0:
      index = 0;
      break;
    case 1:
      index = 1;
      break;
    case 2:
      index = 2;
      break;
    case 33:
      index = 3;
      break;
    case 34:
      index = 4;
      break;
    }
    underlineCombo.setSelectedIndex(index);
    savedUnderlineItem = (String)underlineCombo.getSelectedItem();
  }

  public void setStrikethroughSelected(boolean flag) {
    strikethroughBox.setSelected(flag);
  }

  public int getStrikethroughState() {
    return strikethroughBox.getState();
  }

  public boolean isStrikethrough() {
    return strikethroughBox.isSelected();
  }

  public void setSuperscriptSelected(boolean flag) {
    superscriptBox.setSelected(flag);
  }

  public int getSuperscriptState() {
    return superscriptBox.getState();
  }

  public boolean isSuperscript() {
    return superscriptBox.isSelected();
  }

  public void setSubscriptSelected(boolean flag) {
    subscriptBox.setSelected(flag);
  }

  public int getSubscriptState() {
    return subscriptBox.getState();
  }

  public boolean isSubscript() {
    return subscriptBox.isSelected();
  }

  public void setFormatChanged(boolean formatChanged) {
	  this.formatChanged = formatChanged;
  }

  public boolean isFormatChanged() {
	  return formatChanged;
  }
  
  public final void validateSize() throws Exception {
      String txt = getSizeText();

      try {
          // An empty field passes, matching isSizeChanged, which ignores empty text.
          if (txt.equals("")) {
              return;
          }

          double d = NumberUtil.parseNumber(txt);
          // Accepted range is 1 to 409 inclusive, e.g. "409" passes while "0.5" and "410" fail.
          if (d < 1 || d > 409) {
              throw new Exception(DialogStringTables.getDialogMessage(0));
          }
      } catch (NumberFormatException ex) {
    	  // A parse failure reports the same message as an out-of-range size; other exceptions
    	  // from parseNumber pass through unchanged.
    	  throw new Exception(DialogStringTables.getDialogMessage(0));
      }
    }
} /* end of TabPageFont class **/
