/*
 * Holds a pending journey until the space bar is pressed. It then clears the world pause, detaches
 * itself and starts the trip through Serialiseur. The horizontal flag, fixed at construction,
 * chooses between voyageHorizontal with directionH and voyageVertical with sensV; the other value
 * is ignored. Other keys do nothing.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//***********************************CLASSE DU KEYLISTENER************************************************************************************
	public class KeyEcouteurPAUSE_VOYAGE implements KeyListener
	{
		PanneauJeu panJeu;
		Monde monde;
		boolean horizontal=false;
		int directionH=0;
		boolean sensV=false;
//CONSTRUCTEUR DU KEYECOUTEUR		
	public KeyEcouteurPAUSE_VOYAGE(boolean horizontal,int directionH,boolean sensV,PanneauJeu panJeu,Monde monde)
	{
	this.sensV=sensV;
	this.directionH=directionH;
	this.horizontal=horizontal;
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
		//************************GESTION DU SPACE POUR ACTIVER LE VOYAGE**********************
		if(e.getKeyChar()==' ')
		{
			monde.mondePause=false;	
			panJeu.removeKeyListener(this);
			
			// Only one of the two Serialiseur calls runs per press, and the listener is already
			// removed, so the journey starts at most once.
			if(horizontal)
			{
				Serialiseur.voyageHorizontal(monde,directionH);
				
			}
			
			else
			{
				Serialiseur.voyageVertical(monde,sensV);
				
			}
		
			
		    
		}
		
	}
	
	
	
	
	}
