package be.tortemex.tools.jaropener.file;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Set;
import java.util.jar.JarEntry;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SpringLayout;
import javax.swing.border.TitledBorder;

/**
 * <p>This builder will create a JPanel filled with table models, one model
 *   for each directory that contains files. Each model will contain the file
 *   names and the size information in that directory.</p>
 * <p>Every table is displayed with the file name, the normal (uncompressed)
 *   size, the compressed size and the last changed date. The directory name is 
 *   displayed in the titled border of the table.</p> 
 */
public class DetailedTableBuilder implements ViewBuilder {

	/**
	 * Tables are stacked top to bottom in sorted directory order; directories without files get no
	 * table.
	 */
	public Component buildView(PackageModel packageModel) {
		Set<String> directories = packageModel.getDirectories();
		
		SpringLayout layout = new SpringLayout();
		
		JPanel panel = new JPanel(layout);
		
		Component previous = null;
		for (String directory:directories) {
			ArrayList<JarEntry> jarEntries = packageModel.getFiles(directory);
			
			if (!jarEntries.isEmpty()) {
				JTable table = new JTable(new JarTableModel(jarEntries));
				
				table.getColumnModel().getColumn(0).setPreferredWidth(200);

				table.getColumnModel().getColumn(3).setPreferredWidth(120);
				table.getColumnModel().getColumn(3).setCellRenderer(new RightDateRenderer());
				
				JScrollPane scrollPane = new JScrollPane(table);
				
				// Height grows with the row count plus 50 for header and border; e.g. 10 rows of
				// 16 pixels give 210.
				scrollPane.setPreferredSize(new Dimension(500,
						(jarEntries.size() * table.getRowHeight()) + 50));
				scrollPane.setBorder(new TitledBorder(directory));
				
				// The first table is anchored to the panel's top left; later ones sit 5 pixels
				// below the previous one.
				if (previous == null) {
					layout.putConstraint(SpringLayout.NORTH, scrollPane, 5, SpringLayout.NORTH, panel);
					layout.putConstraint(SpringLayout.WEST, scrollPane, 5, SpringLayout.WEST, panel);
				} else {
					layout.putConstraint(SpringLayout.NORTH, scrollPane, 5, SpringLayout.SOUTH, previous);
					layout.putConstraint(SpringLayout.WEST, scrollPane, 5, SpringLayout.WEST, panel);
				}
				
				panel.add(scrollPane);
				
				previous = scrollPane;
			}
		}
		// Ties the panel's bottom to 5 pixels below the last table, which gives the panel its
		// preferred height.
		layout.putConstraint(SpringLayout.SOUTH, panel, 5, SpringLayout.SOUTH, previous);
		
		return panel;
	}

}
