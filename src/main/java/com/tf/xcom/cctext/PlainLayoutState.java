/*
 * Lays out text without fitting it to a width: each word and each run of spaces becomes a run on
 * the current line. For justified text, a word wider than the line can be rewritten when the
 * output offset is one of three values. The text from segmentStart on is parsed as a number and,
 * if needed, put into scientific form. It is then rounded to the digits that fit through
 * findFitIndex and roundToDigits, trimmed by normalizeExponent, and written back into the output
 * text before its run is added.
 */
package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormat;

import java.awt.FontMetrics;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * A single strategy class of layout engine.
 */
class PlainLayoutState extends TextLayoutState {

	private final TextLayouter owner;
	
	PlainLayoutState(TextLayouter owner) {
		super(owner);
		this.owner = owner;
	}
	protected void layoutSegment(FontFormat fontProvider,
			FontMetrics fm, FontMetrics scaledFm, int startIndex, int endIndex) {
		this.metrics = fm;
		this.secondaryMetrics = scaledFm;
		this.fontProvider = fontProvider;
		// Any exception thrown while scanning is printed and swallowed. The scan stops at that
		// character, and runs added before it remain.
		try {
			this.segmentStart = startIndex;
			index = startIndex;
			for (; index<endIndex; index++) {
				switch (this.owner.chars[index]) {
				case '\n':
					onNewline();
					break;
				case ' ':
					onSpace();
					break;
				case 0xffff:
					onEscape();
					break;
				default:
					advance();
				}
			}
			if (this.segmentStart != index) {
				// Flush the trailing segment.
				flushPending();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	protected final void commitText() {
		short length = (short)this.index;
		length -= (short)this.segmentStart;
		short width = (short)this.secondaryMetrics.charsWidth(
				this.owner.chars, this.segmentStart, length);
		this.owner.currentLine().addRun(
				(short)this.segmentStart, length, width);
		this.segmentStart = index;
	}
	protected final void commitFormatted() {
		int length = this.index - this.segmentStart;
		float width = 0f;
		// Without a FontRenderContext the width is the integer sum from FontMetrics; with one,
		// getStringBounds gives a fractional width.
		if (this.owner.fontRenderContext == null) {
			width = this.secondaryMetrics.charsWidth(
				this.owner.chars, this.segmentStart, length);
		} else {
			width = (float)this.secondaryMetrics.getFont().getStringBounds(this.owner.chars,
					this.segmentStart, this.segmentStart + length,
					this.owner.fontRenderContext).getWidth();
		}
		if (this.owner.justified)
		{
			try
			{
				// Shortening is tried only for justified text wider than the line and only at
				// these three output offsets. Otherwise the word's run is added as measured.
				if((this.owner.lineWidth - width) < 0
						&& (this.owner.layoutOutput.getOffset() == 1
						|| this.owner.layoutOutput.getOffset() == 33
						|| this.owner.layoutOutput.getOffset() == 17))
				{

					// The number is the text from segmentStart on; the text before it is kept.
					char[] text = this.owner.layoutOutput.getText();
					String bufferString = formatScientific(Arrays.copyOfRange(text, this.segmentStart, text.length));
					char[] tmpBufferChar = bufferString.toCharArray();

					int index = bufferString.indexOf("E");	//if Scientific Notation
					if(index>-1)
					{
						int bufferStringWidth = this.owner.lineWidth - this.secondaryMetrics.charsWidth(tmpBufferChar, index, bufferString.length()-index);
						double dbl = Double.parseDouble(bufferString.substring(0, index));
						// i is the index of the last mantissa character that fits, and
						// roundToDigits keeps i-1 fraction digits. So "1.2345E+4" with i 3 becomes
						// "1.23E+4", filling indexes 0 to 3 of the mantissa.
						int i  = findFitIndex(tmpBufferChar, dbl, bufferStringWidth);
						// Subtract one number
						if(dbl<0)
						{
							i =i-1;
						}
						bufferString = new StringBuffer().append(roundToDigits( bufferString.substring(0, index), i))
						.append(bufferString.substring(index,bufferString.length())).toString();

					}
					else
					{
						double dbl = Double.parseDouble(bufferString);
						int i = findFitIndex(tmpBufferChar, dbl, this.owner.lineWidth);
						
						index = bufferString.indexOf(".");
						// A fit point before the decimal point means even the integer part is too
						// wide. The integer part alone is then put in scientific form and its
						// mantissa rounded in the same way; the fraction is dropped.
						if(i<index)
						{
							bufferString = formatScientific(bufferString.substring(0, index).toCharArray());
							tmpBufferChar = bufferString.toCharArray();
							index = bufferString.indexOf("E");
							int bufferStringWidth = this.owner.lineWidth - this.secondaryMetrics.charsWidth(tmpBufferChar, index, bufferString.length()-index);
							double mantissa = Double.parseDouble(bufferString.substring(0, index));
							i  = findFitIndex(tmpBufferChar, mantissa, bufferStringWidth);
							// Subtract one number
							if(dbl<0)
							{
								i =i-1;
							}
							bufferString = new StringBuffer().append(roundToDigits( bufferString.substring(0, index), i))
							.append(bufferString.substring(index,bufferString.length())).toString();

						}
						else
						{
							// Rounds the fraction as "1.xxx" to keep its leading zeros: "12.996"
							// with two digits gives 11 plus the rounded 2, so "13.0", which
							// normalizeExponent shortens to "13"; "-12.996" gives -11 minus 2.
							i = i-index+1;
							int sign = dbl<0 ? -1 : 1;
							long firstHalf = Long.parseLong(bufferString.substring(0, index))-sign;
							double secondHalf = Double.parseDouble("1."+bufferString.substring(index+1));
							bufferString = roundToDigits(""+secondHalf,i);
							secondHalf = Integer.parseInt(bufferString.substring(0, 1));
							firstHalf = firstHalf + sign*(long)secondHalf;
							bufferString =firstHalf+bufferString.substring(1);
							// The sign is lost when the integer part comes out as zero. For
							// example, "-0.56" rounded to one fraction digit gives firstHalf 1
							// minus 1, so "0.6", and this restores "-0.6".
							if(firstHalf==0&&dbl<0)
								bufferString = "-"+bufferString;
						}
					}						
					bufferString = normalizeExponent(bufferString);
					tmpBufferChar = bufferString.toCharArray();
					// The output text becomes everything before segmentStart plus the shortened
					// number. Length and width are then re-measured from that string so the run
					// matches it.
					this.owner.layoutOutput.setText((new String(text, 0, this.segmentStart) + bufferString).toCharArray());
					length = bufferString.length();
					width = this.secondaryMetrics.charsWidth(tmpBufferChar, 0, length);
				}
			} 
			catch (Exception e) 
			{
			}
		}


		// If parsing or rewriting threw, the exception was swallowed and the run is added with
		// whatever length and width were set by then.
		this.owner.currentLine().addRun(
				(short)this.segmentStart, (short)length, width);
		this.segmentStart = this.index;
	}

	private String roundToDigits(String str, int digit){
		double dbl = Double.parseDouble(str);
		if(digit-1<=0)
			digit = 1;
		// Rounds half up to digit-1 fraction digits. A digit count of 1 or less, including the -1
		// findFitIndex returns when not even the first character fits, rounds to a whole number.
		dbl = Math.floor((dbl*Math.pow(10,digit-1)+ 0.5))*Math.pow(10,-(digit-1));
		str = String.valueOf(dbl);
		
		char[] tmpchar = str.toCharArray();
		int tmpint = str.indexOf(".");
		tmpint = str.length()-(tmpint+1);
		char[] dest = null;
		boolean needCarry = true;
		// String.valueOf can print binary noise past the wanted digits. The string is then cut
		// after digit-1 fraction digits, and a dropped 9 carries into the kept digits, so
		// "1.2999999999999998" with digit 3 becomes "1.30".
		if(tmpint>digit)
		{
			dest = new char[str.length()-tmpint+digit-1];
			// The first dropped digit decides whether a carry is needed.
			if(tmpchar[dest.length]!='9'){
				needCarry = false;
			}
			for(int i=dest.length-1;i>=0;i--){
				if(needCarry&&tmpchar[i]=='9')
					dest[i]='0';
				else if((needCarry)&&(needCarry&&tmpchar[i]=='.')){
					dest[i]=tmpchar[i];
				}else if((needCarry))
					{dest[i]=(char)(tmpchar[i]+1);
					needCarry = false;
				}else{
					dest[i]=tmpchar[i];
				}
			}
			str = new String(dest);
		}
		return str;
	}

	/**
	 * Drops trailing zeros: "1.500" gives "1.5", "13.0" gives "13"; in scientific form zeros
	 * before the point also shift the exponent, "10.0E+3" gives "1E+4" and "10.0E-5" gives "1E-4".
	 */
	private String normalizeExponent(String str)
	{
		String digit="";
		int numberExp = 0;
		String exp="";

		int index = str.indexOf("E"); //if Scientific Notation
		if(index>-1)
		{			
			digit = str.substring(0,index);
			exp = str.substring(index, index+2);
			numberExp = Integer.parseInt(str.substring(index+2));
			char[] dest;
			if(digit.endsWith("0"))
				{
					dest = digit.toCharArray();
					int num = dest.length-1;
					boolean isPoint = false;
					for(int i=num;i>=0;i--){
						if(dest[i]=='0'){
							num = i-1;
							if(isPoint){
								numberExp = exp.equals("E-") ? numberExp - 1 : numberExp + 1;
							}	
						}
						else if(dest[i]=='.'){
							isPoint = true;
							num = i-1;
						}else
							break;
					}

					digit = digit.substring(0, num+1);
					return new String(digit+exp+numberExp);
				}
			return str;
		}
		else
		{	
			if(str.endsWith("0"))
					{
					char[] dest = str.toCharArray();
					int num = dest.length-1;
					for(int i=num;i>=0;i--){
						if(dest[i]=='0'){
							num = i-1;}
						else {
							if(dest[i]=='.')
								num = i-1;
							break;
						}
					}
					str = str.substring(0, num+1);
					return new String(str);
				}
		}
		return str;
	}

	private String formatScientific(char[] chars)
	{
		String str = new String(chars);
		int indexEx = str.indexOf("E");
		
		if(indexEx==-1)
		{
			int indexPoint = str.indexOf(".");
			if(indexPoint==-1)
			{
				// A leading minus stays before the first digit, and the exponent counts the digits
				// after the first: "-12345" gives "-1.2345E+4".
				if(chars[0]=='-')
					str = new StringBuffer().append(str.substring(0,2)).append('.').append(str.substring(2)).append("E+").append(str.length()-2).toString();
				else
					str = new StringBuffer().append(str.substring(0,1)).append('.').append(str.substring(1)).append("E+").append(str.length()-1).toString();
			}

		}
		else
		{
			// Text already in exponent form is reparsed and printed with a one-digit integer part
			// under the root locale, and the sign is then written after E. For example, "12.5E2"
			// prints as "1.25E3" and ends as "1.25E+3".
			double number = Double.parseDouble(str);
			// Double.toString drops the exponent from 1E-3 to 1E+7, so the pattern prints it.
			str = new DecimalFormat("0.0###############E0", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(number);
			indexEx = str.indexOf("E");
			if(new String(chars).indexOf("E-")>-1)
				str = new StringBuffer().append(str.substring(0,indexEx)).append("E-").append(str.substring(indexEx+2,str.length())).toString();
			else
				str = new StringBuffer().append(str.substring(0,indexEx)).append("E+").append(str.substring(indexEx+1,str.length())).toString();
				
		}
		return str;
	}
	
	/**
	 * Subtracts char widths from the first char on and returns the index of the last char leaving
	 * width above zero: widths of 5 and width 12 give 1.
	 */
	private int findFitIndex(char[] tmpBufferChar, double dbl, int width)
	{
		// If the first character alone does not fit, the result is -1; if all characters fit, it
		// is the last index.
		int i = 0;
		double number = 50;
		width = width -this.secondaryMetrics.charWidth(tmpBufferChar[i]);
		while(width>0)
		{
			if(number<10)
			{
				number = number/10;
				if(width<=0)
					break;
			}
			if(tmpBufferChar[i]=='.')
			{
				number = number/10;;
			}
			i++;
			if(i==tmpBufferChar.length)
				break;
			width = width -this.secondaryMetrics.charWidth(tmpBufferChar[i]);
		}
		i--;

		return i;
	}
	
	private int trimTrailingZeros(char[] tmpBufferChar, int i, double dbl)
	{
		if(dbl<1)
		{
			boolean isRun = true; 
			while(isRun)
			{
				if(tmpBufferChar[i]=='0')
				{
					i--;
				}
				else if(tmpBufferChar[i]=='.')
				{
					i--;
					isRun = false;
				}
				else
					isRun = false;
				if(i==0)
					isRun = false;
			}
		}
		return i;
	}
}
