/*
 * Drives the builder window through Swing. Each test opens a visible frame on the event thread and
 * reads its private components by field name. It then clicks them and checks the output pane, the
 * dialogs, the popup menu and the shared DataFactory data. Work on the event thread goes through
 * invokeAndWait, so the assertions see it finished.
 */
package com.lanrotra.dev.gen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrotra.dev.gen.DataFactory;
import com.lanrotra.lang.WordCategory;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the real frame; needs a display (xvfb-run).
 */
public class JavLibBuilderTest {

    private JavLibBuilder frame;

    @Before
    public void open() throws Exception {
        // invokeAndWait returns only after the frame is built and shown on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            frame = new JavLibBuilder();
            frame.setVisible(true);
        });
    }

    @After
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field field = JavLibBuilder.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(frame);
    }

    /**
     * Clicks the button and closes the message dialog it opens, returning its message.
     */
    private String clickForMessage(JButton button) throws Exception {
        // invokeLater is needed because the modal dialog would keep invokeAndWait from returning,
        // and this thread is the one that closes the dialog.
        SwingUtilities.invokeLater(button::doClick);
        // Polls up to 100 times, 100 ms apart, giving the dialog about ten seconds to appear.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // Takes the dialog's first content component as its option pane; setting the
                    // value on the event thread closes the dialog.
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                    return pane.getMessage().toString();
                }
            }
            Thread.sleep(100);
        }
        fail("no message was shown");
        // This line is never reached after fail, but the compiler requires a return.
        return null;
    }

    @Test
    public void startsWithToolbarAndReadOnlyOutput() throws Exception {
        assertTrue(frame.isShowing());
        assertEquals("Jav Lib Builder", frame.getTitle());
        assertEquals(16, ((JButton) field("jbLoadData")).getIcon().getIconWidth());
        assertEquals(16, ((JButton) field("jbProcessJavLib")).getIcon().getIconWidth());
        assertFalse(((JEditorPane) field("jepProcessed")).isEditable());
    }

    @Test
    public void processFillsPlaceholdersOrTellsWhy() throws Exception {
        JEditorPane markup = field("jepMarkup");
        JEditorPane processed = field("jepProcessed");
        JButton process = field("jbProcessJavLib");

        // Setting the text and clicking in one event-thread task makes processing finish before
        // the output is read.
        SwingUtilities.invokeAndWait(() -> {
            markup.setText("@{FIRST_NAME} of @{CITY}, @{STATE}.");
            process.doClick();
        });
        String text = processed.getText();
        // Expects a capitalized first name, then a city and a state made of letters and spaces.
        assertTrue(text, text.matches("[A-Z][a-z]+ of [A-Za-z ]+, [A-Za-z ]+\\."));

        SwingUtilities.invokeAndWait(() -> markup.setText("@{NOT_A_CATEGORY}"));
        assertTrue(clickForMessage(process).startsWith("Error while processing Jab Lib: "));
        // A failed run leaves the previous output unchanged.
        assertEquals(text, processed.getText());

        SwingUtilities.invokeAndWait(() -> markup.setText(""));
        assertEquals("Please enter text first", clickForMessage(process));
    }

    @Test
    public void rightClickMenuInsertsPlaceholder() throws Exception {
        JEditorPane markup = field("jepMarkup");
        JPopupMenu menu = field("menu");

        SwingUtilities.invokeAndWait(() -> {
            markup.setText("Hello ");
            // A button-3 press marked as a popup trigger at (10, 10) should open the placeholder
            // menu.
            markup.dispatchEvent(new MouseEvent(markup, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, 10, 10, 1, true, MouseEvent.BUTTON3));
        });
        assertTrue(menu.isVisible());

        // The menu items follow the enum order, so the CITY ordinal indexes its item.
        JMenuItem city = (JMenuItem) menu.getComponent(WordCategory.CITY.ordinal());
        assertEquals("City", city.getText());
        SwingUtilities.invokeAndWait(city::doClick);
        assertEquals("Hello @{CITY}", markup.getText());
    }

    @Test
    public void refreshDataReloadsDefaults() throws Exception {
        // Replaces the words with just "zebra", so the refresh click has something to undo.
        DataFactory.loadTerms(new BufferedReader(new StringReader("zebra\tN")));
        JButton refresh = field("jbLoadData");

        SwingUtilities.invokeAndWait(refresh::doClick);

        assertFalse(DataFactory.exists("zebra"));
        assertTrue(DataFactory.exists("Denver"));
    }
}
