/*
 * Starts the tool: with no arguments it opens the jar window with no jar loaded. Given a jar path,
 * it shows that jar in the window when the second argument is gui, and otherwise prints it to the
 * console.
 */
package be.tortemex.tools.jaropener;

import be.tortemex.tools.jaropener.view.JarView;

import java.io.IOException;
import java.util.jar.JarFile;

public class Open {

	public static void main(String[] args) {
		final JarReader reader = new JarReader();
		if (args.length == 0) {
			JarView view = new JarView(reader);
			view.setVisible(true);
			view.invalidate();
		} else {
			try {				
				//if second param is 'gui' then create gui window
				if((args.length>1) && (args[1].equals("gui"))){
					JarView view = new JarView(reader);
					view.setVisible(true);
					view.invalidate();					
				} else {
					reader.addJarSelectionListener(new ConsoleWriter());				
				}
				// Listeners must be registered before this call, since setJarFile notifies them
				// once and then closes the jar.
				reader.setJarFile(new JarFile(args[0]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}
}
