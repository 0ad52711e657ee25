package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

/**
 * Key listener asking where the object of the current order is taken: ',' in a direction on the
 * map, '*' in the backpack (filtered by listFiltresC). Escape cancels.
 */
public class KeyEcouteurChoixDirectionEquipement implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
	/**
	 * Only handed on to the backpack selector; the direction path does not use them.
	 */
	ArrayList listFiltresC;
//constructeur
	public KeyEcouteurChoixDirectionEquipement(Monde monde,ArrayList listFiltresC,PanneauJeu panJeu)
	{
		this.monde=monde;
		this.listFiltresC=listFiltresC;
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

		// ',' : a direction, KeyEcouteurDirection then calls actionSurCible with the order.
		if(l==',')
		{
			// The listener is removed before the next prompt opens, so the following key reaches
			// only that prompt.
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			panJeu.demandeDirection(monde,null);
		}

		// '*' : the backpack, the selector returns through retourDeSelectionDansEquipement.
		if(l=='*')
		{
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			panJeu.demandeSelecteur("#### Choisisser un objet #### (ESC: annuler)",
									"#### Select an item #### (ESC:cancel)",
									monde.perso.getEquipementVect(),null,listFiltresC,null,false,false);
		}

		// Escape asks for nothing more; only the message is shown.
		if(l==(char)27)
		{
			monde.mondePause=false;
			monde.perso.message("***Cancelled***", true,  "white");
			monde.perso.message("Annulé", false, "white");
			panJeu.removeKeyListener(this);
		}
	}
}
