package valroNo;

import java.awt.Color;

/**
 * Un tas de pieces d'or. La quantite est donnee apres la construction par setQuantiteOr ;
 * ramasser l'or l'ajoute a la bourse sans tenir compte du poids.
 */
public class Gold extends Entite
{
	/**
	 * The constructor resets weight, material values, true names and ASCII look to gold defaults,
	 * so each is copied back after it. The quantity is copied too, as the constructor never sets
	 * it.
	 */
	@Override
	public Gold cloneGold()
	{
		// Built unbroken; the real broken state is copied just below.
		Gold leClone = new Gold(false, getModele(), getNom(), getNomE(), getMagicBonus(), getTypeObjet(), getVisible(), getTileStr()) ;

		leClone.setQuantiteOr(getQuantiteOr()) ;
		leClone.setCasse(null, getCasse()) ;
		leClone.setPoids(getPoids()) ;
		leClone.setResistanceMat(getResistanceMat()) ;
		leClone.setStructureMat(getStructureMat()) ;
		leClone.setNiveau(getNiveau()) ;
		leClone.setTrueNames(getTrueName(), getTrueNameE()) ;
		leClone.setIdentified(getIdentified()) ;
		leClone.setColAscii(getColAscii()) ;
		leClone.setCharAscii(getCharAscii()) ;

		return leClone ;
	}

	public Gold(boolean casse, String modele, String nom, String nomE, int bonusMagique, String typeObjet, boolean visible, String tileStr)
	{
		super() ;
		setClassId(73) ;
		setCasse(null, casse) ;
		setModele(modele) ;
		setNom(nom) ;
		setNomE(nomE) ;
		setMagicBonus(bonusMagique) ;
		setTypeObjet(typeObjet) ;
		setVisible(visible) ;
		setTileStr(tileStr) ;

		setPoids(1) ;
		setResistanceMat(200) ;
		setStructureMat(100) ;
		setTrueNames(nom, nomE) ;
		setCharAscii("$") ;
		setColAscii(Color.yellow) ;
	}
}
