package valroNo;

import java.awt.Color;

/**
 * Escalier vers le niveau du dessous ("standardstairDOWN") ou du dessus ("standardstairUP").
 * C'est le modele qui fait l'escalier pour le jeu ; la classe 30 sert au rendu et aux filtres.
 */
public class Escalier extends Entite
{
	@Override
	public Escalier cloneEscalier()
	{
		// Only the fields set below are carried to the clone; nothing else is copied.
		Escalier leClone = new Escalier(false, getModele(), getNom(), getNomE(), getTypeObjet(), getVisible(), getTileStr()) ;

		leClone.setCasse(null, getCasse()) ;
		leClone.setPoids(getPoids()) ;
		leClone.setResistanceMat(getResistanceMat()) ;
		leClone.setStructureMat(getStructureMat()) ;
		leClone.setColAscii(getColAscii()) ;
		leClone.setCharAscii(getCharAscii()) ;

		return leClone ;
	}

	public Escalier(boolean casse, String modele, String nom, String nomE, String typeObjet, boolean visible, String tileStr)
	{
		super() ;
		setClassId(30) ;
		setCasse(null, casse) ;
		setModele(modele) ;
		setNom(nom) ;
		setNomE(nomE) ;
		setTypeObjet(typeObjet) ;
		setVisible(visible) ;
		setTileStr(tileStr) ;

		// un escalier ne se ramasse pas (poids hors de toute capacite) et ne se casse pas
		setPoids(100000000) ;
		setResistanceMat(1000000000) ;
		setStructureMat(1000000000) ;
		setAmovible(false) ;
		setColAscii(Color.white) ;

		// Any other modele gets no character from this constructor.
		if (modele.compareTo("standardstairDOWN") == 0)
		{
			setCharAscii(">") ;
		}

		if (modele.compareTo("standardstairUP") == 0)
		{
			setCharAscii("<") ;
		}
	}
}
