package valroNo;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renderer of the editor's catalogue list. Each row is already a panel (tile icon, index, model),
 * so the panel itself is drawn, with the selection colour behind it. Its children are left as
 * they are: the second label is read back as the row index.
 */
public class CustomCellRenderer implements ListCellRenderer
{
	private DefaultListCellRenderer defaut = new DefaultListCellRenderer();

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		if(value instanceof Component)
		{
			Component c = (Component)value;
			// A non-opaque JComponent does not paint its background, so the selection colour would
			// not show.
			if(c instanceof JComponent) ((JComponent)c).setOpaque(true);
			c.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			c.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
			// The row's own component is returned and recoloured in place, so it keeps the last
			// colours it was given.
			return c;
		}
		return defaut.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}
}
