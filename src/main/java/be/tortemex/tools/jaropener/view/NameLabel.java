/*
 * Label that shows the selected jar's name, starting as a single space.
 */
package be.tortemex.tools.jaropener.view;

import be.tortemex.tools.jaropener.JarReader;

import javax.swing.JLabel;

public class NameLabel extends JLabel implements JarSelectionListener {

    public NameLabel() {
        super(" ");
    }

    public void onJarSelection(JarReader jarReader) {
        String text = jarReader.getJarName();
        int len = text.length();
        // shorten long names to the first 10 and last 15 characters
        if(len > 25) {
            // A 40-character name keeps characters 0 to 9, then "...", then the last 15, giving 28
            // characters.
            text = text.substring(0, 10) + "..." + text.substring(len - 15, len);
        }
        setText(text);
    }

}
