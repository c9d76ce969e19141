/*
 * Presents a list of jar entries as a read-only four-column table of base name, uncompressed size,
 * compressed size and modification date, with one row per list index.
 */
package be.tortemex.tools.jaropener.file;

import java.util.ArrayList;
import java.util.Date;
import java.util.jar.JarEntry;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * This table model contains file informations about the files in the jar file.
 *   These are the filename, size, compressed size and the last changed date.
 */
public class JarTableModel implements TableModel {

	private ArrayList<JarEntry> entries;
	
	public JarTableModel(ArrayList<JarEntry> entries) {
		// The list is kept by reference, so the row count always reflects its current size.
		this.entries = entries;
	}
	
	public void addTableModelListener(TableModelListener l) {
	}
	
	public int getColumnCount() {
		return 4;
	}

	public int getRowCount() {
		return entries.size();
	}

	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return "name";
		case 1:
			return "size";
		case 2:
			return "compressed";
		case 3:
			return "last modified";
		default:
			return null;
		}
	}

	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0:
			String name = entries.get(row).getName();
			// Drops the directory path: for a/b/C.class lastIndexOf gives 3, so C.class is shown;
			// a name without a slash gives -1 and is kept whole.
			return name.substring(name.lastIndexOf("/")+1);
		case 1:
			// JarEntry reports -1 here when the size is unknown.
			return entries.get(row).getSize();
		case 2:
			return entries.get(row).getCompressedSize();
		case 3:
			return new Date(entries.get(row).getTime());
		default:
			return null;
		}
	}

	public void removeTableModelListener(TableModelListener l) {
	}
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	}

	/**
	 * These classes match the boxed values getValueAt returns, so JTable can render sizes as
	 * numbers and column 3 as a date.
	 */
	public Class<?> getColumnClass(int col) {
		switch (col) {
		case 0:
			return String.class;
		case 1:
			return Long.class;
		case 2:
			return Long.class;
		case 3:
			return Date.class;
		default:
			return null;
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

}
