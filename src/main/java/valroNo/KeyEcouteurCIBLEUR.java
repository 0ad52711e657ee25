package valroNo;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Targeting cursor: the keypad moves the cross (Monde.cibleurPt) inside the view, Enter applies the
 * current order (lancer, magicMissile, commandmovement, commandattack) to that cell through
 * actionSurCible, Escape cancels. Both remove the cross and this listener.
 */
public class KeyEcouteurCIBLEUR implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
	Entite laSelection;
//constructeur
	public KeyEcouteurCIBLEUR(Monde monde,Entite laSelection,PanneauJeu panJeu)
	{
		this.monde=monde;
		this.laSelection=laSelection;
		this.panJeu=panJeu;
		// The cross starts on the player, demandeCIBLEUR shows it right after this.
		monde.setCibleurPt(new Point(monde.perso.getCooX(),monde.perso.getCooY()));
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{}

	public void keyPressed(KeyEvent e)
	{
		char l=e.getKeyChar();

		// Only digits move the cross. Any other key except Enter and Escape is ignored and the
		// prompt stays.
		if(l>='1' && l<='9')
		{
			monde.setCibleurPt(deplacementCurseur(monde,l));
		}

		if(l=='\n')
		{
			String ordre=monde.perso.getOrdreString();
			Point cible=new Point(monde.getCibleurPt());
			// A throw or a missile needs a line: the player's own cell gives none.
			if((ordre.compareTo("lancer")==0||ordre.compareTo("magicMissile")==0)
					&&cible.x==monde.perso.getCooX()&&cible.y==monde.perso.getCooY())
			{
				monde.perso.message("Choose another target",true,"white");
				monde.perso.message("Choisissez une autre cible",false,"white");
			}
			else
			{
				// Targeting is closed before actionSurCible runs, not after, so nothing that
				// action sets on the world's pause or cross is undone afterwards.
				monde.setCibleurBoolean(false);
				monde.mondePause=false;
				panJeu.removeKeyListener(this);
				// A new Point: commandmovement keeps it as the heard point of the NPC.
				monde.perso.actionSurCible(laSelection,cible);
			}
		}

		if(l==(char)27)
		{
			monde.setCibleurBoolean(false);
			monde.mondePause=false;
			monde.perso.message("***Cancelled***", true,  "white");
			monde.perso.message("Annulé", false, "white");
			panJeu.removeKeyListener(this);
		}
	}

	/**
	 * New position of the cursor for a keypad digit (7 up-left ... 3 down-right, 5 back on the
	 * player), kept inside the 20x15 view of TerrainPanel (x from px-9 to px+10, y from py-7 to
	 * py+7). Always a new Point, the old one is never changed.
	 */
	static Point deplacementCurseur(Monde monde,char l)
	{
		int px=monde.perso.getCooX();
		int py=monde.perso.getCooY();
		if(l=='5') return new Point(px,py);
		// Digit to step in keypad layout: d runs 0..8, dx=d%3-1, dy=1-d/3. '7' gives d=6, dx=-1,
		// dy=-1 (up-left); '2' gives d=1, dx=0, dy=1 (down).
		int d=l-'1';
		int dx=d%3-1;
		int dy=1-d/3;
		int x=(int)monde.getCibleurPt().getX()+dx;
		int y=(int)monde.getCibleurPt().getY()+dy;
		// Clamped around the player, not the old cursor: with px=50, a cursor at x=60 moved right
		// stays at 60.
		x=Math.max(px-9,Math.min(px+10,x));
		y=Math.max(py-7,Math.min(py+7,y));
		return new Point(x,y);
	}
}
