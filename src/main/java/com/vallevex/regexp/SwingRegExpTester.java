/*
 * Builds a Swing window for trying a Java regular expression on a string, reporting results as
 * lines of equivalent Pattern and Matcher calls. The constructor lays out two fields, a Match and
 * Reset bar and a hidden text area, then wires the buttons. Match passes both field texts to the
 * static match method and joins its returned lines with CRLF into the area, or shows the syntax
 * error message instead.
 */
package com.vallevex.regexp;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class SwingRegExpTester  {
	
	SwingRegExpTester() {
		JFrame frame = new JFrame("Reg Exp Tester");
		frame.setSize(500, 30);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JButton doIt = new JButton("Match");
		JButton reset = new JButton("Reset");
		JTextField regexEntry = new JTextField(30);
		JTextField searchEntry = new JTextField(30);
		
		// Four columns, the label one at least 60 dialog units wide and the field one growing; the
		// button bar and answer area span all four.
		FormLayout formLayout = new FormLayout(
				"min(60dlu;pref),5dlu,pref:grow,5dlu"
		);
		DefaultFormBuilder formBuilder = new DefaultFormBuilder (formLayout);
		formBuilder.setDefaultDialogBorder();
		formBuilder.append("regexp:",regexEntry);
		formBuilder.nextLine();
		formBuilder.append("String to search:",searchEntry);
		formBuilder.nextLine();
		ButtonBarBuilder2 builder = new ButtonBarBuilder2();
		builder.addGlue();
		builder.addButton(doIt);
		builder.addRelatedGap();
		builder.addButton(reset);
		formBuilder.append("");
		formBuilder.add(
				builder.getPanel(), 
				new CellConstraints().xywh(1,formBuilder.getRow(),4,1,"center,fill")
		);
		// Final so both listeners can reach it; hidden until the first Match click.
		final JTextArea answer = new JTextArea();
		answer.setVisible(false);
		formBuilder.nextLine();
		formBuilder.append("");
		formBuilder.add(answer,new CellConstraints().xywh(1,formBuilder.getRow(),4,1,"center,fill"));
				
		frame.add(formBuilder.getPanel());
		frame.setVisible(true);
		frame.pack();		
		frame.setSize(500, 300);
		
		doIt.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				answer.setText(null);
				ArrayList<String> result;
				try {
					result= match(regexEntry.getText(),searchEntry.getText());
				} catch (PatternSyntaxException ex) {
					answer.setText(ex.getMessage());
					answer.setVisible(true);
					return;
				}
				StringBuilder sb = new StringBuilder();
				for (Iterator<String> i= result.iterator();i.hasNext();) {
					sb.append(i.next() + "\r\n");
				}
				
				// match adds two echo lines, then at least three per find, so fewer than three
				// entries means the first find failed.
				if (result == null || result.size()<3) {
					sb.append("m.find() returns false");
				}
				answer.setText(sb.toString());
				answer.validate();
				answer.setVisible(true);
			}
		});
		reset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				answer.setText(null);
				regexEntry.setText(null);
				searchEntry.setText(null);
				regexEntry.setFocusable(true);
			}
		});
	}
	
	/**
	 * For "(a)|(b)" on "xb" it returns the two echo lines, the find line, group "b" at start 1,
	 * group 1 as "null" since it took no part, and group 2 as "b".
	 */
	public static ArrayList<String>  match(String regExp,String searchString) {
		Pattern p = Pattern.compile(regExp);
		Matcher m=p.matcher(searchString);
		ArrayList<String> result = new ArrayList<String>();
		result.add(new StringBuilder("Pattern p = Pattern.compile(\"")
			.append(regExp)
			.append("\");")
			.toString()
		);
		result.add(new StringBuilder("Matcher m = p.matcher(\"")
			.append(searchString)
			.append("\");")
			.toString()
		);
		for (int i=0; m.find();i++) {	
			result.add("m.find() returns true");
			result.add(String.format("m.group() returns \"%s\" m.start() returns %d", m.group(),m.start()));
			// Group indices start at 1 because group 0 is the whole match, already printed on the
			// line above.
			for (int j=0;j<m.groupCount();j++)
				result.add(String.format("m.group(%d) returns \"%s\"", j+1,m.group(j+1)));
			// this is arguably not what you want.
			// as you don't know which of the groups flagged by the parenthesis has matched
			// ie you can have a string matched by groups 1 through 2 that matches just 
			//one or the other of the parts inside a parenthesis separated list of choices
		}
		return result;
	}

    public static void main(String[] args) {
        // Swing components must be built on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {

            	new SwingRegExpTester();
            }
        });
    }

}
