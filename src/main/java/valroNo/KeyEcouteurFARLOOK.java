package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Far look with the keyboard: the keypad moves the cross and the cell under it is described
 * (PanneauJeu.updatePointFarLook). Escape or Enter stops the far look and hands play back.
 */
public class KeyEcouteurFARLOOK implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
//constructeur
	public KeyEcouteurFARLOOK(Monde monde,PanneauJeu panJeu)
	{
		this.monde=monde;
		this.panJeu=panJeu;
		monde.setCibleurPt(new java.awt.Point(monde.perso.getCooX(),monde.perso.getCooY()));
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{}

	public void keyPressed(KeyEvent e)
	{
		char l=e.getKeyChar();

		if(l>='1' && l<='9')
		{
			monde.setCibleurPt(KeyEcouteurCIBLEUR.deplacementCurseur(monde,l));
			// The stored point is read back, so the description follows the clamped cell, not the
			// raw step.
			panJeu.updatePointFarLook(monde.getCibleurPt());
		}

		// Enter ends the look like Escape. Unlike the targeting cursor, nothing is done on the
		// cell.
		if(l==(char)27 || l=='\n')
		{
			panJeu.stopFarLook();
			monde.setCibleurBoolean(false);
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
		}
	}
}
