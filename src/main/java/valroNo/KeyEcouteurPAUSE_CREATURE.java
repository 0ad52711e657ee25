package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

//***********************************CLASSE DU KEYLISTENER************************************************************************************
	/**
	 * Pause after a creature hit the player: any key lets the next creature (cre) play its turn,
	 * which goes on with the rest of creaturesActivesAR.
	 */
	public class KeyEcouteurPAUSE_CREATURE implements KeyListener
	{
		PanneauJeu panJeu;
		Monde monde;
		Entite cre;
		ArrayList creaturesActivesAR;
		/**
		 * Handed back unchanged, so tour_Creature goes on from this place in creaturesActivesAR.
		 */
		int indexListeDC;
//CONSTRUCTEUR DU KEYECOUTEUR
	public KeyEcouteurPAUSE_CREATURE(Entite cre,PanneauJeu panJeu,Monde monde,ArrayList creaturesActivesAR,int indexListeDC)
	{
	this.cre=cre;
	this.creaturesActivesAR=creaturesActivesAR;
	this.indexListeDC=indexListeDC;
	this.monde=monde;
	this.panJeu=panJeu;
	}

	public void keyReleased(KeyEvent e)
	{

	}

	public void keyTyped(KeyEvent e)
	{}

	public void keyPressed(KeyEvent e)
	{
		// Press_Any_Key: a modifier alone (shift, ctrl...) gives no character and does not count.
		if(e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED)
		{
			// The pause is lifted before the creature plays, so its turn does not run paused.
			monde.mondePause=false;
			panJeu.removeKeyListener(this);

			cre.tour_Creature(monde,creaturesActivesAR,indexListeDC);
			// Refreshed after the turn, so the summary shows what that turn left.
			monde.miseAJourResumeStatsPanel();
		}
	}
	}
