/*
 * Shows the selected jar's manifest attributes in a labelled, scrollable table. On each jar
 * selection it builds a fresh ManifestTableModel from the reader's attributes.
 */
package be.tortemex.tools.jaropener.manifest;

import be.tortemex.tools.jaropener.JarReader;
import be.tortemex.tools.jaropener.view.JarSelectionListener;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ManifestView extends JPanel implements JarSelectionListener {

    private JTable table = new JTable();

    public ManifestView() {
        super(new BorderLayout());

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(table);
        table.setCellSelectionEnabled(false);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        JLabel label = new JLabel("Manifest");
        add(label, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
    }

    public void onJarSelection(JarReader jarReader) {
        // The model is replaced rather than edited, so no rows from the previous jar remain.
        table.setModel(new ManifestTableModel(jarReader.getManifestAttributes()));
    }

}
