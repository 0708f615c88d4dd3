/*
 * Builds the tester window on the event thread, picks it out of the open frames by title, and
 * walks its component tree to find the text fields, the answer area and the Match and Reset
 * buttons. Each test then types input and clicks through invokeAndWait, so the answer is read only
 * after the click has run.
 */
package com.vallevex.regexp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * Drives the real window as main builds it: needs a display (xvfb-run on a machine without one).
 */
public class SwingRegExpTesterTest extends TestCase {

	private Frame frame;
	private final ArrayList<JTextField> fields = new ArrayList<JTextField>();
	private JButton match;
	private JButton reset;
	private JTextArea answer;

	protected void setUp() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				new SwingRegExpTester();
			}
		});
		// If several showing frames carry this title, the last one listed is kept.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && "Reg Exp Tester".equals(f.getTitle())) {
				frame = f;
			}
		}
		collect(frame);
	}

	protected void tearDown() throws Exception {
		frame.dispose();
	}

	private void collect(Container container) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTextField) {
				fields.add((JTextField) c);
			} else if (c instanceof JTextArea) {
				answer = (JTextArea) c;
			} else if (c instanceof JButton) {
				// Any button not labelled Match is stored as reset.
				if ("Match".equals(((JButton) c).getText())) {
					match = (JButton) c;
				} else {
					reset = (JButton) c;
				}
			}
			// Swing components are themselves containers, so the recursion visits every nested
			// one; fields keep tree order, and the tests treat the first as the pattern and the
			// second as the search string.
			if (c instanceof Container) {
				collect((Container) c);
			}
		}
	}

	private void enterAndClick(final String regExp, final String searchString, final JButton button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				fields.get(0).setText(regExp);
				fields.get(1).setText(searchString);
				button.doClick();
			}
		});
	}

	public void testMatch() throws Exception {
		enterAndClick("(\\w)(\\d)", "a1 b2 c", match);
		String text = answer.getText();
		// In "a1 b2 c", (\w)(\d) matches "a1" at 0 and "b2" at 3; "c" has no digit after it.
		assertTrue(text, text.contains("m.group() returns \"a1\" m.start() returns 0\r\nm.group(1) returns \"a\"\r\nm.group(2) returns \"1\"\r\n"));
		assertTrue(text, text.contains("m.group() returns \"b2\" m.start() returns 3\r\nm.group(1) returns \"b\"\r\nm.group(2) returns \"2\"\r\n"));
		assertTrue(text, answer.isVisible());

		enterAndClick("z", "a1 b2 c", match);
		assertTrue(answer.getText(), answer.getText().endsWith("m.find() returns false"));
	}

	public void testReset() throws Exception {
		enterAndClick("\\d", "a1", match);
		// Matching first fills the answer, so this shows reset clears the output as well as the
		// inputs.
		enterAndClick("\\d", "a1", reset);
		assertEquals("", fields.get(0).getText());
		assertEquals("", fields.get(1).getText());
		assertEquals("", answer.getText());
	}

}
