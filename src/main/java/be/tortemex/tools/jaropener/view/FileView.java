/*
 * Shows the selected jar's file structure in a scroll pane, rendered by an exchangeable
 * ViewBuilder that starts as a flat tree. A new jar selection and a new builder both rebuild the
 * view from the stored package model, so the two can arrive in either order. If building throws,
 * the stack trace goes to standard error and the exception's message is shown as text in place of
 * the view.
 */
package be.tortemex.tools.jaropener.view;

import be.tortemex.tools.jaropener.JarReader;
import be.tortemex.tools.jaropener.file.FlatTreeBuilder;
import be.tortemex.tools.jaropener.file.PackageModel;
import be.tortemex.tools.jaropener.file.ViewBuilder;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class FileView extends JPanel implements JarSelectionListener {

    private PackageModel packageModel;
    private ViewBuilder viewBuilder = new FlatTreeBuilder();
    private JScrollPane scrollPane = new JScrollPane();

    public FileView() {
        super(new BorderLayout());

        JLabel label = new JLabel("Files");
        add(label, BorderLayout.NORTH);

        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        add(scrollPane, BorderLayout.CENTER);
    }

    public void onJarSelection(JarReader jarReader) {
        packageModel = jarReader.getPackageStructure();
        showView();
    }

    public void setViewBuilder(ViewBuilder viewBuilder) {
        this.viewBuilder = viewBuilder;
        // Rebuilds at once; before any jar is selected, packageModel is still null and is passed
        // to the builder as it is.
        showView();
    }

    private void showView() {
        Component component;
        try {
            component = viewBuilder.buildView(packageModel);
        } catch(Throwable t) {
            // show the error text in place of the view
            t.printStackTrace(System.err);
            JTextArea textArea = new JTextArea();
            textArea.setText(t.getMessage());
            component = textArea;
        }
        scrollPane.setViewportView(component);
    }

}
