package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Key listener of the continue pause: space continues, Escape cancels. Both hand play back.
 */
public class KeyEcouteurContinue implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
	Entite cible;
	int type;
//constructeur
	public KeyEcouteurContinue(Entite cible,int type,Monde monde,PanneauJeu panJeu)
	{
		this.cible=cible;
		this.type=type;
		this.monde=monde;
		this.panJeu=panJeu;
		// demandeContinue prints nothing, so the prompt is given here.
		monde.message("### PRESS SPACE TO CONTINUE (ESC: cancel) ###",true,"white");
		monde.message("### APPUYEZ SUR ESPACE POUR CONTINUER (ESC: annuler) ###",false,"white");
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{}

	public void keyPressed(KeyEvent e)
	{
		char l=e.getKeyChar();
		//************************GESTION DU SPACE POUR CONTINUER**********************
		if(l==' ')
		{
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
		}

		// Escape differs from space only by the cancel message; both unpause the same way.
		if(l==(char)27)
		{
			monde.mondePause=false;
			monde.perso.message("***Cancelled***", true,  "white");
			monde.perso.message("Annulé", false, "white");
			panJeu.removeKeyListener(this);
		}
	}
}
