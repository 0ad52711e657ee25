package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Key listener for an open container: ',' (or g) takes items out of it, 'd' puts items into it,
 * both through Personnage.retourContenantJDialog. Escape cancels.
 */
public class KeyEcouteurGETDROP implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
	Entite laSelection;
//constructeur
	public KeyEcouteurGETDROP(Monde monde,Entite laSelection,PanneauJeu panJeu)
	{
		this.monde=monde;
		this.laSelection=laSelection;
		this.panJeu=panJeu;
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{}

	public void keyPressed(KeyEvent e)
	{
		char l=e.getKeyChar();

		// ',' and 'g' both mean get, as on the main panel.
		if(l==',' || l=='g')
		{
			monde.mondePause=false;
			// Removed before the container dialog is called, so keys during that dialog never
			// reach this listener.
			panJeu.removeKeyListener(this);
			// Same container for get and drop; only the action string differs.
			monde.perso.retourContenantJDialog(laSelection,"getContenant");
		}

		if(l=='d')
		{
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.retourContenantJDialog(laSelection,"dropContenant");
		}

		// Escape leaves the container untouched.
		if(l==(char)27)
		{
			monde.mondePause=false;
			monde.perso.message("***Cancelled***", true,  "white");
			monde.perso.message("Annulé", false, "white");
			panJeu.removeKeyListener(this);
		}
	}
}
