/*
 * Opens a jar built by TestJars and captures its package model through a listener, since
 * setJarFile hands the model out only by notification. The test passes the model to
 * DetailedTableBuilder and checks that the panel holds one titled scroll pane per directory, in
 * order. It then inspects the last table for name, size and a right-aligned, locale-formatted
 * date.
 */
package be.tortemex.tools.jaropener.file;

import static org.junit.Assert.assertEquals;

import be.tortemex.tools.jaropener.JarReader;
import be.tortemex.tools.jaropener.TestJars;
import be.tortemex.tools.jaropener.view.JarSelectionListener;

import java.awt.Container;
import java.text.DateFormat;
import java.util.Date;
import java.util.jar.JarFile;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DetailedTableBuilderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Stays null until the listener runs inside setJarFile.
	 */
	private PackageModel packageModel;

	@Test
	public void oneTablePerDirectoryWithFilesShowingNameSizeAndRightAlignedDate() throws Exception {
		JarReader reader = new JarReader();
		reader.addJarSelectionListener(new JarSelectionListener() {
			public void onJarSelection(JarReader jarReader) {
				packageModel = jarReader.getPackageStructure();
			}
		});
		reader.setJarFile(new JarFile(TestJars.write(folder.newFile("some.jar"), true)));

		Container panel = (Container) new DetailedTableBuilder().buildView(packageModel);

		// the top directory holds top.txt, META-INF/ the manifest, a/ and a/b/ one file each
		String[] titles = {"", "META-INF/", "a/", "a/b/"};
		assertEquals(titles.length, panel.getComponentCount());
		for (int i = 0; i < titles.length; i++) {
			TitledBorder border = (TitledBorder) ((JScrollPane) panel.getComponent(i)).getBorder();
			assertEquals(titles[i], border.getTitle());
		}
		// Component 3 is the a/b/ pane, which holds only X.class.
		JTable table = (JTable) ((JScrollPane) panel.getComponent(3)).getViewport().getView();
		assertEquals(1, table.getRowCount());
		assertEquals("X.class", table.getValueAt(0, 0));
		// TestJars writes each file's own name as content, and "a/b/X.class" is 11 bytes in UTF-8.
		// The size column therefore holds a Long of 11.
		assertEquals(11L, table.getValueAt(0, 1));
		// prepareRenderer runs the column's renderer on the cell, so the label carries the text
		// and alignment a user would see.
		JLabel date = (JLabel) table.prepareRenderer(table.getCellRenderer(0, 3), 0, 3);
		// The expected text is built with the same short date-time format, so the check holds in
		// any default locale.
		assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
				.format(new Date(TestJars.TIME)), date.getText());
		assertEquals(SwingConstants.RIGHT, date.getHorizontalAlignment());
	}
}
