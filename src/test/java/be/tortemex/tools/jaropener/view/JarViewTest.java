/*
 * Drives a real JarView window through its menus and dialogs, then reads the resulting Swing
 * component tree to check the manifest table, name label, file tree and detailed panel. The helper
 * find searches components depth first, and outline flattens a tree into a bracketed string.
 * showDialog and choose coordinate modal dialogs with the event thread. Each test disposes the
 * window afterwards.
 */
package be.tortemex.tools.jaropener.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.tortemex.tools.jaropener.JarReader;
import be.tortemex.tools.jaropener.TestJars;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the window as a user does; needs a display.
 */
public class JarViewTest {

    /**
     * Expected outline of the flat view: top-level files first, then each directory under its full
     * path with its files in brackets.
     */
    private static final String FLAT = " top.txt META-INF/ [ MANIFEST.MF ] a/ [ Y.txt ] a/b/ [ X.class ]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private JarReader reader = new JarReader();

    private JarView view = new JarView(reader);

    @After
    public void close() {
        view.dispose();
    }

    @Test
    public void showsTheSelectedJarInEveryView() throws Exception {
        // The assertions follow at once, so the views must be updated before setJarFile returns.
        reader.setJarFile(new JarFile(TestJars.write(folder.newFile("a-rather-long-name-for-a-jar.jar"), true)));

        JTable manifest = find(view.getManifestArea(), JTable.class);
        // Two rows come from TestJars: Manifest-Version, then Main-Class in row 1.
        assertEquals(2, manifest.getRowCount());
        assertEquals("Main-Class", manifest.getValueAt(1, 0).toString());
        assertEquals("a.b.X", manifest.getValueAt(1, 1));
        // The 32-character name is shortened to its first 10 and last 15 characters with "..."
        // between them, 28 characters in all.
        assertEquals("a-rather-l...e-for-a-jar.jar", find(view, NameLabel.class).getText());
        assertEquals(FLAT, shownTree());
    }

    @Test
    public void viewMenuRedrawsTheJarAtOnce() throws Exception {
        reader.setJarFile(new JarFile(TestJars.write(folder.newFile("some.jar"), true)));
        // Menu 1 items switch between flat tree (0), nested tree (1) and detailed tables (2), as
        // the assertions below show.
        JMenu menu = view.getJMenuBar().getMenu(1);

        menu.getItem(1).doClick();
        // In the nested view, b/ sits under a/ with only its last path segment shown.
        assertEquals(" top.txt META-INF/ [ MANIFEST.MF ] a/ [ Y.txt b/ [ X.class ] ]", shownTree());
        menu.getItem(2).doClick();
        assertEquals(4, ((JPanel) shownFiles()).getComponentCount());
        menu.getItem(0).doClick();
        assertEquals(FLAT, shownTree());

        // A file named as the start of a sibling directory is no parent for it.
        reader.setJarFile(new JarFile(TestJars.write(folder.newFile("licensed.jar"), true, "LICENSE", "LICENSES/MIT.txt")));
        menu.getItem(1).doClick();
        assertEquals(" LICENSE top.txt LICENSES/ [ MIT.txt ] META-INF/ [ MANIFEST.MF ] a/ [ Y.txt b/ [ X.class ] ]",
                shownTree());
    }

    @Test
    public void fileOpenLoadsTheChosenJarAndCancelChangesNothing() throws Exception {
        File chosen = TestJars.write(folder.newFile("chosen.jar"), true);
        File other = TestJars.write(folder.newFile("other.jar"), true);
        JMenuItem open = view.getJMenuBar().getMenu(0).getItem(0);

        JFileChooser chooser = find(showDialog(open), JFileChooser.class);
        FileFilter filter = chooser.getFileFilter();
        // Directories must pass the filter so the user can navigate; only .jar files pass among
        // plain files.
        assertTrue(filter.accept(folder.getRoot()));
        assertTrue(filter.accept(chosen));
        assertFalse(filter.accept(folder.newFile("notes.txt")));
        choose(chooser, chosen, true);
        assertEquals("chosen.jar", find(view, NameLabel.class).getText());

        showDialog(open);
        // This reuses the chooser found in the first dialog, so it relies on the view showing the
        // same JFileChooser instance again.
        choose(chooser, other, false);
        assertEquals("chosen.jar", find(view, NameLabel.class).getText());
    }

    @Test
    public void helpShowsTextAndImage() throws Exception {
        final JDialog dialog = showDialog(view.getJMenuBar().getMenu(2).getItem(0));
        JOptionPane pane = find(dialog, JOptionPane.class);
        assertTrue(pane.getMessage().toString().startsWith("Drag jar files"));
        assertTrue(((ImageIcon) pane.getIcon()).getIconWidth() > 0);
        // Hiding the modal dialog on the event thread lets the blocked help action return.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dialog.setVisible(false);
            }
        });
    }

    private String shownTree() {
        return outline((TreeNode) ((JTree) shownFiles()).getModel().getRoot());
    }

    private Component shownFiles() {
        return find(view.getFileArea(), JScrollPane.class).getViewport().getView();
    }

    /**
     * Clicks the item on the event thread and returns the modal dialog it opens.
     */
    private JDialog showDialog(final JMenuItem item) throws Exception {
        // invokeLater is used because the click opens a modal dialog that blocks its caller until
        // the dialog closes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                item.doClick();
            }
        });
        // Polls 200 times at 50 ms, about 10 seconds, before giving up.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
        }
        throw new AssertionError("no dialog opened");
    }

    /**
     * Selects the file in the open chooser, approves or cancels, and waits for the rest of the menu
     * action.
     */
    private void choose(final JFileChooser chooser, final File file, final boolean approve) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                chooser.setSelectedFile(file);
                if (approve) {
                    chooser.approveSelection();
                } else {
                    chooser.cancelSelection();
                }
            }
        });
        // This empty task queues behind the work that approve or cancel releases, so the menu
        // action has finished before this method returns.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Finds the first component of the given type in the container, searching depth first.
     */
    private static <T> T find(Container container, Class<T> type) {
        // A matching container is returned without its children being searched.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lists a node's children, each followed by its own children in brackets.
     */
    private static String outline(TreeNode node) {
        // Each child is prefixed with a space and its children follow in " [ ... ]". For example,
        // a/ holding Y.txt gives " a/ [ Y.txt ]".
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < node.getChildCount(); i++) {
            TreeNode child = node.getChildAt(i);
            text.append(' ').append(child);
            if (child.getChildCount() > 0) {
                text.append(" [").append(outline(child)).append(" ]");
            }
        }
        return text.toString();
    }
}
