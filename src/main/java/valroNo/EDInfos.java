/*
 * Builds the editor's help window: one read-only text area of fixed help text, placed in a scroll
 * pane inside a frame of fixed size.
 */
package valroNo;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Fenêtre d'aide de l'éditeur (Menu > HELP). It shows itself when built. Closing it only disposes
 * of it, because the editor can be opened from inside the running game.
 */
public class EDInfos extends JFrame
{
	/**
	 * The text is set once at construction and never changed; the two-space indents and spaced
	 * columns rely on the monospaced font set in the constructor to stay aligned.
	 */
	private JTextArea texte = new JTextArea(
		"CryptRL-Editor HELP\n\n"+
		"KEYBOARD (click the editor panel first)\n"+
		"  1-9 : move the cross (keypad layout)\n"+
		"  space : show the cell under the cross\n"+
		"  hold space + left click : jump the cross to the clicked cell\n"+
		"  w : take the entity under the cross as the chosen entity\n"+
		"  S : save the map as x<X>y<Y>z<Z> (Map X, Y, Z fields)\n"+
		"  v : Add tool    b : Erase tool    n : Paint Tile tool\n"+
		"  hold a + drag : rectangle selection (drag toward the lower right)\n"+
		"  hold Ctrl + drag : move an entity\n"+
		"  hold e + click the content list : equip the item instead of removing it\n"+
		"  a held key mode ends when any key is released\n\n"+
		"MOUSE ON THE MAP\n"+
		"  left click : add the chosen entity (Add tool)\n"+
		"  right click : remove the top entity of the cell\n"+
		"  drag with Erase : erase    drag with Paint Tile : paint the ground tile\n"+
		"  Paint Interior : left sets interior, right clears it\n"+
		"  Paint StepSound : sets the value of the step sound field\n"+
		"  middle button drag : scroll the map\n"+
		"  rectangle (a) then release : fills (Add) or erases (Erase) every cell\n\n"+
		"TOOLBAR (see the tooltips)\n"+
		"  Add, Erase, Clear All, New Random Dungeon, New Dungeon level,\n"+
		"  New Empty / Filled Outdoor level, New Sky level, Fill with random forest / city,\n"+
		"  Paint Tile, Paint Interior, Paint StepSound, Ground Type\n\n"+
		"MENUS\n"+
		"  Objects : list a catalogue, then pick the entity to add\n"+
		"  Informations : Hidden, Broken/Dead, Inside\n"+
		"  Displays : ASCII and what is shown on the map, ALL\n"+
		"  Menu : New, Load, Save, HELP, Exit\n");

	public EDInfos()
	{
		setTitle("CryptRL-Editor HELP");
		texte.setEditable(false);
		texte.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
		// Wrapping the area in a JScrollPane lets text longer than the 640 by 600 frame scroll
		// instead of being cut off.
		getContentPane().add(new JScrollPane(texte));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(640, 600);
		// Called last, after the content, close operation and size are set, so the frame first
		// appears already filled and at its full size.
		setVisible(true);
	}
}
