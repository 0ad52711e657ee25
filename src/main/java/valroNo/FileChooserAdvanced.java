package valroNo;

import javax.swing.JFileChooser;

/**
 * Sélecteur du portrait à la création du personnage. It opens at once, modal over the panel, in
 * the given folder, and hands the chosen file back to CreationPerso.retourSelectionTile. Cancel
 * changes nothing.
 */
public class FileChooserAdvanced extends JFileChooser
{
	public FileChooserAdvanced(CreationPerso cp, String dossier)
	{
		super(dossier);
		setFileView(new FCImageFileView());
		// Blocks until the dialog closes; nothing is called back on cancel or without a selection.
		if(showOpenDialog(cp) == APPROVE_OPTION && getSelectedFile() != null)
		{
			cp.retourSelectionTile(getSelectedFile());
		}
	}
}
