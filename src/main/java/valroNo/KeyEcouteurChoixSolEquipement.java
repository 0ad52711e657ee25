package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

/**
 * Key listener asking where the object of the current order (look, boire, manger, lire) is
 * taken: ',' on the ground under the player, '*' in the backpack. Escape cancels.
 */
public class KeyEcouteurChoixSolEquipement implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
	/**
	 * Handed unchanged to whichever selector opens, ground or backpack.
	 */
	ArrayList listFiltresC;
//constructeur
	public KeyEcouteurChoixSolEquipement(Monde monde,ArrayList listFiltresC,PanneauJeu panJeu)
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

		// ',' : the ground, the selector returns through retourDeSelectionAuSol (sol=true).
		if(l==',')
		{
			// Pause lifted and listener removed before the selector opens, so its keys do not come
			// here.
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			String [] t=textes();
			panJeu.demandeSelecteur(t[0],t[1],
									monde.perso.chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(monde.perso.getCooX(),monde.perso.getCooY()),null,listFiltresC,null,true,false);
		}

		// '*' : the backpack, the selector returns through retourDeSelectionDansEquipement.
		if(l=='*')
		{
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			String [] t=textes();
			panJeu.demandeSelecteur(t[0],t[1],monde.perso.getEquipementVect(),null,listFiltresC,null,false,false);
		}

		if(l==(char)27)
		{
			monde.mondePause=false;
			monde.perso.message("***Cancelled***", true,  "white");
			monde.perso.message("Annulé", false, "white");
			panJeu.removeKeyListener(this);
		}
	}

	// Texts of the selector (fr, eng), the same as the callers give for the current order.
	private String [] textes()
	{
		// The order must be set before this listener runs: compareTo on a null order would throw.
		String ordre=monde.perso.getOrdreString();
		if(ordre.compareTo("look")==0) return new String[]{"#### Choisisser un objet \u00e0 étudier #### (ESC: annuler)","#### Select a item to study #### (ESC:cancel)"};
		if(ordre.compareTo("boire")==0) return new String[]{"#### Choisisser une boisson #### (ESC: annuler)","#### Select a drink #### (ESC:cancel)"};
		if(ordre.compareTo("manger")==0) return new String[]{"#### Choisisser quelque chose \u00e0 manger #### (ESC: annuler)","#### Select something to eat #### (ESC:cancel)"};
		if(ordre.compareTo("lire")==0) return new String[]{"#### Choisisser quelque chose \u00e0 lire #### (ESC: annuler)","#### Select something to read #### (ESC:cancel)"};
		return new String[]{"#### Choisisser un objet #### (ESC: annuler)","#### Select an item #### (ESC:cancel)"};
	}
}
