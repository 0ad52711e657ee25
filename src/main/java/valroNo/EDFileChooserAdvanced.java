package valroNo;

import javax.swing.JFileChooser;

/**
 * Sélecteur d'image d'un bouton de tuile de l'éditeur. It opens at once, modal over the panel, in
 * the given folder, and hands the chosen file back with the button's slot number (1 to 8) to
 * EDMainPanel.retourSelectionTile. Cancel changes nothing.
 */
public class EDFileChooserAdvanced extends JFileChooser
{
	public EDFileChooserAdvanced(EDMainPanel edmp, String dossier, int nbr)
	{
		// A missing folder makes JFileChooser open in the user's default folder.
		super(dossier);
		setFileView(new FCImageFileView());
		// The dialog blocks inside the constructor, so the choice is handed back before new
		// returns.
		if(showOpenDialog(edmp) == APPROVE_OPTION && getSelectedFile() != null)
		{
			edmp.retourSelectionTile(getSelectedFile(), nbr);
		}
	}
}
