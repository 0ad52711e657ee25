/*
 * Waits, while the world is paused, for the space bar. It then clears the pause, detaches itself
 * and runs Serialiseur.teleportation with the world and the string array given at construction.
 * Every other key is ignored and leaves the listener in place.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//***********************************CLASSE DU KEYLISTENER************************************************************************************
	public class KeyEcouteurPAUSE_TELEPORT_ACTIVABLE implements KeyListener
	{
		PanneauJeu panJeu;
		Monde monde;
		String [] tstr;
//CONSTRUCTEUR DU KEYECOUTEUR		
	public KeyEcouteurPAUSE_TELEPORT_ACTIVABLE(String [] tstr,PanneauJeu panJeu,Monde monde)
	{
	this.tstr=tstr;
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
		char l=e.getKeyChar();
		//************************GESTION DU SPACE POUR ACTIVER LA TELEPORTATION**********************
		if(e.getKeyChar()==' ')
		{
			monde.mondePause=false;	
			// Removed before teleporting, so a repeated space cannot start teleportation again
			// through this listener.
			panJeu.removeKeyListener(this);
			
			Serialiseur.teleportation(monde,tstr);
		}
		
	}
	
	
	
	
	}
