/*
 * Turns one numeric-keypad press into a target square for using a tool around the player. The
 * player's position is read once when the listener is built. Each digit 1 to 9 picks a
 * neighbouring square in keypad layout, and that key clears the world pause, detaches this
 * listener and hands the tool and square to the player's actionSurCible. Escape instead clears the
 * pause and prints a cancel message. Any other key is ignored and leaves the listener attached.
 */
package valroNo;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurDirection implements KeyListener
{
	PanneauJeu panJeu;
	Entite outil;
	Monde monde;
	/**
	 * Snapshot of the player's square taken in the constructor, so every target is relative to
	 * where the player stood when the prompt opened, even if the player has moved since.
	 */
	private Point coordPerso=new Point(0,0);	
//constructeur	
	public KeyEcouteurDirection(Monde monde,Entite outil,PanneauJeu panJeu)
	{
		this.outil=outil;
		this.monde=monde;
		this.panJeu=panJeu;	
		coordPerso=new Point (monde.perso.getCooX(),monde.perso.getCooY());
	}		
		
public void keyReleased(KeyEvent e)
{

}		
public void keyTyped(KeyEvent e)
{}

public void keyPressed(KeyEvent e)
{
 char l=e.getKeyChar();
 
  // Keypad layout: 7/8/9 use y-1, 1/2/3 use y+1, 7/4/1 use x-1, 9/6/3 use x+1, and 5 is the
  // player's own square. For a player at (10,4), key 9 targets (11,3).
  if (l == '7')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x-1;
		double yCible=y-1;
		monde.mondePause=false;
		// The listener is removed before the action runs, so one prompt can fire the tool at most
		// once through this listener.
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible,(int) yCible));
	}
	if (l == '8')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x;
		double yCible=y-1;
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible,(int) yCible));
	}
	if (l == '9')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x+1;
		double yCible=y-1;
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible,(int) yCible));
	}
    if (l == '4')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x-1;
		double yCible=y;
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible,(int) yCible));
	}
    if (l == '5')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x ;
		double yCible=y;
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible ,(int) yCible));
	}
	if (l == '6')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x+1;
		double yCible=y;
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible ,(int) yCible));
	}
    if (l == '1')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x-1;
		double yCible=y+1;
		
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible,(int) yCible));
	}
	if (l == '2')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x;
		double yCible=y+1;
		
		
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible,(int) yCible));
	}
	if (l == '3')
	{
		double x=coordPerso.getX();
		double y=coordPerso.getY();
		double xCible=x+1;
		double yCible=y+1;
		
		monde.mondePause=false;
		panJeu.removeKeyListener(this);
		monde.perso.actionSurCible(outil,new Point ((int) xCible,(int) yCible));
	}	
	
    
	// Escape leaves the tool unused; the cancel message is sent twice, once with the true flag and
	// once with the false flag, in two wordings.
	if (e.getKeyChar() ==  KeyEvent.VK_ESCAPE)
	{
		monde.mondePause=false;		
		monde.perso.message("***Cancelled***", true,  "white");
		monde.perso.message("Annulé", false, "white");	
		panJeu.removeKeyListener(this);
	}
  
   
  


}
	
}
