/*
 * Builds the main window: a manifest table and a drop panel across the top, the file view filling
 * the rest, and file, view and help menus. One JarReader is shared by all parts; the manifest and
 * file views are registered here as its listeners, and both the drop panel and the open menu item
 * feed jars into it. Each view menu item holds one ViewBuilder and hands it to the file view when
 * chosen, which then rebuilds its display.
 */
package be.tortemex.tools.jaropener.view;

import be.tortemex.tools.jaropener.JarReader;
import be.tortemex.tools.jaropener.file.DetailedTableBuilder;
import be.tortemex.tools.jaropener.file.FlatTreeBuilder;
import be.tortemex.tools.jaropener.file.HierarchicalTreeBuilder;
import be.tortemex.tools.jaropener.file.ViewBuilder;
import be.tortemex.tools.jaropener.manifest.ManifestView;
import be.tortemex.tools.jaropener.view.menu.FileSelector;
import be.tortemex.tools.jaropener.view.menu.ShowHelp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class JarView extends JFrame {

    /**
     * Preferred size of the top strip only; the frame itself is set to 550 by 600 below.
     */
    private static final Dimension prefSize = new Dimension(500, 140);

    private ManifestView manifestArea = new ManifestView();

    private FileView fileArea = new FileView();

    public JarView(JarReader jarReader) {
        super("Jar Opener");

        // Registration happens in the constructor, before any jar can be loaded, so both views
        // hear of the first selection.
        jarReader.addJarSelectionListener(manifestArea);
        jarReader.addJarSelectionListener(fileArea);

        JarCatcher jarCatcher = new JarCatcher(jarReader);
        jarCatcher.setToolTipText("drag jar files in here");

        JPanel top = new JPanel(new BorderLayout());
        top.setPreferredSize(prefSize);
        top.add(manifestArea, BorderLayout.CENTER);
        top.add(jarCatcher, BorderLayout.EAST);

        JPanel mainPanel = new JPanel(new BorderLayout());
        //add empty borders
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        mainPanel.add(top, BorderLayout.NORTH);
        // With no constraint, BorderLayout puts the file view in the center, so it takes all space
        // the top strip leaves.
        mainPanel.add(fileArea);

        getContentPane().add(mainPanel);

        setSize(new Dimension(550, 600));
        setLocation(200, 100);
        // Closing the window ends the whole program, the same as the exit menu item.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JMenuBar menubar = new JMenuBar();
        menubar.add(createFileMenu(jarReader));
        menubar.add(createViewMenu());
        menubar.add(createHelpMenu());

        setJMenuBar(menubar);
    }

    private JMenu createHelpMenu() {
        JMenu helpMenu = new JMenu("help");
        JMenuItem how = new JMenuItem("how to");
        // Both images are loaded relative to this class's package; a missing one makes getResource
        // return null, which ImageIcon cannot take.
        ImageIcon opener = new ImageIcon(getClass().getResource("howto.jpg"));
        ImageIcon picture = new ImageIcon(getClass().getResource("JOHN.jpg"));
        how.addActionListener(new ShowHelp(this,
                "Drag jar files into the area marked by the jar opener icon.\nChange the presentation of the file structure in the view menu.",
                opener));
        helpMenu.add(how);
        JMenuItem about = new JMenuItem("about");
        // The dialog's title comes from the clicked item's text, here "about".
        about.addActionListener(new ShowHelp(this, "Jar opener 1.0\nby John Doe\n2009", picture));
        helpMenu.add(about);
        return helpMenu;
    }

    private JMenu createFileMenu(JarReader jarReader) {
        JMenu fileMenu = new JMenu("file");
        JMenuItem open = new JMenuItem("open");
        open.addActionListener(new FileSelector(this, jarReader));
        fileMenu.add(open);
        JMenuItem exit = new JMenuItem("exit");
        exit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                System.exit(0);
            }

        });
        fileMenu.add(exit);
        return fileMenu;
    }

    private JMenu createViewMenu() {
        JMenu viewMenu = new JMenu("view");

        JMenuItem flatViewItem = new JMenuItem("flat packages");
        // Each builder is created once, when the menu is built, and reused on every click.
        flatViewItem.addActionListener(new ViewTypeListener(new FlatTreeBuilder()));
        viewMenu.add(flatViewItem);

        JMenuItem hierarchicalViewItem = new JMenuItem("hierarchical packages");
        hierarchicalViewItem.addActionListener(new ViewTypeListener(new HierarchicalTreeBuilder()));
        viewMenu.add(hierarchicalViewItem);

        JMenuItem detailedViewItem = new JMenuItem("file details");
        detailedViewItem.addActionListener(new ViewTypeListener(new DetailedTableBuilder()));
        viewMenu.add(detailedViewItem);

        return viewMenu;
    }

    public ManifestView getManifestArea() {
        return manifestArea;
    }

    public FileView getFileArea() {
        return fileArea;
    }

    /**
     * Inner class so it can reach the enclosing frame's fileArea; choosing its item swaps the file
     * view's builder and redraws it.
     */
    class ViewTypeListener implements ActionListener {

        private ViewBuilder viewBuilder;

        ViewTypeListener(ViewBuilder viewBuilder) {
            this.viewBuilder = viewBuilder;
        }

        public void actionPerformed(ActionEvent event) {
            fileArea.setViewBuilder(viewBuilder);
        }

    }

}
