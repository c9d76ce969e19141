package be.tortemex.tools.jaropener.file;

import java.text.DateFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the last changed date of a file right-aligned, in the short
 *   date and time format of the locale.
 */
public class RightDateRenderer extends DefaultTableCellRenderer {

	private DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

	public RightDateRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	protected void setValue(Object value) {
		setText(formatter.format(value));
	}
}
