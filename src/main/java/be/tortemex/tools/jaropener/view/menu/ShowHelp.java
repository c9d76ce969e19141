/*
 * Menu action that shows a fixed help text and icon in an information dialog over the frame,
 * titled with the clicked item's text.
 */
package be.tortemex.tools.jaropener.view.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class ShowHelp implements ActionListener {
    private String help;

    private JFrame frame;

    private Icon icon;

    public ShowHelp(JFrame frame, String help, Icon icon) {
        this.help = help;
        this.frame = frame;
        this.icon = icon;
    }

    public void actionPerformed(ActionEvent event) {
        // The cast needs a JMenuItem as the event source; any other source throws
        // ClassCastException.
        JMenuItem menuItem = (JMenuItem) event.getSource();
        JOptionPane.showMessageDialog(frame,
                help,
                menuItem.getText(),
                JOptionPane.INFORMATION_MESSAGE,
                icon);
    }

}
