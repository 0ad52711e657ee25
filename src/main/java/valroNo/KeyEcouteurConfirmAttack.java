package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Key listener asked when the player bumps a creature that is not hostile: y/o attacks it, space
 * swaps the two positions, n or Escape cancels. It removes itself once a choice is made.
 */
public class KeyEcouteurConfirmAttack implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
	Personnage attaquant;
	Entite cible;
	/**
	 * The target's cell, where the attacker tried to step.
	 */
	int xDest,yDest;
//constructeur
	public KeyEcouteurConfirmAttack(Personnage attaquant,Entite cible,int xDest,int yDest,Monde monde,PanneauJeu panJeu)
	{
		this.attaquant=attaquant;
		this.cible=cible;
		this.xDest=xDest;
		this.yDest=yDest;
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

		// y (english) or o (oui): the attack is done and its turn is spent, as a bump on a hostile
		// creature would have done (combatMelee then the time of the move).
		if(l=='y' || l=='o')
		{
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.combatMelee(attaquant,cible,xDest,yDest);
			attaquant.testerCompteurRapidite();
		}

		// space: the two entities exchange their cells, then the time of a normal step is spent.
		if(l==' ')
		{
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			int ax=attaquant.getCooX();
			int ay=attaquant.getCooY();
			// Both are taken out before either is put back, and cells and coordinates change
			// together, so grid lookups and getCooX/getCooY keep agreeing.
			monde.grille[ax][ay].remove(attaquant);
			monde.grille[xDest][yDest].remove(cible);
			monde.grille[xDest][yDest].add(attaquant);
			monde.grille[ax][ay].add(cible);
			attaquant.setCooX(xDest);
			attaquant.setCooY(yDest);
			cible.setCooX(ax);
			cible.setCooY(ay);
			attaquant.message("You swap positions with "+cible.getNomE(),true,"green");
			attaquant.message("Vous échangez vos positions avec "+cible.getNom(),false,"green");
			attaquant.marqueurAntiRepetitionInfoSol=true;
			attaquant.bruitsDePas();
			// In stealth mode the counter runs twice, so a swap in stealth costs two steps of
			// time.
			if(attaquant.getStealthmode()) attaquant.testerCompteurRapidite();
			attaquant.testerCompteurRapidite();
		}

		// n or Escape cancels: no time is spent.
		if(l=='n' || l==(char)27)
		{
			// The messages go to monde.perso, not to the attacker.
			monde.mondePause=false;
			monde.perso.message("***Cancelled***", true,  "white");
			monde.perso.message("Annulé", false, "white");
			panJeu.removeKeyListener(this);
		}
	}
}
