/*
 * Drops a list of items one by one, each into a direction chosen with the numeric keypad. The
 * constructor records the player's square and the item count. Every digit key echoes the
 * direction's name, works out the neighbouring square and passes it to traitement. traitement
 * takes the next item from the end of the list and applies it there through actionSurCible. The
 * listener stays attached until the count reaches zero or Escape is pressed, and only then clears
 * the world pause and removes itself.
 */
package valroNo;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

//***************CLASSE KEYECOUTEUR DE DROP DANS LES DIRECTIONS
public class KeyEcouteurDropDirectionel implements KeyListener
{
	PanneauJeu panJeu;
	
	Monde monde;
	/**
	 * Read once from the player at construction, so every item in the batch is placed relative to
	 * the same square.
	 */
	private Point coordPerso=new Point(0,0);	
     Entite obj;
	ArrayList listDrop;
	/**
	 * Items still to place. It starts at the list size and is also one more than the index of the
	 * next item to take.
	 */
	int nbrDobjets=0;
//constructeur	
	public KeyEcouteurDropDirectionel(ArrayList listDrop,Monde monde,PanneauJeu panJeu)
	{
		this.listDrop=listDrop;
		this.monde=monde;
		this.panJeu=panJeu;	
		coordPerso=new Point (monde.perso.getCooX(),monde.perso.getCooY());
		nbrDobjets=listDrop.size();
	}		
	
	public void keyReleased(KeyEvent e)
	{

	}		
	public void keyTyped(KeyEvent e)
	{}

public void keyPressed(KeyEvent e)
{
	char l=e.getKeyChar();
		 if (l == '7')
		{
			// Each direction is echoed twice, in English with true and in French with false. Key 7
			// is north-west because y-1 counts as north here.
			monde.perso.message("NW", true, "white");
			monde.perso.message("NO", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y-1;
			traitement(xCible, yCible);
		}
		if (l == '8')
		{
			monde.perso.message("N", true, "white");
			monde.perso.message("N", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y-1;
		
			traitement(xCible, yCible);
		}
		if (l == '9')
		{
			monde.perso.message("NE", true, "white");
			monde.perso.message("NE", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y-1;
		
			traitement(xCible, yCible);
		}
	    if (l == '4')
		{
	    	monde.perso.message("W", true, "white");
			monde.perso.message("O", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y;
			
			traitement(xCible, yCible);
		}
	    if (l == '5')
		{
	    	monde.perso.message("Self", true, "white");
			monde.perso.message("Soit", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x ;
			double yCible=y;
			
			traitement(xCible, yCible);
		}
		if (l == '6')
		{
			monde.perso.message("E", true, "white");
			monde.perso.message("E", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y;
			
			traitement(xCible, yCible);
		}
	    if (l == '1')
		{
			monde.perso.message("SW", true, "white");
			monde.perso.message("SO", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x-1;
			double yCible=y+1;
		
			traitement(xCible, yCible);
		}
		if (l == '2')
		{
			monde.perso.message("S", true, "white");
			monde.perso.message("S", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x;
			double yCible=y+1;
	
			traitement(xCible, yCible);
		}
		if (l == '3')
		{
			monde.perso.message("SE", true, "white");
			monde.perso.message("SE", false, "white");
			double x=coordPerso.getX();
			double y=coordPerso.getY();
			double xCible=x+1;
			double yCible=y+1;
	
			traitement(xCible, yCible);
		}	
	    
		// Escape ends the batch; items not yet placed are skipped and nbrDobjets keeps its value.
		if (e.getKeyChar() ==  KeyEvent.VK_ESCAPE)
		{
			monde.mondePause=false;		
			monde.perso.message("*** Cancelled ***", true,  "white");
			monde.perso.message("*** Annulé ***", false, "white");	
			panJeu.removeKeyListener(this);
		}
  
    

    }  

/**
 * Places the last unplaced item on the target square and counts down. With three items, successive
 * keys take indices 2, 1 and 0. After the third, the pause is cleared and the listener detached;
 * before that, a next-item prompt is shown. With an empty list the first key asks for index -1,
 * which ArrayList rejects with an IndexOutOfBoundsException.
 */
public void traitement(double xCible,double yCible )
	{
		
obj=(Entite)listDrop.get(nbrDobjets-1);
monde.perso.actionSurCible(obj,new Point ((int) xCible,(int) yCible));
	nbrDobjets--;
			if (nbrDobjets==0)
			{
				monde.mondePause=false;
				panJeu.removeKeyListener(this);
			}
			else
			{	
				monde.perso.message("*** NEXT ITEM ***", true, "white");
				monde.perso.message("*** OBJET SUIVANT ***", false, "white");	
			}
	}

}
